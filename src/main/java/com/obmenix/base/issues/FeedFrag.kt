/*
 * Shows the issue feed as a list inside a parent fragment, with pull-to-refresh and load-more.
 * onCreate injects dependencies from the application's component. onStart gets the FeedViewModel
 * scoped to the parent fragment, re-registers its observers and wires the refresh listener; onStop
 * unhooks that listener. State flows from the view model's LiveData into renderList, which submits
 * the issue list to the adapter, while user gestures flow back as RefreshIssues and ShowMoreIssues
 * dispatches.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obmenix.base.R
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.objects.PageParams
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.views.DividerItemDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.frag_feed.view.*

class FeedFrag : Fragment(), EndlessScrollListener.OnLoadMoreListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var resolver: StringRefResolver
    @Inject
    lateinit var snackbarUtil: SnackbarUtil
    @Inject
    lateinit var statusColor: StatusColor

    private lateinit var feedViewModel: FeedViewModel

    // Built on first access, which happens only from renderList after onStart has set
    // feedViewModel and the view exists; touching it earlier throws. The layout manager, divider
    // and adapter are attached by renderList once per list view, so they are not re-added on
    // later starts.
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter(this, statusColor, feedViewModel, resolver)
    }

    // Injection runs here, before any onStart, so the lateinit fields are set before the factory
    // is used; the cast throws if the application context does not implement
    // IssuesFragmentProviderComponent.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity!!.applicationContext as IssuesFragmentProviderComponent)
            .provideFeedFragComponent(activity!!)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.frag_feed, container, false)

    override fun onStart() {
        super.onStart()

        // Scoping to parentFragment shares one view model with the parent and outlives this
        // fragment's stop; it throws when there is no parent fragment.
        feedViewModel =
            ViewModelProviders.of(parentFragment!!, viewModelFactory).get(FeedViewModel::class.java)

        // onStart can run several times for the same view, so clearing this owner's observers
        // first keeps renderList from firing once per earlier start.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner, Observer { mainState ->
            mainState?.let { state ->
                renderList(state)
            }
        })

        feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer {
            // Only a busy value of exactly 0 stops the spinner; for example 2 then 1 keeps it
            // showing, and a following 0 hides it.
            if (it != null && it == 0) view!!.my_list_swipe_refresh.isRefreshing = false
        })

        view!!.my_list_swipe_refresh.run {
            setOnRefreshListener {
                feedViewModel.dispatch(RefreshIssues)
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Clears the listener so pulls while stopped dispatch nothing; onStart sets it again.
        view!!.my_list_swipe_refresh.setOnRefreshListener(null)
    }

    private fun renderList(state: IssueListMachine.IssueListState) {
        // While loading, nothing is submitted, so the previous items stay on screen.
        if (!state.isLoading) {
            val list = view!!.feed_list
            if (list.adapter == null) {
                list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                list.addItemDecoration(DividerItemDecoration(context, R.drawable.list_space_divider, false, false))
                list.adapter = feedAdapter
            }
            feedAdapter.submitList(state.issueList)
            feedAdapter.setLoaded()
        }
    }

    // Asks the view model for the next page; the longer list comes back through issueListLiveData
    // into renderList.
    override fun onLoadMore() {
        feedViewModel.dispatch(ShowMoreIssues)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FeedFrag = FeedFrag().apply {
            val pageParameters = PageParams()
            val args = Bundle()
            args.putParcelable("page_params", pageParameters)
            arguments = args
        }
    }

}
