/*
 * Hosts the issue-filter screens: it injects its dependencies, records a screen view and connects
 * a navigation host fragment to the toolbar. In onStart it gets FilterIssuesViewModel and observes
 * its uiEvents, sending each UIAction to handle. handle then moves between filter fragments, shows
 * a snackbar or sets the activity result. The result extra "filterState" says whether the view
 * model's latest filter state differs from the default. Injection runs before super.onCreate, so
 * eventTracker and viewModelFactory are set before onCreate and onStart use them.
 */
package com.obmenix.base.issues.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.R
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.databinding.ActivityFilterIssuesBinding
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class FilterIssuesActivity : BaseActivity(), HasAnalyticsName {
    private lateinit var binding: ActivityFilterIssuesBinding
    /**
     * Nullable, but onCreate dereferences it with !!, so onCreate throws if injection leaves it
     * unset.
     */
    @Inject @JvmField var eventTracker: EventTracker? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel
    private var queryObserver: Disposable? = null

    /**
     * Fallback for the result when the view model's filter LiveData holds no value. It starts as a
     * newly constructed FilterState and is overwritten with each non-null value read when
     * finishing.
     */
    private var previousState: FilterMachine.FilterState = FilterMachine.FilterState()

    companion object {
        const val FILTER_ISSUES_REQUEST: Int = 1000

        fun startIntent(context: Context): Intent {
            return Intent(context, FilterIssuesActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as FilterIssuesActivityProviderComponent)
                .provideFilterIssuesActivityComponent(this)
                .inject(this)

        super.onCreate(savedInstanceState)
        eventTracker!!.trackScreenViewed(canonicalStringName)
        // Zero resource ids turn off the window transition animation for entering this screen.
        overridePendingTransition(0, 0)
        binding = ActivityFilterIssuesBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.filter_frame) as NavHostFragment
        val navController = navHostFragment.navController

        // Only the graph's start destination counts as top level, so the toolbar shows an up arrow
        // on every other filter fragment. The fallback listener returns false, so an up press it
        // cannot handle is reported as not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // Toolbar up presses now go to the same NavController that handle drives through
        // binding.filterFrame.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

    }

    override fun onStart() {
        super.onStart()
        // The ViewModel is fetched in every onStart, but the provider returns the same instance
        // for this activity. Observers already registered for this lifecycle owner are removed
        // first, so repeated onStart calls do not duplicate them.
        filterIssuesViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(FilterIssuesViewModel::class.java)

        filterIssuesViewModel.uiEvents.removeObservers(this)
        filterIssuesViewModel.uiEvents.observe(this, Observer {
            // Null emissions are skipped, so handle only ever receives a real UIAction.
            it?.let {
                handle(it)
            }
        })
    }

    override fun onStop() { super.onStop(); queryObserver?.dispose() }


    private fun handle(event: UIAction) {
        // Each navigation event maps to one action id in the filter graph. Any UIAction not listed
        // falls through to else and is ignored.
        when (event) {
            is NavigateUp ->
                Navigation.findNavController(binding.filterFrame).navigateUp()
            is NavigateToStatusFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_statusFilterFragment)
            is NavigateToAssigneeFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_assigneeFilterFragment)
            is NavigateToCategoryFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_categoryFilterFragment)
            is NavigateToDueDateFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_dueDateFilterFragment)
            is NavigateToCreatedFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_createdFilterFragment)
            is NavigateToClosedFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_closedFilterFragment)
            is NavigateToGeographyFilter ->
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_geographyFilterFragment)
            is ErrorDetails ->
                handleSnackBarMessage(event.message)
            is SetResultCanceled -> setResult(Activity.RESULT_CANCELED)
            is SetActivityResultAndFinish -> {
                val resultIntent = Intent()
                // The result carries only a boolean, true when the filter differs from the
                // default.
                previousState = filterIssuesViewModel.filterIssuesLiveData.value ?: previousState
                // The extra is true when the state is not the default. For example, a state that
                // isDefaultFilter() accepts gives false.
                val hasFilter = previousState.isDefaultFilter().not()
                resultIntent.putExtra("filterState", hasFilter)
                setResult(Activity.RESULT_OK, resultIntent)
                // setResult comes before finish so the caller receives RESULT_OK with this intent.
                finish()
            }
            else -> Unit
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Indexed by the ordinal of message.length, so that enum's order must match this array.
        // For example, ordinal 1 picks LENGTH_LONG, and an ordinal above 2 would throw.
        val snackbarLength = arrayOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)

        val snackbarBuilder: Snackbar = snackbarUtil.createSnackbar(
            message.toString(resources), snackbarLength[message.length.ordinal]
        )
        // A message with an action id is always shown indefinitely, whatever its length, so it
        // stays until the user acts on it. If message.action is null, tapping the action
        // dispatches nothing.
        message.actionId?.let { actionId ->
            snackbarBuilder.setDuration(Snackbar.LENGTH_INDEFINITE)
            snackbarBuilder.setAction(actionId) {
                message.action?.let {
                    // The action goes back through the view model, which may answer with another
                    // uiEvents emission.
                    filterIssuesViewModel.dispatch(it)
                }
            }
        }
        snackbarBuilder.show()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button is handled as a back press and consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // No transition animation when the activity pauses
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    /**
     * This name is passed to trackScreenViewed in onCreate.
     */
    override fun getCanonicalStringName(): String = "IssueFilterView"

}
