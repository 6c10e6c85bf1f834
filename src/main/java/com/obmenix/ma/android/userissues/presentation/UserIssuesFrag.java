/*
 * Shows a paged, pull-to-refresh list of issues and forwards every load to an injected presenter,
 * which answers through showIssues, showMoreIssues, showError and the progress methods. issueList
 * is the same list the adapter is built with, so it is changed in place and the adapter is then
 * notified. page and loadedAllIssues track paging and survive recreation through the saved-state
 * bundle. Injection in onAttach must come before any presenter call, and the view methods need the
 * views bound by the time onViewCreated runs.
 */
package com.obmenix.ma.android.userissues.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.views.DividerItemDecoration;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.UserIssuesAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserIssuesFrag extends BaseFrag
        implements UserIssuesAdapter.OnIssueItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnLoadMoreListener,
        UserIssuesView, HasAnalyticsName {

    private static final int FIRST_PAGE = 1;
    /**
     * Bundle keys, written in onSaveInstanceState and read back in restoreState.
     */
    private static final String STATE_PAGE = ":State:Page:Integer";
    private static final String STATE_LOADED_ALL_ISSUES = ":State:LoadedAllIssues:Boolean";

    @Inject UserIssuesPresenter presenter;
    @Inject StatusColor statusColor;
    @Inject StatusMap statusMap;

    @BindView(R.id.list) RecyclerView myReportsRV;
    @BindView(R.id.no_content_view) TextView noContentView;
    @BindView(R.id.my_list_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private UserIssuesAdapter adapter;
    /**
     * The adapter holds this same instance, so it is cleared and refilled rather than replaced.
     */
    private List<Issue> issueList = new ArrayList<>();
    /**
     * Last page requested. While it equals FIRST_PAGE, showProgressBar may show the full progress
     * bar.
     */
    private int page = FIRST_PAGE;
    /**
     * Set once a load-more reply comes back empty. It blocks further onLoadMore requests until
     * onRefresh clears it.
     */
    private boolean loadedAllIssues = false;

    public static UserIssuesFrag newInstance() {
        return new UserIssuesFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection must happen before presenter.setView below, which would otherwise read a null
        // field.
        application()
                .getNetworkComponent()
                .plus(new UserIssuesFragmentModule())
                .inject(this);

        super.onAttach(context);

        presenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // State is restored in onCreate, so page and loadedAllIssues are set before
            // onViewCreated starts loading.
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        setupRefreshLayout();
        // The cache is invalidated only on a fresh start. After recreation the bundle is non-null,
        // so the call becomes loadIssues(false).
        presenter.loadIssues(savedInstanceState == null);
    }

    private void restoreState(Bundle savedInstanceState) {
        page = savedInstanceState.getInt(STATE_PAGE);
        loadedAllIssues = savedInstanceState.getBoolean(STATE_LOADED_ALL_ISSUES);
    }

    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.scf_blue3, R.color.scf_logo_blue_lighten_20);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
        outState.putBoolean(STATE_LOADED_ALL_ISSUES, loadedAllIssues);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        myReportsRV.setLayoutManager(mLayoutManager);
        myReportsRV.addItemDecoration(
                new DividerItemDecoration(
                        getContext(),
                        R.drawable.gray_list_divider,
                        true,
                        false)
        );

        myReportsRV.setHasFixedSize(true);

        // The fragment is passed twice because it implements both the item-click and the load-more
        // listener interfaces.
        adapter = new UserIssuesAdapter(
                issueList,
                statusMap,
                statusColor,
                this,
                this
        );

        myReportsRV.setAdapter(adapter);
    }

    private void showIssueListEmptyState(){
        myReportsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setText(R.string.my_report_list_no_content);
    }

    /**
     * Issue Item onClick
     * @param issue the clicked issue
     */
    @Override
    public void onIssueItemClicked(Issue issue) {
        IssueDetailActivity.startActivity(getContext(), issue);
    }

    @Override
    public void onRefresh() {
        // Visibility and paging are reset before reloading with the cache invalidated, so paging
        // can resume after the end was reached. The Snackbar retry action also comes through here.
        noContentView.setVisibility(View.GONE);
        myReportsRV.setVisibility(View.VISIBLE);
        page = FIRST_PAGE;
        loadedAllIssues = false;
        presenter.loadIssues(true);
    }

    @Override
    public void onLoadMore() {
        // Only load more until a request comes back empty
        if (loadedAllIssues == false) {
            // The page is incremented before the request, so from page 1 the request is for page
            // 2. The null item is a loading placeholder, and showMoreIssues removes the item at
            // the last index of issueList, which relies on this placeholder being last.
            page++;
            adapter.addItem(null);
            presenter.loadMoreIssues(page);
        }
    }

    @Override
    protected void showProgressBar() {
        // The full progress bar appears only for the first page and never during a swipe refresh,
        // which shows its own spinner.
        if (!swipeRefreshLayout.isRefreshing() && page == FIRST_PAGE) {
            super.showProgressBar();
        }
    }

    @Override
    protected void hideProgressBar() {
        super.hideProgressBar();
        // The swipe spinner is also stopped, so whichever indicator was showing ends.
        swipeRefreshLayout.setRefreshing(false);
    }

    ///
    // View Contract Methods
    ///

    @Override
    public void showIssues(List<Issue> issues) {
        // Replaces the whole contents rather than appending. An empty result switches to the
        // empty-state text.
        adapter.setLoaded();
        issueList.clear();
        issueList.addAll(issues);
        adapter.notifyDataSetChanged();

        if(issueList.isEmpty()){
            showIssueListEmptyState();
        } else{
            showList();
        }

    }

    @Override
    public void showMoreIssues(List<Issue> issues) {
        // Remove loading item
        adapter.setLoaded();
        // Drops the placeholder added in onLoadMore before appending. For example, 20 issues plus
        // the placeholder make a size of 21, so index 20 is removed.
        adapter.removeItem(issueList.size() - 1);

        if (!issues.isEmpty()) {
            issueList.addAll(issues);
            adapter.notifyDataSetChanged();
        } else {
            // If 0 items returned, page must have been out of bounds
            loadedAllIssues = true;
        }

        if(issueList.isEmpty()){
            showIssueListEmptyState();
        } else{
            showList();
        }
    }

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    @Override
    public void showError(String message) {
        // Hides both the list and the empty text, leaving only the retry Snackbar.
        myReportsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);

        hideProgressBar();

        retrySnackbar();
    }

    public void showList(){
        myReportsRV.setVisibility(View.VISIBLE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
    }

    private void retrySnackbar(){
        // LENGTH_INDEFINITE keeps the Snackbar up until it is dismissed. Retry calls onRefresh,
        // which restarts from the first page with the cache invalidated.
        Snackbar snackbar = snackbarUtil.createSnackbar(getString(R.string.err_cant_load_list), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        })
                .show();
    }

    @Override
    public String getCanonicalStringName() {
        // A fixed string, so the reported name does not follow the class name.
        return "UserIssuesView";
    }
}
