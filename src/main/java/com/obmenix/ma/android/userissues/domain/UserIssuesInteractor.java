package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.objects.Issue;

import java.util.List;

/**
 * Loads the signed-in user's issues and reports them to the Callback set last.
 */
public interface UserIssuesInteractor {

    void loadIssues(boolean invalidateCache);

    void loadMore(int page);

    void setCallback(Callback callback);

    void destroy();

    interface Callback {
        void onIssuesRetrieved(List<Issue> issues);

        void onMoreIssuesRetrieved(List<Issue> issues);

        void onIssuesRetrievedFailed(String message);
    }
}
