/*
 * Loads a user's comments page by page from SCFServiceV2 and keeps every fetched page in an
 * in-memory list. loadComments answers from that list unless invalidateCache has set the dirty
 * flag, in which case it fetches the given page and replaces the list. loadMoreComments always
 * fetches and appends. Both network paths share getCommentsFromNetwork, which keeps the in-flight
 * Call so destroy can cancel it, and all results and errors reach the caller through the Callback.
 */
package com.obmenix.ma.android.data;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.CommentsResponse;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserCommentsRepositoryImpl implements UserCommentsRepository {

    private final Context context;
    private final SCFServiceV2 scfServiceV2;
    private final Retrofit retrofit;
    /**
     * Starts false, so until invalidateCache is called, loadComments returns the initially empty
     * list without any request.
     */
    private boolean isCacheDirty = false;
    private List<CommentV2> cachedComments = new ArrayList<>();
    /**
     * Holds only the latest request, and starting another replaces it, so destroy cancels only the
     * newest one.
     */
    private Call<CommentsResponse> getUserCommentsCall;

    public UserCommentsRepositoryImpl(
            Context context,
            SCFServiceV2 scfServiceV2,
            Retrofit retrofit) {
        this.context = context;
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }

    @Override
    public void invalidateCache() {
        isCacheDirty = true;
    }

    @Override
    public void loadComments(String page, final Callback callback) {
        if (!isCacheDirty) {
            callback.onLoadCommentsSuccess(cachedComments);
        } else {
            getCommentsFromNetwork(page, callback, false);
        }
    }

    private void getCommentsFromNetwork(String page, final Callback callback, final boolean forLoadMore) {
        Map<String, String> params = new ArrayMap<>();
        // String.valueOf turns a null page into the text "null".
        params.put("page", String.valueOf(page));

        getUserCommentsCall = scfServiceV2.commentsByUser(params);
        getUserCommentsCall.enqueue(new RetrofitCallback<CommentsResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<CommentsResponse> result) {
                if (result.isSuccessful()) {
                    List<CommentV2> comments = result.getResponseBody().getComments();

                    // A first-page load replaces the cache, while load-more appends to it: after
                    // page 1 with 10 comments and page 2 with 10, the cache holds 20, and a later
                    // clean loadComments returns all 20.
                    if (!forLoadMore) {
                        cachedComments.clear();
                    }
                    cachedComments.addAll(result.getResponseBody().getComments());

                    // Once a fetch succeeds, the next loadComments is served from the cache until
                    // invalidateCache is called again.
                    isCacheDirty = false;

                    // The callback gets only this page's comments, not the accumulated cache.
                    if (forLoadMore) {
                        callback.onLoadMoreCommentsSuccess(comments);
                    } else {
                        callback.onLoadCommentsSuccess(comments);
                    }
                } else {
                    // On an unsuccessful response, the cache and dirty flag stay as they were.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<CommentsResponse> result) {
                callback.onError(result.getException());
            }
        });

    }

    @Override
    public void loadMoreComments(String nextPage, final Callback callback) {
        getCommentsFromNetwork(nextPage, callback, true);
    }

    @Override
    public void destroy() {
        // Null if only cache reads have happened so far.
        if (getUserCommentsCall != null) {
            getUserCommentsCall.cancel();
        }
    }

}
