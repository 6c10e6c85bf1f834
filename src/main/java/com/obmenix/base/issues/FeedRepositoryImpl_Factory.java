/*
 * Builds FeedRepositoryImpl objects for Dagger's object graph from five providers, one for each
 * constructor argument. create wraps the providers in a factory, and get hands them to
 * provideInstance, which pulls one value from each provider at call time and passes them on in
 * constructor order. newFeedRepositoryImpl skips the providers for callers that already hold the
 * dependencies. Nothing is cached here, so each get call builds a new repository.
 */
package com.obmenix.base.issues;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FeedRepositoryImpl_Factory(Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Providers are stored instead of their values, so dependencies are resolved on each call
    // rather than when the factory is created.
    return provideInstance(
        scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  public static FeedRepositoryImpl provideInstance(
      Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // Each provider's get runs here in argument order, so an exception from any one of them stops
    // construction before the repository exists.
    return new FeedRepositoryImpl(
        scfProvider.get(),
        apiV2Provider.get(),
        gsonProvider.get(),
        issueActionServiceProvider.get(),
        searchFilterRepositoryProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(
      Provider<SCFServiceV2> scfProvider,
      Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FeedRepositoryImpl_Factory(
        scfProvider,
        apiV2Provider,
        gsonProvider,
        issueActionServiceProvider,
        searchFilterRepositoryProvider);
  }

  public static FeedRepositoryImpl newFeedRepositoryImpl(
      SCFServiceV2 scf,
      ApiV2 apiV2,
      Gson gson,
      IssueActionService issueActionService,
      SearchFilterRepository repositoryLocator) {
    // Skips the providers entirely, so the caller is responsible for resolving every dependency.
    return new FeedRepositoryImpl(scf, apiV2, gson, issueActionService, repositoryLocator);
  }
}
