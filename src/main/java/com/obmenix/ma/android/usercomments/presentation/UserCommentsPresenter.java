package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import java.util.List;

/**
 * Passes the view's requests to the interactor and its results back to the view.
 */
public class UserCommentsPresenter implements UserCommentsInteractor.Callback {

    private final UserCommentsView view;
    private final UserCommentsInteractor interactor;

    public UserCommentsPresenter(UserCommentsView view, UserCommentsInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        interactor.setCallback(this);
    }

    /**
     * The first page; with invalidateCache the comments are fetched again instead of read from
     * memory.
     */
    public void loadComments(boolean invalidateCache) {
        view.showProgress();
        interactor.loadComments(invalidateCache);
    }

    public void loadMoreComments(int page) {
        interactor.loadMore(page);
    }

    /**
     * Cancels the request still running.
     */
    public void stop() {
        interactor.destroy();
    }

    @Override
    public void onCommentsRetrieved(List<CommentV2> comments) {
        view.hideProgress();
        view.showComments(comments);
    }

    @Override
    public void onMoreCommentsRetrieved(List<CommentV2> comments) {
        view.showMoreComments(comments);
    }

    @Override
    public void onCommentsRetrievedFailed(String message) {
        view.hideProgress();
        view.showError(message);
    }
}
