/*
 * Loads pages of issues from a repository and relays the results to one view-side callback, but
 * only while the auth helper reports an authenticated state. The instance passes itself as the
 * repository callback, so success and error replies come back through the handlers at the end and
 * are forwarded as plain issue lists or error messages. setCallback must run before any reply
 * arrives, because the reply handlers call the stored callback directly.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import javax.inject.Inject;

public class UserIssuesInteractorImpl implements UserIssuesInteractor,
        UserIssuesRepository.Callback {

    private UserIssuesRepository repository;
    private UserIssuesInteractor.Callback callback;
    private AuthManagerHelper authManager;

    @Inject
    public UserIssuesInteractorImpl(UserIssuesRepository repository,
                                    AuthManagerHelper authManager) {
        this.repository = repository;
        this.authManager = authManager;
    }

    @Override
    public void loadIssues(boolean invalidateCache) {
        // When not authenticated, no request is made and no callback fires, so the caller gets no
        // reply at all.
        if (authManager.isAuthenticated()) {
            if (invalidateCache) {
                // The cache is cleared before the request, so the page-1 load that follows runs
                // against the emptied cache.
                repository.invalidateCache();
            }

            // Always start from the first page
            repository.loadIssues(String.valueOf(1), this);
        }
    }

    @Override
    public void loadMore(int page) {
        if (authManager.isAuthenticated()) {
            // The page number is sent as its decimal string; for example, page 3 becomes "3".
            repository.loadMoreIssues(String.valueOf(page), this);
        }
    }

    @Override
    public void setCallback(UserIssuesInteractor.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        // Only the repository is released; the stored callback reference is kept.
        repository.destroy();
    }

    ///
    // Repository callback methods
    ///

    @Override
    public void onLoadIssuesSuccess(IssuesResponse response) {
        callback.onIssuesRetrieved(response.getIssues());
    }

    @Override
    public void onLoadMoreIssuesSuccess(IssuesResponse response) {
        callback.onMoreIssuesRetrieved(response.getIssues());
    }

    @Override
    public void onError(RetrofitException exception) {
        // The view side receives the exception's error messages, not the exception itself.
        callback.onIssuesRetrievedFailed(exception.getErrorMessages());
    }

}
