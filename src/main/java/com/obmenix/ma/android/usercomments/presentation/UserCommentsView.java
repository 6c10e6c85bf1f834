package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.base.objects.CommentV2;

import java.util.List;

/**
 * What the "my comments" presenter asks of its screen.
 */
public interface UserCommentsView {

    void showProgress();

    void hideProgress();

    void showComments(List<CommentV2> comments);

    void showMoreComments(List<CommentV2> comments);

    void showError(String message);
}
