/*
 * Shows the user's comments in a paged RecyclerView with pull-to-refresh and endless scrolling,
 * driven by an injected presenter that calls back through UserCommentsView. The fragment keeps the
 * paging state, page and loadedAllComments, and saves and restores it across recreation. First
 * loads and refreshes replace the list, while load-more pages append after a null placeholder row
 * is added and then removed. An empty list swaps in a no-content message, and errors hide both and
 * offer a retry snackbar.
 */
package com.obmenix.ma.android.usercomments.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.base.views.DividerItemDecoration;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.MyCommentsAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;
import com.obmenix.ma.android.util.IssueUri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Fragment containing a paginated list of the user's comments.
 */

public class UserCommentsFragment extends BaseFrag implements MyCommentsAdapter.OnCommentItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnLoadMoreListener,
        UserCommentsView,
        HasAnalyticsName {

    /**
     * Bundle keys for the paging state, written in onSaveInstanceState and read in restoreState.
     */
    private static final String STATE_PAGE = ":State:Page:Integer";
    private static final String STATE_LOADED_ALL_COMMENTS = ":State:LoadedAllComments:Boolean";

    @BindView(R.id.list)
    RecyclerView myCommentsRV;

    @BindView(R.id.no_content_view)
    TextView noContentView;

    @BindView(R.id.my_list_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    SCFServiceV2 scfServiceV2;

    @Inject
    Retrofit retrofit;

    @Inject
    UserCommentsPresenter userCommentsPresenter;

    private MyCommentsAdapter adapter;

    /**
     * Passed to the adapter in setupRecyclerView; each change here is followed by an adapter
     * notify call.
     */
    private ArrayList<CommentV2> commentList = new ArrayList<>();

    /**
     * Last requested page, starting at 1. showProgressBar uses page 1 to tell a first load from a
     * load-more.
     */
    private int page = 1;
    private boolean loadedAllComments = false;

    public static UserCommentsFragment newInstance() {
        return new UserCommentsFragment();
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs in onAttach so the presenter is set before onViewCreated calls it.
        application()
                .getNetworkComponent().plus(new UserCommentsFragmentModule(this))
                .inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        setupRefreshLayout();

        // True only on a fresh start; after recreation the presenter is told this is not a first
        // load.
        userCommentsPresenter.loadComments(savedInstanceState == null);
    }

    private void restoreState(final Bundle savedInstanceState) {
        // Restores paging so a later onLoadMore continues from the saved page instead of page 1.
        page = savedInstanceState.getInt(STATE_PAGE);
        loadedAllComments = savedInstanceState.getBoolean(STATE_LOADED_ALL_COMMENTS);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_PAGE, page);
        outState.putBoolean(STATE_LOADED_ALL_COMMENTS, loadedAllComments);
    }

    @Override
    public void onStop() {
        super.onStop();
        userCommentsPresenter.stop();
    }

    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.scf_blue3, R.color.scf_logo_blue_lighten_20);
        swipeRefreshLayout.setOnRefreshListener(UserCommentsFragment.this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        myCommentsRV.setLayoutManager(linearLayoutManager);
        myCommentsRV.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.gray_list_divider, true, false));
        myCommentsRV.setHasFixedSize(true);

        adapter = new MyCommentsAdapter(commentList, this, this);
        myCommentsRV.setAdapter(adapter);
    }

    @Override
    public void onMyCommentItemClick(CommentV2 comment) {
        // Extracts the issue id from the comment's issue URL and opens the detail screen for a
        // result.
        IssueDetailActivity.startActivityForResult(this, new IssueUri().getId(comment.getIssueUrl()), RequestCodes.REQUEST_ISSUE_DETAIL);
    }

    @Override
    public void onRefresh() {
        noContentView.setVisibility(View.GONE);
        myCommentsRV.setVisibility(View.VISIBLE);

        // Resetting page and the end flag lets endless scrolling start over after the reload.
        page = 1;
        loadedAllComments = false;

        userCommentsPresenter.loadComments(true);
    }

    @Override
    public void onLoadMore() {
        // Once an empty page has arrived, loadedAllComments stays true and scrolling requests
        // nothing more until a refresh.
        if (!loadedAllComments) {
            page++;
            // The null item shows a loading row at the end, and showMoreComments removes the last
            // item when the page arrives.
            adapter.addItem(null);

            userCommentsPresenter.loadMoreComments(page);
        }
    }

    @Override
    protected void showProgressBar() {
        // Page 1 means a first load or refresh. The full progress bar is skipped while the swipe
        // spinner shows, and during load-more the placeholder row serves instead.
        if (!swipeRefreshLayout.isRefreshing() && page == 1) {
            super.showProgressBar();
        }
    }

    @Override
    protected void hideProgressBar() {
        super.hideProgressBar();
        // Also stops the swipe spinner, which otherwise keeps spinning after a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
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
    public void showComments(final List<CommentV2> comments) {
        onGetCommentsSuccess(comments, false);
    }

    @Override
    public void showMoreComments(final List<CommentV2> comments) {
        // Removes the trailing null placeholder added in onLoadMore; this assumes it is still the
        // last item. setLoaded lets the scroll listener ask for the next page.
        adapter.setLoaded();
        adapter.removeItem(adapter.getItemCount() - 1);
        onGetCommentsSuccess(comments, true);
    }

    @Override
    public void showError(final String message) {
        // Both the list and the empty message are hidden, leaving only the retry snackbar.
        myCommentsRV.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        hideProgressBar();
        retrySnackbar();
    }

    private void retrySnackbar() {
        // The snackbar stays until dismissed, and its action runs onRefresh, restarting from page
        // 1.
        snackbarUtil.createSnackbar(R.string.err_cant_load_comments, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                }).show();
    }

    public void showList() {
        myCommentsRV.setVisibility(View.VISIBLE);
        noContentView.setVisibility(View.GONE);

        hideProgressBar();
    }

    private void onGetCommentsSuccess(List<CommentV2> comments, boolean addMore) {
        // A first-page result clears old rows before adding, and an empty load-more result marks
        // the end. Example: a refresh with 10 comments clears, inserts 10 at position 0, then
        // shows the list.
        if (!addMore) {
            commentList.clear();
            adapter.notifyDataSetChanged();
        } else if (comments.isEmpty()) {
            loadedAllComments = true;
        }

        // New rows are appended after the current size, so the adapter updates only the inserted
        // range.
        if (!comments.isEmpty()) {
            int curSize = commentList.size();
            commentList.addAll(comments);
            adapter.notifyItemRangeInserted(curSize, comments.size());
        }

        // Checks the whole list, so an empty later page still shows the list when earlier pages
        // had rows.
        if (commentList.isEmpty()) {
            onNoContent();
        } else {
            showList();
        }
    }

    private void onNoContent() {
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setText(R.string.my_comment_list_no_content);

        hideProgressBar();
    }

    @Override
    public String getCanonicalStringName() {
        return "UserCommentView";
    }
}
