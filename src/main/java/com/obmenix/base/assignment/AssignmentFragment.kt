/*
 * Hosts the assignee picker: a search field, a list of users and a visibility bottom sheet, all
 * driven by one AssignmentViewModel taken from the activity. Each onStart builds the adapter and
 * sheet, observes assignmentState and turns search text into Query actions, and each onStop ends
 * both. Every emitted state goes through render, which pushes the query back into the search
 * field, the choices to the adapter and the assignee-changed flag to the sheet. The host activity
 * has to implement both AssignmentFragmentComponentProvider and AssignmentViewModelProvider, or
 * the casts throw ClassCastException.
 */
package com.obmenix.base.assignment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxSearchView
import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine.Actions.Query
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.objects.Issue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.frag_assignment.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssignmentFragment : Fragment() {

    companion object {
        fun newInstance(issue: Issue): AssignmentFragment {
            val fragment = AssignmentFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("issue_bundle", issue)
            }
            return fragment
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var assignmentViewModel: AssignmentViewModel
    private lateinit var assignmentVisibilitySheet: AssignmentVisibilityDialog
    private lateinit var assigneesAdapter: AssigneeAdapter
    private lateinit var disposables: CompositeDisposable

    /**
     * Injection happens before super.onAttach, and the cast throws ClassCastException if the
     * activity does not implement the provider.
     */
    override fun onAttach(context: Context) {
        (activity as AssignmentFragmentComponentProvider)
                .provideAssignmentFragmentComponent(requireActivity())
                .inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_assignment, container, false) as ViewGroup
    }

    override fun onStart() {
        super.onStart()

        disposables = CompositeDisposable()

        assignmentViewModel = (requireActivity() as AssignmentViewModelProvider).provideAssignmentViewModel()
        assignmentVisibilitySheet = AssignmentVisibilityDialog(assignmentViewModel)
        setupRecyclerView()
        assignmentViewModel.assignmentState.observe(viewLifecycleOwner, Observer { assignmentState: AssignmentState? ->
            assignmentState?.let { render(it) }
        })

        // skipInitialValue drops the text already in the field when the subscription starts, so
        // starting the screen dispatches no Query. Later edits are debounced by 200 ms and
        // delivered on the main thread.
        val search = RxSearchView.queryTextChanges(searchView).skipInitialValue()
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    assignmentViewModel.dispatch(Query(it))
                }

        disposables.add(search)
    }

    override fun onStop() {
        super.onStop()
        // Ends the search subscription and the state observer while stopped; both are added
        // again in onStart.
        disposables.clear()
        assignmentViewModel.assignmentState.removeObservers(viewLifecycleOwner)
    }

    private fun setupRecyclerView() {
        val unassignedLabel = getString(R.string.assignment_unassigned)
        // The adapter starts empty and is filled by the first render.
        assigneesAdapter = AssigneeAdapter(unassignedLabel, mutableListOf(), assignmentViewModel)

        assignees.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = assigneesAdapter
        }
    }

    private fun render(assignmentState: AssignmentState) {
        // Passing false only sets the text and does not submit it.
        searchView.setQuery(assignmentState.query, false)
        assigneesAdapter.render(assignmentState)
        assignmentVisibilitySheet.renderVisibility(assignmentState, childFragmentManager)
    }

}
