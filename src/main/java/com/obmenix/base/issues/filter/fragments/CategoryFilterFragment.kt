/*
 * Shows a searchable list of category rows for the issue filter, driven by a FilterIssuesViewModel
 * shared at activity scope. User actions go to the view model as dispatched events, and each state
 * it emits redraws the list. Dagger injection in onCreate must come before onStart reads
 * viewModelFactory. onStart wires the observer, the debounced search and the buttons, and onStop
 * disposes the search subscription.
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
import com.obmenix.base.issues.filter.CategoryRowClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.QueryTextUpdate
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CategoryFilterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    private var _binding: FragmentListFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var queryObserver: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentListFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)
        // Injecting before super.onCreate means viewModelFactory is set before any later lifecycle
        // step uses it.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Scoping to the activity gives every fragment of that activity the same instance and
        // state.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)

        // onStart can run many times for one view, so earlier observers are dropped to avoid
        // duplicate renders.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                render(it)
            }
        })

        // A new subscription is made on every start and disposed in onStop, so only one is live at
        // a time.
        queryObserver = binding.filterListSearch.debounceString()
            .subscribe { query ->
                filterIssuesViewModel.dispatch(QueryTextUpdate(query))
            }

        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Category))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        with(binding) {
            // Clear is enabled only while at least one category id is selected.
            clear.isEnabled = state.issueFilter.categoryIdFilters.isNotEmpty()
            // Each render rebuilds the list from scratch, so a state with 3 matching categories
            // always shows exactly 3 rows.
            filterListContainer.removeAllViews()
            filterListNoItems.makeGoneUnless(state.getCategoryQueryList().isEmpty())

            for (type in state.getCategoryQueryList()) {
                (LayoutInflater.from(requireActivity())
                    .inflate(R.layout.row_filter, filterListContainer, false) as ViewGroup)
                    .apply {
                        val title = findViewById<TextView>(R.id.row_title)
                        title.text = type.title
                        // Selected rows get a grey background, and unselected rows keep the
                        // layout's default.
                        if (state.issueFilter.categoryIdFilters.contains(type.id)) {
                            val selectedContainer = findViewById<FrameLayout>(R.id.row_background)
                            selectedContainer.background =
                                ContextCompat.getDrawable(requireActivity(), R.color.scf_bg_grey)
                        }
                        filterListContainer.addView(this)

                        // The state that results from the tap comes back through the observer and
                        // redraws every row.
                        setOnClickListener {
                            filterIssuesViewModel.dispatch(
                                CategoryRowClicked(type.id)
                            )
                        }
                    }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        queryObserver?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onStart ran. The empty query resets the
        // search text held in the shared view model.
        if (::filterIssuesViewModel.isInitialized) filterIssuesViewModel.dispatch(QueryTextUpdate(""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop its view
        // references.
        _binding = null
    }
}
