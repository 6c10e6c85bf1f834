/*
 * Shows a searchable list of geographies for the issue filter, through a FilterIssuesViewModel
 * shared across the activity. The user can toggle rows, clear the selection or apply it. Search
 * text and row clicks become events passed to dispatch. Each FilterState that filterIssuesLiveData
 * emits rebuilds the whole row list and marks the rows whose id is in geographyIdFilter. The
 * search subscription runs from onStart to onStop, and onDestroy resets the shared query to an
 * empty string.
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
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.GeographyRowClicked
import com.obmenix.base.issues.filter.QueryTextUpdate
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class GeographyFilterFragment: Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in onStart, which is why onDestroy checks isInitialized before using it.
     */
    lateinit var filterIssuesViewModel: FilterIssuesViewModel

    private var _binding: FragmentListFilterBinding? = null
    private val binding: FragmentListFilterBinding
        get() = _binding!!

    /**
     * Replaced by a new subscription on each onStart and disposed in onStop.
     */
    private var queryObserver: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentListFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)
        // Dropping earlier observers first keeps one observer on the view lifecycle even when
        // onStart repeats.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner, Observer { fs ->
            fs?.let {
                render(fs)
            }
        })

        // Set up listener for the debounced search bar
        queryObserver = binding.filterListSearch.debounceString()
            .subscribe { filterIssuesViewModel.dispatch(QueryTextUpdate(it)) }

        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Geography))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
    }

    private fun render(filterState: FilterMachine.FilterState){
        renderFilterButtons(filterState)
    }

    private fun renderFilterButtons(filterState: FilterMachine.FilterState){
        // Clear is only enabled if at least one geography is selected
        binding.clear.isEnabled = filterState.issueFilter.geographyIdFilter.isEmpty().not()

        // Render the geography rows
        binding.filterListContainer.removeAllViews()
        // Toggle no items if there are no geographies
        binding.filterListNoItems.makeGoneUnless(filterState.getGeographyQueryList().isEmpty())
        // Ids are compared as strings. A geography with id 12 is highlighted when
        // geographyIdFilter holds "12", and clicking its row dispatches GeographyRowClicked("12").
        for (geography in filterState.getGeographyQueryList()) {
            val rowView = LayoutInflater.from(requireActivity()).inflate(R.layout.row_filter,
                    binding.filterListContainer, false) as ViewGroup
            rowView.findViewById<TextView>(R.id.row_title).text = geography.title

            // Show a highlighted background if the geographyId is in our selected list
            if (filterState.issueFilter.geographyIdFilter.contains(geography.id.toString())) {
                rowView.findViewById<FrameLayout>(R.id.row_background).background =
                        ContextCompat.getDrawable(requireActivity(), R.color.scf_bg_grey)
            }
            // Add to the row container
            binding.filterListContainer.addView(rowView)
            // Add the OnClickListener for the row
            rowView.setOnClickListener {
                // Only the id is sent. The resulting selection comes back through the LiveData,
                // and the row's look changes on the next render.
                filterIssuesViewModel.dispatch(GeographyRowClicked(geography.id.toString()))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        queryObserver?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onStart ever ran, where reading the
        // lateinit property would throw UninitializedPropertyAccessException. The empty
        // QueryTextUpdate clears the query held by the shared view model.
        if (::filterIssuesViewModel.isInitialized) filterIssuesViewModel.dispatch(QueryTextUpdate(""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Any binding access after this throws.
        _binding = null
    }
}
