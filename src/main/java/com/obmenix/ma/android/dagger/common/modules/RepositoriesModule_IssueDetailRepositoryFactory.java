/*
 * Supplies IssueDetailRepository by resolving five dependencies (SCFServiceV2, ApiV2, Gson,
 * IssueActionService and AuthManagerHelper) and passing them to
 * RepositoriesModule.issueDetailRepository. get forwards to provideInstance, which resolves every
 * provider and then calls the proxy method, which invokes the module and rejects a null result.
 * The factory does no caching of its own: each get builds a new repository, and any
 * single-instance behaviour comes from how the graph wraps this factory for the @PerApplication
 * scope.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needs the module instance because issueDetailRepository is an instance method, not a static one.
 */
public final class RepositoriesModule_IssueDetailRepositoryFactory implements Factory<IssueDetailRepository> {
  private final RepositoriesModule module;

  /**
   * Corresponds to the module's first parameter, api; the provider order here mirrors the module
   * method's parameter order.
   */
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the module's actionServiceRepository argument, which is the fourth parameter even
   * though the module places it after authManager when calling the constructor.
   */
  private final Provider<IssueActionService> issueActionServiceRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public RepositoriesModule_IssueDetailRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceRepositoryProvider = issueActionServiceRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public IssueDetailRepository get() {
    // Passes the stored providers unchanged, so every call re-resolves all five dependencies.
    return provideInstance(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceRepositoryProvider, authManagerHelperProvider);
  }

  public static IssueDetailRepository provideInstance(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // Providers are resolved left to right before the module runs; if any of them throws, the
    // later ones are not resolved and no repository is built.
    return proxyIssueDetailRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static RepositoriesModule_IssueDetailRepositoryFactory create(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new RepositoriesModule_IssueDetailRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceRepositoryProvider, authManagerHelperProvider);
  }

  public static IssueDetailRepository proxyIssueDetailRepository(RepositoriesModule instance,
      SCFServiceV2 api, ApiV2 scfUpdatedApi, Gson gson, IssueActionService actionServiceRepository,
      AuthManagerHelper authManager) {
    // The argument order matches the module signature (api, scfUpdatedApi, gson,
    // actionServiceRepository, authManager); a null return becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.issueDetailRepository(api, scfUpdatedApi, gson, actionServiceRepository, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
