package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.base.objects.CommentV2;

import java.util.List;

/**
 * Loads the signed-in user's comments and reports them to the Callback set last.
 */
public interface UserCommentsInteractor {

    void loadComments(boolean invalidateCache);

    void loadMore(int page);

    void setCallback(Callback callback);

    void destroy();

    interface Callback {
        void onCommentsRetrieved(List<CommentV2> comments);

        void onMoreCommentsRetrieved(List<CommentV2> comments);

        void onCommentsRetrievedFailed(String message);
    }
}
