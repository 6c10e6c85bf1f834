/*
 * Shows the closed-date part of the issue filter screen, with start and end date pickers, two
 * preset buttons, and clear and apply buttons. Every user action is sent as an event to a
 * FilterIssuesViewModel shared through the hosting activity. That view model's live state flows
 * back through render, which sets the look of the clear button and the two date labels. Dagger
 * injection in onCreate has to come first, because onStart reads the injected factory. The
 * observer, listeners and Rx subscriptions are set up in onStart, and the subscriptions are
 * disposed in onStop, so they only run while the fragment is started.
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
import com.obmenix.base.issues.filter.EndClosedChanged
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.SevenDayClosedButtonClicked
import com.obmenix.base.issues.filter.StartClosedChanged
import com.obmenix.base.issues.filter.TodayClosedButtonClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ClosedFilterFragment : Fragment() {

    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created anew in each onStart and disposed in each onStop, since a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    private lateinit var disposable: CompositeDisposable

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the closed start and end values that are mapped onto start and end field clicks
     * before the date picker opens.
     */
    private val currentFilterState = FilterMachine.FilterState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Injection runs before super.onCreate, so viewModelFactory is already set when onStart asks
     * for the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The application provides the Dagger component for the filter screen
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()
        // Scoped to the activity, so every caller asking with the same activity and factory shares
        // one view model and its filter state.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            FilterIssuesViewModel::class.java
        )

        // onStart can run many times for the same view; removing earlier observers first keeps
        // render from being called once for each earlier start.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (state != null) {
                    render(state)
                }
            }
        )

        binding.requestHeader.text = getString(R.string.requests_closed)
        binding.sevenDayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SevenDayClosedButtonClicked)
        }
        binding.todayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(TodayClosedButtonClicked)
        }
        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.ClosedAt))
        }
        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
        // Each debounced click on the start field is mapped to the current closed start value and
        // passed to dateStream with the activity's fragment manager. The chosen date is then
        // dispatched as StartClosedChanged, and holding the subscription in disposable lets onStop
        // end it.
        disposable.add(
            binding.startDate.debounceClicks()
                .map { currentFilterState.issueFilter.closedStart }
                .dateStream(requireActivity().supportFragmentManager)
                .subscribe { t -> filterIssuesViewModel.dispatch(StartClosedChanged(t)) }
        )

        disposable.add(
            binding.endDate.debounceClicks()
                .map { currentFilterState.issueFilter.closedEnd }
                .dateStream(requireActivity().supportFragmentManager)
                .subscribe { t -> filterIssuesViewModel.dispatch(EndClosedChanged(t)) }
        )
    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        // Clear is enabled when at least one bound is set. For example, a set start and an empty
        // end give an enabled clear button, a blue start label showing the date, and a black plain
        // end label.
        binding.clear.isEnabled = (!state.issueFilter.closedEnd.isEmpty() || !state.issueFilter.closedStart.isEmpty())
        if (state.issueFilter.closedStart.isEmpty()) {
            binding.startText.text = getString(R.string.start)
            binding.startText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        } else {
            binding.startText.text = getString(R.string.start_with_date, state.issueFilter.closedStart.toLocalString())
            binding.startText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3
                )
            )
        }

        if (state.issueFilter.closedEnd.isEmpty()) {
            binding.endText.text = getString(R.string.end)
            binding.endText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        } else {
            binding.endText.text = getString(R.string.end_with_date, state.issueFilter.closedEnd.toLocalString())
            binding.endText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself may stay
        // alive.
        _binding = null
    }
}
