/*
 * Holds the notices paged list and its network state for the notices screen. The LiveData paged
 * list rebuilds itself from the factory whenever its data source is invalidated. networkState
 * follows the current source through switchMap, so after a refresh observers keep getting state
 * from whichever NoticeDataSource is now live.
 */
package com.obmenix.ma.android.notices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Notice;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import javax.inject.Inject;

public class NoticeViewModel extends ViewModel {

    private LiveData<PagedList<Notice>> notices;
    private LiveData<NetworkState> networkState;
    /**
     * Used as both the first-load hint and the page size, so NoticeDataSource asks for 50 notices
     * per page.
     */
    private static int PAGE_SIZE = 50;
    private AuthManagerHelper authManagerHelper;

    @Inject
    public NoticeViewModel(AuthManagerHelper authManagerHelper, SCFServiceV2 scfServiceV2) {
        this.authManagerHelper = authManagerHelper;
        NoticeDataSourceFactory factory = new NoticeDataSourceFactory(scfServiceV2, authManagerHelper);

        PagedList.Config config = new PagedList.Config.Builder()
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPageSize(PAGE_SIZE)
                .build();
        notices = new LivePagedListBuilder<>(factory, config).build();
        networkState = Transformations.switchMap(notices, pagedList -> ((NoticeDataSource) pagedList.getDataSource()).getNetworkState());
    }

    public LiveData<PagedList<Notice>> getNotices() {
        return notices;
    }
    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }
    public LiveData<Boolean> isUserAuthenticated() {
        return authManagerHelper.getisAuthenticatedState();
    }
    public void refresh() {
        // Before the first paged list is built there is nothing to invalidate, so refresh does
        // nothing.
        if (notices.getValue() != null) {
            notices.getValue().getDataSource().invalidate();
        }
    }
}
