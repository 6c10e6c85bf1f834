/*
 * Supplies an IssueActionService by resolving an SCFServiceV2, an ApiV2 and a Gson and passing
 * them to BaseRepositoriesModule.issueActionServiceRepository, which builds an
 * IssueActionServiceImpl. get() passes the stored providers to provideInstance, which resolves
 * them and calls the static proxy method, where the module call and the null check happen. Nothing
 * is cached, so each get() runs the whole chain again.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_IssueActionServiceRepositoryFactory implements Factory<IssueActionService> {
  private final BaseRepositoriesModule module;

  /**
   * The module passes the SCFServiceV2 from this provider to IssueActionServiceImpl as its first
   * argument, followed by ApiV2 and Gson.
   */
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  public BaseRepositoriesModule_IssueActionServiceRepositoryFactory(BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IssueActionService get() {
    return provideInstance(module, scfProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionService provideInstance(BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider) {
    // The providers are resolved in argument order, SCFServiceV2, ApiV2, then Gson, before the
    // module method runs.
    return proxyIssueActionServiceRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get());
  }

  public static BaseRepositoriesModule_IssueActionServiceRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    return new BaseRepositoriesModule_IssueActionServiceRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionService proxyIssueActionServiceRepository(BaseRepositoriesModule instance,
      SCFServiceV2 scfService, ApiV2 api, Gson gson) {
    // A null from the module method raises a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.issueActionServiceRepository(scfService, api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
