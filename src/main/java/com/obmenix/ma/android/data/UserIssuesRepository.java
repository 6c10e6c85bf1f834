package com.obmenix.ma.android.data;

import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

/**
 * The signed-in user's own issues, page by page; results come back through the Callback.
 */
public interface UserIssuesRepository {

    void loadIssues(String page, Callback callback);

    /**
     * A separate success callback lets the caller append further pages rather than replace the
     * first.
     */
    void loadMoreIssues(String page, Callback callback);

    void invalidateCache();

    void destroy();

    interface Callback {
        void onLoadIssuesSuccess(IssuesResponse response);

        void onLoadMoreIssuesSuccess(IssuesResponse response);

        /**
         * Network failures of both loads arrive here.
         */
        void onError(RetrofitException exception);
    }
}
