package com.obmenix.ma.android.data;

import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import java.util.List;

/**
 * The signed-in user's own comments, page by page; results come back through the Callback.
 */
public interface UserCommentsRepository {

    void loadComments(String page, Callback callback);

    /**
     * A separate success callback lets the caller append further pages rather than replace the
     * list.
     */
    void loadMoreComments(String nextPage, Callback callback);

    void invalidateCache();

    void destroy();

    interface Callback {
        void onLoadCommentsSuccess(List<CommentV2> comments);

        void onLoadMoreCommentsSuccess(List<CommentV2> comments);

        /**
         * Network failures of both loads arrive here.
         */
        void onError(RetrofitException exception);
    }
}
