/*
 * Shows a filter panel for the creation-date range of issues and turns taps and picked dates into
 * events on a FilterIssuesViewModel shared with the host activity. In onStart the fragment
 * observes the view model's filter state, wires its buttons to dispatch events, and subscribes to
 * the start and end date fields. Each new state goes through render, which redraws the labels and
 * the clear button. Rx subscriptions live in a CompositeDisposable that is made in onStart and
 * disposed in onStop, so they exist only while the fragment is started.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.databinding.FragmentDateFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.EndCreatedChanged
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.SevenDayCreatedButtonClicked
import com.obmenix.base.issues.filter.StartCreatedChanged
import com.obmenix.base.issues.filter.TodayCreatedButtonClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreatedFilterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * A fresh instance is made on every onStart and disposed in onStop, so it must not be used
     * before the first onStart.
     */
    private lateinit var disposable: CompositeDisposable

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    /**
     * Built once from FilterState defaults and never reassigned here; the date streams below read
     * their starting values from it.
     */
    private val currentFilterState: FilterMachine.FilterState =
        FilterMachine.FilterState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)
        // Injection runs before super.onCreate, so viewModelFactory is set before the rest of the
        // fragment's setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()

        // Scoped to the activity, so this fragment and any other fragment of the same activity
        // that asks for this class get the same view model and share its state.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)

        // onStart can run many times for one view, and each pass adds an observer; removing the
        // old ones first keeps render from firing more than once per state change.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData
            .observe(viewLifecycleOwner, Observer { filterState ->
                if (filterState != null) {
                    render(filterState)
                }
            })

        binding.requestHeader.text = getString(R.string.requests_created)

        binding.sevenDayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SevenDayCreatedButtonClicked)
        }

        binding.todayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(TodayCreatedButtonClicked)
        }

        binding.clear.setOnClickListener {
            // The clear event names FilterType.CreatedAt so that only the creation-date part of
            // the filter is reset.
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.CreatedAt))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }

        // Listen to changes in the createdStart button
        disposable.add(
            binding.startDate
                .debounceClicks()
                .map {
                    currentFilterState.issueFilter.createdStart
                }
                .dateStream(
                    requireActivity().supportFragmentManager
                )
                .subscribe {
                    // Each date that dateStream emits for the start field becomes a
                    // StartCreatedChanged event; the view model then pushes the new state back
                    // through the observer above.
                    filterIssuesViewModel.dispatch(
                        StartCreatedChanged(it)
                    )
                })

        // Listen to changes in the createdEnd button
        disposable.add(
            binding.endDate
                .debounceClicks()
                .map {
                    currentFilterState.issueFilter.createdEnd
                }
                .dateStream(
                    requireActivity().supportFragmentManager
                )
                .subscribe {
                    filterIssuesViewModel.dispatch(
                        EndCreatedChanged(it)
                    )
                })
    }

    private fun render(filterState: FilterMachine.FilterState) {
        renderFilterButtons(filterState)
    }

    /**
     * Each label shows either its plain caption in black or the caption with the formatted date in
     * blue, chosen by whether that bound is empty.
     */
    private fun renderFilterButtons(filterState: FilterMachine.FilterState) {
        with(binding) {
            // Clear is enabled when at least one bound is set: start set and end empty gives true
            // || false, so it is enabled; both empty gives false.
            clear.isEnabled = !filterState.issueFilter.createdEnd.isEmpty() ||
                    !filterState.issueFilter.createdStart.isEmpty()
            if (filterState.issueFilter.createdStart.isEmpty()) {
                startText.text = getString(R.string.start)
                startText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            } else {
                startText.text = getString(
                    R.string.start_with_date,
                    filterState.issueFilter.createdStart.toLocalString()
                )
                startText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.scf_blue3
                    )
                )
            }
            if (filterState.issueFilter.createdEnd.isEmpty()) {
                endText.text = getString(R.string.end)
                endText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            } else {
                endText.text = getString(
                    R.string.end_with_date,
                    filterState.issueFilter.createdEnd.toLocalString()
                )
                endText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.scf_blue3
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends the click and date subscriptions so no events are dispatched while the fragment is
        // stopped; onStart builds them again.
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept alive after the view is destroyed.
        _binding = null
    }

}
