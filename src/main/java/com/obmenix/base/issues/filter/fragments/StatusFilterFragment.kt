/*
 * Shows four status toggle rows plus Clear and Apply buttons for the issue filter. Each click is
 * sent as an event to an activity-scoped FilterIssuesViewModel, and the checked states are redrawn
 * from every non-null FilterState its live data emits. Dependencies are injected in onCreate,
 * while the view model and listeners are wired in onStart. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.databinding.FragmentStatusFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.StatusFilterRowClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import javax.inject.Inject

class StatusFilterFragment : Fragment() {
    private var _binding: FragmentStatusFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentStatusFilterBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatusFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application object must implement FilterIssuesActivityProviderComponent, or this
        // cast throws ClassCastException.
        val parentApp = requireActivity().applicationContext as FilterIssuesActivityProviderComponent
        val parentComponent = parentApp.provideFilterIssuesActivityComponent(requireActivity())
        // Fills viewModelFactory, which onStart needs in order to obtain the view model.
        parentComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Scoping to the activity means every fragment of that activity using this factory shares
        // one view model and one filter state.
        filterIssuesViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)

        // onStart can run several times for the same view, so old observers are removed first to
        // avoid stacking duplicates that would render each state repeatedly.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData
            .observe(viewLifecycleOwner, Observer {
                if (it != null) render(it)
            })

        binding.filterOpened.setOnClickListener {
            // These status strings must match the ones renderFilterButtons looks for, or a row
            // will never show as checked.
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("open"))
        }
        binding.filterAcknowledged.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("acknowledged"))
        }
        binding.filterClosed.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("closed"))
        }
        binding.filterArchived.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("archived"))
        }

        binding.clear.setOnClickListener {
            // Clears only the status part of the filter.
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Status))
        }
        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        binding.filterOpened.isChecked =
            state.issueFilter.statusFilters.contains("open")
        binding.filterAcknowledged.isChecked =
            state.issueFilter.statusFilters.contains("acknowledged")
        binding.filterClosed.isChecked =
            state.issueFilter.statusFilters.contains("closed")
        binding.filterArchived.isChecked =
            state.issueFilter.statusFilters.contains("archived")
        // Clear is disabled when no status is selected, for example when statusFilters is an empty
        // set.
        binding.clear.isEnabled = !state.issueFilter.statusFilters.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
