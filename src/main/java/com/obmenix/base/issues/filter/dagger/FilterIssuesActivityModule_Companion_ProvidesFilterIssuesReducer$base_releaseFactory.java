/*
 * Produces the ReduxMachine for FilterIssuesState and PresenterAction by asking a held
 * FilterIssuesActivityModule.Companion instance to build it from a SearchFilterRepository, a
 * FilterIssuesRepository and an AuthManagerHelper. get() passes the stored module and providers to
 * provideInstance, which resolves each provider once and forwards the values to the proxy method.
 * The proxy calls the companion and rejects a null result. create() only bundles the module and
 * providers into a new factory.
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

public final class FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory implements Factory<ReduxMachine<FilterIssuesState, PresenterAction>> {
  /**
   * Companion object whose instance method providesFilterIssuesReducer$base_release does the
   * building; the method is called on this reference, so it must be non-null when get() runs.
   */
  private final FilterIssuesActivityModule.Companion module;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<FilterIssuesRepository> filterIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(
      FilterIssuesActivityModule.Companion module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.filterIssuesRepositoryProvider = filterIssuesRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public ReduxMachine<FilterIssuesState, PresenterAction> get() {
    return provideInstance(module, searchFilterRepositoryProvider, filterIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> provideInstance(
      FilterIssuesActivityModule.Companion instance,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // Providers are resolved in argument order: the search filter repository, then the filter
    // issues repository, then the auth helper. Each get() of this factory resolves them again.
    return proxyProvidesFilterIssuesReducer$base_release(instance, searchFilterRepositoryProvider.get(), filterIssuesRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  public static FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory create(
      FilterIssuesActivityModule.Companion module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<FilterIssuesRepository> filterIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(module, searchFilterRepositoryProvider, filterIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReducer$base_release(
      FilterIssuesActivityModule.Companion instance, SearchFilterRepository filterRepository,
      FilterIssuesRepository repository, AuthManagerHelper authManagerHelper) {
    // If the companion returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying the given message, so callers of this binding never receive a null machine.
    return Preconditions.checkNotNull(instance.providesFilterIssuesReducer$base_release(filterRepository, repository, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
