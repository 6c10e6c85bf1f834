/*
 * Runs the issue filter screen: each control press is sent to an activity-scoped
 * FilterIssuesViewModel as a dispatch event, and every FilterState the view model publishes
 * through LiveData is drawn back onto the same controls. Injection happens in onCreate, the view
 * model and all listeners are set up in onStart, the keyword subscription is disposed in onStop,
 * and the binding is dropped in onDestroyView. Organisation users see per-field filter rows with
 * summaries, while other users see only the status toggles.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.data.DateTriple
import com.obmenix.base.databinding.FragmentFilterBinding
import com.obmenix.base.issues.filter.AssignedToMeButton
import com.obmenix.base.issues.filter.AssigneeFilterButtonClicked
import com.obmenix.base.issues.filter.CategoryFilterButtonClicked
import com.obmenix.base.issues.filter.ClearFilterButtonClicked
import com.obmenix.base.issues.filter.ClosedFilterButtonClicked
import com.obmenix.base.issues.filter.CreatedFilterButtonClicked
import com.obmenix.base.issues.filter.DueDateFilterButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.GeographyFilterButtonClicked
import com.obmenix.base.issues.filter.KeywordTextUpdate
import com.obmenix.base.issues.filter.SortFilterButtonClicked
import com.obmenix.base.issues.filter.StatusFilterButtonClicked
import com.obmenix.base.issues.filter.StatusFilterRowClicked
import com.obmenix.base.issues.filter.SubmitFilterClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.synchronize
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FilterFragment : Fragment() {


    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentFilterBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, so every caller must run
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set in onStart; the back-press callback registered in onCreate reads it, so it relies on
     * onStart having run first.
     */
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    /**
     * Holds the keyword debounce subscription, which is created anew on each onStart and disposed
     * on each onStop.
     */
    private var queryObserver: Disposable? = null

    /**
     * Filled by the component's inject call in onCreate and used in onStart to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The application object must implement the provider interface, or this cast throws
        // ClassCastException.
        val filterIssuesActivityProviderComponent = requireActivity().applicationContext as FilterIssuesActivityProviderComponent

        val filterIssuesActivityComponent = filterIssuesActivityProviderComponent.provideFilterIssuesActivityComponent(requireActivity())
        // Injection runs before super.onCreate, so the factory is in place before the framework's
        // own creation steps.
        filterIssuesActivityComponent.inject(this)

        super.onCreate(savedInstanceState)

        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started, and it replaces the default back action with a filter submit.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this,
        ) {
            filterIssuesViewModel.dispatch(SubmitFilterClicked)
            // The trailing Unit makes the lambda's return type match what addCallback expects.
            Unit
        }
    }


    override fun onStart() {
        super.onStart()

        // Scoping to the activity shares one view model, and so one filter state, with everything
        // else in the same activity.
        filterIssuesViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(FilterIssuesViewModel::class.java)

        // Because onStart can run many times for one view, old observers are removed first so
        // renders are not repeated.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so nothing is rendered until a state exists.
            it?.let {
                render(it)
            }
        })

        // Each debounced search-field value is dispatched as the new keyword text.
        queryObserver = binding.filterSearch.debounceString().subscribe {
            filterIssuesViewModel.dispatch(KeywordTextUpdate(it))
        }

        binding.clearButton.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearFilterButtonClicked)
        }

        binding.searchButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SubmitFilterClicked)
        }

        // These sort keys must match the strings render looks for in sortFilter to mark the button
        // checked.
        binding.filterClosest.setOnClickListener {
            filterIssuesViewModel.dispatch(
                SortFilterButtonClicked(
                    "distance",
                ),
            )
        }

        binding.filterVotes.setOnClickListener {
            filterIssuesViewModel.dispatch(
                SortFilterButtonClicked(
                    "rating",
                ),
            )
        }

        binding.filterNewest.setOnClickListener {
            filterIssuesViewModel.dispatch(
                SortFilterButtonClicked(
                    "created_at",
                ),
            )
        }

        binding.filterByStatus.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterButtonClicked)
        }

        binding.filterByAssignee.setOnClickListener {
            filterIssuesViewModel.dispatch(AssigneeFilterButtonClicked)
        }

        binding.filterByCategory.setOnClickListener {
            filterIssuesViewModel.dispatch(CategoryFilterButtonClicked)
        }
        binding.filterByDueDate.setOnClickListener {
            filterIssuesViewModel.dispatch(DueDateFilterButtonClicked)
        }

        binding.filterByCreated.setOnClickListener {
            filterIssuesViewModel.dispatch(CreatedFilterButtonClicked)
        }

        binding.filterByClosed.setOnClickListener {
            filterIssuesViewModel.dispatch(ClosedFilterButtonClicked)
        }

        binding.filterByGeography.setOnClickListener {
            filterIssuesViewModel.dispatch(GeographyFilterButtonClicked)
        }

        binding.assignedToMe.setOnClickListener {
            filterIssuesViewModel.dispatch(AssignedToMeButton)
        }

        // These status keys must match the values render looks for in statusFilters.
        binding.filterOpened.setOnClickListener {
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
    }


    private fun render(filterState: FilterMachine.FilterState) {
        renderFilterButtons(filterState)
    }

    /**
     * Sets the whole screen from the state alone, so repeated calls with the same state give the
     * same result.
     */
    private fun renderFilterButtons(
        filterState: FilterMachine.FilterState,
    ) {
        // Each sort button is checked when its key is in sortFilter, so more than one can be
        // checked if the list holds several keys.
        binding.filterClosest.isChecked =
            "distance" in filterState.issueFilter.sortFilter
        binding.filterNewest.isChecked =
            "created_at" in filterState.issueFilter.sortFilter
        binding.filterVotes.isChecked =
            "rating" in filterState.issueFilter.sortFilter
        // Writes the state's keywords back into the search field so that it mirrors the current
        // filter.
        binding.filterSearch.synchronize(
            filterState.issueFilter.keywords,
        )
        // Clear is disabled only when the state already equals the default filter.
        binding.clearButton.isEnabled = !filterState.isDefaultFilter()

        // Status toggles are only updated for users who are not organisation users, since
        // citizenFilterView, which holds them, is hidden otherwise.
        if (!filterState.isOrgUser) {

            binding.filterOpened.isChecked =
                "open" in filterState.issueFilter.statusFilters
            binding.filterAcknowledged.isChecked =
                "acknowledged" in filterState.issueFilter.statusFilters
            binding.filterClosed.isChecked =
                "closed" in filterState.issueFilter.statusFilters
            binding.filterArchived.isChecked =
                "archived" in filterState.issueFilter.statusFilters
        }

        // The organisation rows are shown only when isOrgUser is true, and the citizen view only
        // when it is false.
        binding.assignedToMe.makeGoneUnless(filterState.isOrgUser)
        binding.filterByStatus.makeGoneUnless(filterState.isOrgUser)
        binding.filterByAssignee.makeGoneUnless(filterState.isOrgUser)
        binding.filterByCategory.makeGoneUnless(filterState.isOrgUser)
        binding.filterByDueDate.makeGoneUnless(filterState.isOrgUser)
        binding.filterByCreated.makeGoneUnless(filterState.isOrgUser)
        binding.filterByClosed.makeGoneUnless(filterState.isOrgUser)
        binding.filterByGeography.makeGoneUnless(filterState.isOrgUser)
        binding.citizenFilterView.makeGoneUnless(!filterState.isOrgUser)

        // List rows highlight their title and show a comma-joined summary whenever a value is
        // chosen.
        displayFilterListValue(
            filterState.issueFilter.statusFilters,
            binding.statusRowTitle,
            binding.statusRowValue,
        )

        displayFilterListValue(
            filterState.geographyFilterNames(),
            binding.geographyRowTitle,
            binding.geographyRowValue,
        )

        displayFilterListValue(
            filterState.categoryFilterNames(),
            binding.categoryRowTitle,
            binding.categoryRowValue,
        )

        displayFilterListValue(
            filterState.userFilterNames(),
            binding.assigneeRowTitle,
            binding.assigneeRowValue,
        )

        // Date rows need both ends of the range set to count as active.
        displayFilterDateValue(
            filterState.issueFilter.closedStart,
            filterState.issueFilter.closedEnd,
            binding.closedRowTitle,
            binding.closedRowValue,
        )

        displayFilterDateValue(
            filterState.issueFilter.createdStart,
            filterState.issueFilter.createdEnd,
            binding.createdRowTitle,
            binding.createdRowValue,
        )
        displayFilterDateValue(
            filterState.issueFilter.dueAtStart,
            filterState.issueFilter.dueAtEnd,
            binding.dueDateRowTitle,
            binding.dueDateRowValue,
        )
    }

    /**
     * For a non-empty list such as ["open", "closed"], the title and value turn blue and the value
     * reads "open, closed". For an empty list the title turns black and the value is hidden; the
     * value keeps its old colour and text, but it is not visible.
     */
    fun displayFilterListValue(
        list: List<String>,
        title: TextView,
        value: TextView,
    ) {
        if (list.isNotEmpty()) {
            title.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3,
                ),
            )
            value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3,
                ),
            )
            value.visibility = View.VISIBLE
            value.text = list.joinToString(", ")
        } else {
            title.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black,
                ),
            )
            value.visibility = View.GONE
        }
    }

    /**
     * Shows "start - end" using the string resource with both local dates. If either end is empty,
     * the whole row is drawn as unset, the same as when both are empty.
     */
    fun displayFilterDateValue(
        dateOne: DateTriple,
        dateTwo: DateTriple,
        title: TextView,
        value: TextView,
    ) {
        if (!dateOne.isEmpty() && !dateTwo.isEmpty()) {
            title.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3,
                ),
            )
            value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_blue3,
                ),
            )
            value.visibility = View.VISIBLE
            value.text = getString(R.string.hyphon_seperate_date, dateOne.toLocalString(), dateTwo.toLocalString())
            // When both ends fall on today, the range text is replaced with the today string.
            if (dateOne.isToday() && dateTwo.isToday()) {
                value.text = getString(R.string.today)
            }
        } else {
            title.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black,
                ),
            )
            value.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the subscribe in onStart, so each started period holds exactly one keyword
        // subscription.
        queryObserver?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
