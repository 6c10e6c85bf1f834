/*
 * Produces the ReduxMachine for FilterIssuesState and PresenterAction by calling the static
 * FilterIssuesActivityModule.providesFilterIssuesReducer$base_release with a
 * SearchFilterRepository, a FilterIssuesRepository and an AuthManagerHelper. Because the target
 * method is static, the factory stores only the three providers and no module instance. get()
 * hands the providers to provideInstance, which resolves each one and passes the values to the
 * proxy. The proxy rejects a null result, and create() just bundles the providers.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no result between calls, so each get() asks all three providers again and calls the module
 * method again.
 */
public final class FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory implements Factory<ReduxMachine<FilterIssuesState, PresenterAction>> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<FilterIssuesRepository> filterIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.filterIssuesRepositoryProvider = filterIssuesRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public ReduxMachine<FilterIssuesState, PresenterAction> get() {
    return provideInstance(searchFilterRepositoryProvider, filterIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> provideInstance(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // Providers are resolved left to right in the proxy's parameter order; the three types differ,
    // so a swapped argument would not compile.
    return proxyProvidesFilterIssuesReducer$base_release(searchFilterRepositoryProvider.get(), filterIssuesRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory(searchFilterRepositoryProvider, filterIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReducer$base_release(
      SearchFilterRepository filterRepository, FilterIssuesRepository repository,
      AuthManagerHelper authManagerHelper) {
    // checkNotNull throws a NullPointerException with this message when the static method returns
    // null.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.providesFilterIssuesReducer$base_release(filterRepository, repository, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
