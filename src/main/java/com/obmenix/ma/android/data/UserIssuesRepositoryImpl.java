/*
 * Fetches a user's issues page by page from SCFServiceV2 and keeps the fetched issues in memory.
 * loadIssues serves the cached list unless invalidateCache has marked it dirty, and in that case
 * it loads the given page and replaces the list. loadMoreIssues always goes to the network and
 * appends. Both network paths run through loadIssuesFromNetwork, which stores the in-flight Call
 * for destroy, and the callback receives the full IssuesResponse from the server.
 */
package com.obmenix.ma.android.data;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserIssuesRepositoryImpl implements UserIssuesRepository {

    private Context context;
    private SCFServiceV2 scfServiceV2;
    private Retrofit retrofit;

    private List<Issue> cachedIssues = new ArrayList<>();
    /**
     * False at start, so a loadIssues before any invalidateCache returns an empty response with no
     * request.
     */
    private boolean cacheDirty = false;

    /**
     * Only the most recent request is kept, so destroy cancels only that one.
     */
    private Call<IssuesResponse> issuesByUserCall;

    public UserIssuesRepositoryImpl(Context context, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        this.context = context;
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }

    @Override
    public void loadIssues(String page, final Callback callback) {
        if (!cacheDirty) {
            loadIssuesFromCache(callback);
        } else {
            loadIssuesFromNetwork(page, callback, false);
        }
    }

    @Override
    public void loadMoreIssues(String page, Callback callback) {
        loadIssuesFromNetwork(page, callback, true);
    }

    private void loadIssuesFromCache(Callback callback) {
        // Wraps the cache in a fresh IssuesResponse with only its issues set, so callers get the
        // same type as from the network.
        IssuesResponse response = new IssuesResponse();
        response.setIssues(cachedIssues);
        callback.onLoadIssuesSuccess(response);
    }

    private void loadIssuesFromNetwork(String page, final Callback callback, final boolean forLoadMore) {
        issuesByUserCall = scfServiceV2.issuesByUser(createParamsFor(page));
        issuesByUserCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<IssuesResponse> result) {
                if (result.isSuccessful()) {
                    // Page loads replace the cache and load-more appends: page 1 with 15 issues,
                    // then page 2 with 5, leaves 20 cached for the next clean loadIssues.
                    if (!forLoadMore) {
                        cachedIssues.clear();
                    }
                    cachedIssues.addAll(result.getResponseBody().getIssues());

                    // Marks the cache fresh only after a successful fetch, so a failed request
                    // leaves the dirty flag set and the next loadIssues retries the network.
                    cacheDirty = false;

                    if (forLoadMore) {
                        // The callback gets this page's response body, not the accumulated cache.
                        callback.onLoadMoreIssuesSuccess(result.getResponseBody());
                    } else {
                        callback.onLoadIssuesSuccess(result.getResponseBody());
                    }
                } else {
                    // On an unsuccessful response the cache is left as it was.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<IssuesResponse> result) {
                callback.onError(result.getException());
            }
        });
    }

    private Map<String, String> createParamsFor(String page) {
        Map<String, String> params = new ArrayMap<>();
        // A null page becomes the text "null" through String.valueOf.
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    public void invalidateCache() {
        cacheDirty = true;
    }

    @Override
    public void destroy() {
        // Stays null while only cache reads have happened.
        if (issuesByUserCall != null) {
            issuesByUserCall.cancel();
        }
    }

}
