/*
 * Shows the due-date part of the issue filter: start and end date rows, two quick-range buttons,
 * Clear and Apply, all wired to a FilterIssuesViewModel shared through the activity. Each user
 * action becomes an event passed to dispatch. The view model's filterIssuesLiveData then pushes a
 * FilterState back, and render redraws the labels and the Clear button from it. Subscriptions are
 * built in onStart and released in onStop, while the binding lives from onCreateView to
 * onDestroyView, so UI work happens only inside both windows.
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
import com.obmenix.base.issues.filter.EndDueAtChanged
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.SevenDayDueAtButtonClicked
import com.obmenix.base.issues.filter.StartDueAtChanged
import com.obmenix.base.issues.filter.TodayDueAtButtonClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DueDateFilterFragment: Fragment() {

    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentDateFilterBinding
        get() = _binding!!

    @Inject lateinit var viewModelFactory:ViewModelProvider.Factory

    /**
     * Rebuilt on every onStart and disposed on every onStop, because a disposed
     * CompositeDisposable would at once dispose anything added to it later.
     */
    private lateinit var disposable: CompositeDisposable
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    // Default filter state whose dates seed the date pickers
    private val currentFilterState = FilterMachine.FilterState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Injection runs before super.onCreate, so viewModelFactory is already set when onStart reads
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()
        // Set up view model
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)
        // onStart can run many times against the same view lifecycle. Clearing first keeps a
        // single observer, so each state is rendered once rather than once per start.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        // Null states are skipped, so the view keeps its last rendering.
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner, Observer { fs ->
            fs?.let {
                render(fs)
            }
        })

        // Set up text
        binding.requestHeader.text = getString(R.string.requests_due)

        // Set up button dispatches
        binding.sevenDayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SevenDayDueAtButtonClicked)
        }
        binding.todayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(TodayDueAtButtonClicked)
        }
        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.DueAt))
        }
        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }

        // Pop open the date picker on click
        val startDisposable = binding.startDate.debounceClicks()
            .map { currentFilterState.issueFilter.dueAtStart }
            .dateStream(this@DueDateFilterFragment.requireActivity().supportFragmentManager)
            .subscribe {
                filterIssuesViewModel.dispatch(StartDueAtChanged(it))
            }
        disposable.add(startDisposable)

        // Pop open the date picker on click
        val endDisposable = binding.endDate.debounceClicks()
            .map { currentFilterState.issueFilter.dueAtEnd }
            .dateStream(this@DueDateFilterFragment.requireActivity().supportFragmentManager)
            .subscribe {
                filterIssuesViewModel.dispatch(EndDueAtChanged(it))
            }
        disposable.add(endDisposable)


    }

    private fun render(filterState: FilterMachine.FilterState){
        renderFilterButtons(filterState)
    }

    /**
     * Example: an empty dueAtStart and a set dueAtEnd give an enabled Clear. The start label shows
     * the plain start string in black, and the end label shows end_with_date filled with the end
     * date's local string in scf_blue3.
     */
    private fun renderFilterButtons(filterState: FilterMachine.FilterState){
        // Clear is only enabled if at least one of the buttons has a date
        binding.clear.isEnabled = filterState.issueFilter.dueAtEnd.isEmpty().not() ||
                filterState.issueFilter.dueAtStart.isEmpty().not()

        // Over-ride colors if dates are set
        binding.apply {
            if (filterState.issueFilter.dueAtStart.isEmpty()){
                startText.text = getString(R.string.start)
                startText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            } else {
                startText.text = getString(R.string.start_with_date,
                        filterState.issueFilter.dueAtStart.toLocalString())
                startText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            }
            if (filterState.issueFilter.dueAtEnd.isEmpty()){
                endText.text = getString(R.string.end)
                endText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            } else {
                endText.text = getString(R.string.end_with_date,
                        filterState.issueFilter.dueAtEnd.toLocalString())
                endText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Stops both picker subscriptions. The LiveData observer is left to viewLifecycleOwner.
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed. Any read of binding
        // past this point throws.
        _binding = null
    }
}
