/*
 * Shows a searchable list of assignees for the issue filter and turns taps into actions on a
 * ViewModel shared through the activity. onCreate injects the factory. onStart fetches the
 * activity-scoped FilterIssuesViewModel, observes its state, and wires debounced search text and
 * the clear and apply buttons to dispatch calls. Each state emission rebuilds the whole row list,
 * highlighting users whose ids are in the current user-id filter. onStop disposes the search
 * subscription, onDestroy resets the query text to empty, and onDestroyView drops the binding.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.databinding.FragmentListFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.AssigneeRowClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.QueryTextUpdate
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AssigneeFilterFragment : Fragment() {

    @Inject
    @JvmSuppressWildcards
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FragmentListFilterBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    private var queryObserver: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentListFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The application context must implement FilterIssuesActivityProviderComponent, or the cast
     * throws a ClassCastException; injection runs before super.onCreate, so viewModelFactory is
     * set before onStart reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Scoped to the activity rather than the fragment, so this fragment shares one ViewModel
        // instance and its state with the activity's other users.
        filterIssuesViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(
                FilterIssuesViewModel::class.java
            )
        // onStart runs on every return to the foreground, so clearing this owner's observers first
        // keeps them from stacking up and rendering several times.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(
            viewLifecycleOwner,
            Observer<FilterMachine.FilterState> { state ->
                if (state != null) {
                    render(state)
                }
            }
        )

        // Resubscribed on each onStart and disposed in onStop, so only one search subscription is
        // live while the fragment is started.
        queryObserver = binding.filterListSearch
            .debounceString()
            .subscribe(Consumer<String> { s ->
                filterIssuesViewModel.dispatch(QueryTextUpdate(s))
            })

        binding.clear.setOnClickListener { filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Assignee)) }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        // Clear is enabled only while at least one assignee id is selected.
        binding.clear.isEnabled = !state.issueFilter.userIdFilters.isEmpty()

        // Rows are rebuilt from scratch on every state, discarding the old views and their click
        // listeners.
        binding.filterListContainer.removeAllViews()
        binding.filterListNoItems.makeGoneUnless(state.getAssignmentQueryList().isEmpty())

        for (membership in state.getAssignmentQueryList()) {
            val v = LayoutInflater.from(requireActivity()).inflate(
                R.layout.row_filter,
                binding.filterListContainer,
                false
            ) as ViewGroup
            val rowTitle: TextView = v.findViewById(R.id.row_title)
            rowTitle.text = membership.user.name
            // Ids are compared as strings: user.id goes through toString() to match the String
            // entries in userIdFilters, so id 42 matches "42".
            if (state.issueFilter.userIdFilters.contains(membership.user.id.toString())) {
                val frameLayout: FrameLayout = v.findViewById(
                    R.id.row_background
                )
                frameLayout.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.color.scf_bg_grey
                )
            }
            binding.filterListContainer.addView(v)
            v.setOnClickListener {
                // Dispatches the id in the same string form the selection check above uses.
                filterIssuesViewModel.dispatch(
                    AssigneeRowClicked(
                        membership.user.id.toString()
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

        queryObserver?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The guard covers a fragment destroyed before onStart assigned the ViewModel; without it,
        // reading the lateinit property would throw.
        if (::filterIssuesViewModel.isInitialized) filterIssuesViewModel.dispatch(
            QueryTextUpdate("")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy, because the fragment instance can outlive its view.
        _binding = null
    }
}
