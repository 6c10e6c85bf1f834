/*
 * Load requests reach the repository only while the user is signed in. Because this object is
 * itself the repository's callback, success and error results come back here and are relayed to
 * the callback given to setCallback. setCallback must run before a request is made, since each
 * relay method calls that callback directly.
 */
package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import java.util.List;

/**
 * Bridges the repository and one interactor callback, like UserIssuesInteractorImpl: nothing is
 * requested while the user is signed out.
 */
public class UserCommentsInteractorImpl implements UserCommentsInteractor,
        UserCommentsRepository.Callback {

    private final UserCommentsRepository repository;
    private final AuthManagerHelper authManager;
    private UserCommentsInteractor.Callback callback;

    public UserCommentsInteractorImpl(UserCommentsRepository repository,
                                      AuthManagerHelper authManager) {
        this.repository = repository;
        this.authManager = authManager;
    }

    @Override
    public void loadComments(boolean invalidateCache) {
        // When signed out the call does nothing, so neither success nor error reaches the callback
        // and a caller waiting for a result gets none.
        if (authManager.isAuthenticated()) {
            if (invalidateCache) {
                repository.invalidateCache();
            }
            // Always start from the first page
            repository.loadComments(String.valueOf(1), this);
        }
    }

    @Override
    public void loadMore(int page) {
        if (authManager.isAuthenticated()) {
            // The page number goes to the repository as a string; for example, page 3 becomes "3".
            repository.loadMoreComments(String.valueOf(page), this);
        }
    }

    @Override
    public void setCallback(UserCommentsInteractor.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        repository.destroy();
    }

    @Override
    public void onLoadCommentsSuccess(List<CommentV2> comments) {
        callback.onCommentsRetrieved(comments);
    }

    @Override
    public void onLoadMoreCommentsSuccess(List<CommentV2> comments) {
        callback.onMoreCommentsRetrieved(comments);
    }

    @Override
    public void onError(RetrofitException exception) {
        // The callback receives only getErrorMessages(); the exception itself is not passed on.
        callback.onCommentsRetrievedFailed(exception.getErrorMessages());
    }
}
