package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import java.util.List;

import javax.inject.Inject;

/**
 * Passes the view's requests to the interactor and its results back to the view.
 */
public class UserIssuesPresenter implements UserIssuesInteractor.Callback {

    private UserIssuesInteractor userIssuesInteractor;
    private UserIssuesView view;

    public UserIssuesPresenter() {
    }

    @Inject
    public void setUserIssuesInteractor(UserIssuesInteractor userIssuesInteractor) {
        this.userIssuesInteractor = userIssuesInteractor;
        userIssuesInteractor.setCallback(this);
    }

    public void setView(UserIssuesView view) {
        this.view = view;
    }

    /**
     * The first page; with invalidateCache the issues are fetched again instead of read from memory.
     */
    public void loadIssues(boolean invalidateCache) {
        if (view != null) {
            view.showProgress();
        }
        userIssuesInteractor.loadIssues(invalidateCache);
    }

    public void loadMoreIssues(int page) {
        userIssuesInteractor.loadMore(page);
    }

    /**
     * Cancels the request still running.
     */
    public void stop() {
        userIssuesInteractor.destroy();
    }

    @Override
    public void onIssuesRetrieved(List<Issue> issues) {
        if (view != null) {
            view.hideProgress();
            view.showIssues(issues);
        }
    }

    @Override
    public void onMoreIssuesRetrieved(List<Issue> issues) {
        if (view != null) {
            view.showMoreIssues(issues);
        }
    }

    @Override
    public void onIssuesRetrievedFailed(String message) {
        if (view != null) {
            view.hideProgress();
            view.showError(message);
        }
    }
}
