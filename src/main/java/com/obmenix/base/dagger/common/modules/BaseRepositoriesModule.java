/*
 * Declares how the repository-layer objects are built: each @Provides method carries the
 * @PerApplication scope annotation and constructs a concrete implementation from its parameters.
 * FeedRepository takes an IssueActionService and a SearchFilterRepository, and this module
 * provides both, so resolving a FeedRepository also pulls those bindings. All five methods take
 * only injected parameters and keep no state in the module.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.data.SearchFilterRepositoryImpl;
import com.obmenix.base.data.UserProfileRepositoryImpl;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedRepositoryImpl;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssueActionServiceImpl;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;

import dagger.Provides;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Named;

@dagger.Module
public class BaseRepositoriesModule {

    @PerApplication
    @Provides
    UserProfileRepository provideUserProfileRepository(ApiV2 api) {
        return new UserProfileRepositoryImpl(api);
    }

    @PerApplication
    @Provides
    FeedRepository feedRepository(SCFServiceV2 scfOrgService, ApiV2 api, Gson gson, IssueActionService issueRepository, SearchFilterRepository filterRepository) {
        return new FeedRepositoryImpl(scfOrgService, api, gson, issueRepository, filterRepository);
    }

    @PerApplication
    @Provides
    IssueActionService issueActionServiceRepository(SCFServiceV2 scfService, ApiV2 api, Gson gson) {
        return new IssueActionServiceImpl(scfService, api, gson);
    }

    @PerApplication
    @Provides
    SearchFilterRepository provideSearchFilterRepository(@Named("issue_filter") SharedPreferences filterPreferences) {
        // Each call creates a new empty BehaviorSubject and gives it to this repository alone,
        // together with the named preferences.
        return new SearchFilterRepositoryImpl(filterPreferences, BehaviorSubject.create());
    }

    @PerApplication
    @Provides
    FilterIssuesRepository provideFilterIssuesRepository(SCFServiceV2 scfService, AuthManagerHelper authManagerHelper, ApiV2 api, PlaceProvider placeProvider) {
        return new FilterIssuesRepositoryImpl(scfService, authManagerHelper, api, placeProvider);
    }

}
