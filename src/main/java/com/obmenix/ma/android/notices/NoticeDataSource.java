/*
 * Loads notices page by page for the Paging library, using 1-based page numbers as keys. The
 * server's next-page value becomes the key for the following load. Each fetch runs synchronously
 * with execute and reports progress through networkState with postValue. If the user is not
 * authenticated it posts NOT_AUTHENTICATED and sends no request; otherwise it posts LOADING,
 * followed by EMPTY, SUCCESS or FAILED.
 */
package com.obmenix.ma.android.notices;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.NoticesResponse;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Notice;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import java.io.IOException;
import java.util.List;

import java9.util.function.BiConsumer;

public class NoticeDataSource extends PageKeyedDataSource<Integer, Notice> {

    private SCFServiceV2 scfServiceV2;
    private AuthManagerHelper authManagerHelper;
    /**
     * The size asked for by the first load; later pages reuse it instead of
     * params.requestedLoadSize, so every request uses the same page size.
     */
    private int initialLoadSize;
    MutableLiveData<NetworkState> networkState = new MutableLiveData<>();

    public NoticeDataSource(SCFServiceV2 scfServiceV2, AuthManagerHelper authManagerHelper) {
        this.scfServiceV2 = scfServiceV2;
        this.authManagerHelper = authManagerHelper;
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Notice> callback) {
        initialLoadSize = params.requestedLoadSize;
        // The previous key is null, so loadBefore is never triggered; a null nextPage from the
        // server marks the end of the list.
        getPage(1, initialLoadSize, (items, pageInfo) -> callback.onResult(items, null, pageInfo));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Notice> callback) {
        //unused
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Notice> callback) {
        getPage(params.key, initialLoadSize, callback::onResult);
    }

    private void getPage(int page, int pageSize, BiConsumer<List<Notice>, Integer> callback) {
        if (!authManagerHelper.isAuthenticated()) {
            networkState.postValue(NetworkState.NOT_AUTHENTICATED);
        } else {
            networkState.postValue(NetworkState.LOADING);
            try {
                // A null body, metadata or pagination throws NullPointerException, which lands in
                // the catch; FAILED is then posted and no callback is made, so the page stays
                // unloaded.
                NoticesResponse response = scfServiceV2.myNotices(page, pageSize).execute().body();
                Integer nextPage = response.getMetadata().getPagination().getNextPage();
                callback.accept(response.getNotices(), nextPage);
                if (response.getNotices().isEmpty()) {
                    networkState.postValue(NetworkState.EMPTY);
                } else {
                    networkState.postValue(NetworkState.SUCCESS);
                }
            } catch (NullPointerException | IOException e) {
                Log.e("SCF", "Failed to get notices", e);
                networkState.postValue(NetworkState.FAILED);
            }
        }
    }
}
