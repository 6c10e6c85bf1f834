/*
 * Supplies a FilterIssuesRepository by resolving an SCFServiceV2, an AuthManagerHelper, an ApiV2
 * and a PlaceProvider and passing them to BaseRepositoriesModule.provideFilterIssuesRepository,
 * which builds a FilterIssuesRepositoryImpl. get() hands the four stored providers to the static
 * provideInstance, which resolves them and calls the static proxy, where the module call and the
 * null check happen. The factory keeps no result, so each get() asks all four providers again.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory implements Factory<FilterIssuesRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<ApiV2> apiV2Provider;

  /**
   * The name placeProvider is used for this Provider<PlaceProvider> field, for the Provider
   * parameter of provideInstance and create, and for a plain PlaceProvider in
   * proxyProvideFilterIssuesRepository. Check the type before changing any of them.
   */
  private final Provider<PlaceProvider> placeProvider;

  public BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.apiV2Provider = apiV2Provider;
    this.placeProvider = placeProvider;
  }

  @Override
  public FilterIssuesRepository get() {
    return provideInstance(module, scfServiceV2Provider, authManagerHelperProvider, apiV2Provider, placeProvider);
  }

  public static FilterIssuesRepository provideInstance(BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    // Arguments are resolved left to right: SCFServiceV2, AuthManagerHelper, ApiV2, then
    // PlaceProvider. A failure in an earlier provider means the later ones are never asked.
    return proxyProvideFilterIssuesRepository(module, scfServiceV2Provider.get(), authManagerHelperProvider.get(), apiV2Provider.get(), placeProvider.get());
  }

  public static BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<AuthManagerHelper> authManagerHelperProvider, Provider<ApiV2> apiV2Provider,
      Provider<PlaceProvider> placeProvider) {
    return new BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory(module, scfServiceV2Provider, authManagerHelperProvider, apiV2Provider, placeProvider);
  }

  public static FilterIssuesRepository proxyProvideFilterIssuesRepository(
      BaseRepositoriesModule instance, SCFServiceV2 scfService, AuthManagerHelper authManagerHelper,
      ApiV2 api, PlaceProvider placeProvider) {
    // The module passes these four values in the same order to FilterIssuesRepositoryImpl. If it
    // returns null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideFilterIssuesRepository(scfService, authManagerHelper, api, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
