/*
 * Shows the issues in the shared report view model's duplicate state, one row each, and lets the
 * user vote or unvote an issue, open its detail, or confirm the step with the Next button. Dagger
 * injection in onCreate supplies the factory that onViewCreated needs to fetch the activity-scoped
 * ReportViewModel and observe its duplicate state. Every emission rebuilds all rows through
 * renderView. User actions leave only as actions dispatched to that view model, and the Next
 * button is bound in onStart and unbound in onStop.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.dagger.report.ReportActivityModule

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.threeten.bp.format.FormatStyle

class DuplicateIssueStep : Fragment() {

  /**
   * Fetched with the activity as scope, so it is the same instance that anything else asking this
   * activity's provider receives.
   */
  private lateinit var reportViewModel: ReportViewModel
  @Inject lateinit var statusColor: StatusColor
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  private var buttonDisposable: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before onViewCreated, which reads viewModelFactory; throws if the fragment has no
    // activity yet.
    application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!)).reportStepperComponent().inject(this)
  }

  fun application(): MyApplication = context!!.applicationContext as MyApplication


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_step_duplicates, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)
    // Tied to the view lifecycle so the observer stops when the view is destroyed; null states are
    // ignored.
    reportViewModel.duplicateIssueStateLiveData.observe(viewLifecycleOwner, Observer {
      it?.let(::renderView)
    })
  }

  override fun onStart() {
    super.onStart()
    // The throttled handler reads reportViewModel only on click, by which time the assignment
    // in onViewCreated has run.
    buttonDisposable = requireView().findViewById<View>(R.id.duplicateNextButton).throttle {
      reportViewModel.dispatch(ConfirmStep(ReportState.Step.Duplicates))
    }
  }

  override fun onStop() {
    super.onStop()
    // Drops the click handler while stopped; onStart installs a fresh one each time the fragment
    // starts again.
    requireView().findViewById<View>(R.id.duplicateNextButton).setOnClickListener(null)
  }

  private fun renderView(duplicateIssueState: DuplicateIssueState) {
    // Each render starts from an empty container, so a re-emitted state replaces the rows instead
    // of appending to them.
    requireView().findViewById<LinearLayout>(R.id.duplicateIssueListContainer).removeAllViews()
    // Requires the host to be a ReportActivity; an empty list is not reported.
    if (duplicateIssueState.duplicateIssueList.isNotEmpty()) {
      (activity as ReportActivity).trackDuplicateIssues(duplicateIssueState.duplicateIssueList.size)
    }
    duplicateIssueState.duplicateIssueList.forEach {
      // The container is passed only for layout parameters; the row is attached later by addView.
      val dupeIssueView = LayoutInflater.from(context).inflate(R.layout.stepper_duplicate_issue_row,
              requireView().findViewById<LinearLayout>(R.id.duplicateIssueListContainer),
              false)
      val summaryTv = dupeIssueView.findViewById<TextView>(R.id.duplicate_issue_summary)
      val addressTv = dupeIssueView.findViewById<TextView>(R.id.duplicate_issue_address)
      val statusTv = dupeIssueView.findViewById<TextView>(R.id.duplicate_issue_status)
      val descTv = dupeIssueView.findViewById<TextView>(R.id.duplicate_issue_desc)
      val createdAtTv = dupeIssueView.findViewById<TextView>(R.id.duplicate_issue_date)
      val voteBtn = dupeIssueView.findViewById<CheckBox>(R.id.row_iss_votes_btn)
      val statusColorIv = dupeIssueView.findViewById<ImageView>(R.id.status_dot)

      // Set before the listener is attached, so restoring the saved vote does not dispatch a
      // VoteIssue or UnVoteIssue.
      voteBtn.isChecked = it.isVotedBefore

      // Each row's lambda captures its own issue, so a toggle votes or unvotes only that issue.
      voteBtn.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          reportViewModel.dispatch(VoteIssue(it))
        } else {
          reportViewModel.dispatch(UnVoteIssue(it))
        }
      }
      dupeIssueView.setOnClickListener { _ ->
        reportViewModel.dispatch(ShowIssueDetail(it))
      }

      summaryTv.text = it.summary
      addressTv.text = it.address
      statusTv.text = it.status
      descTv.text = it.description
      val dupeIssueString = activity!!.getString(R.string.rpt_duplicate_issue_date)
      // The localized template receives the creation time formatted in the short date-time style.
      val createdAt = String.format(dupeIssueString, it.localCreatedAt().dateTime(FormatStyle.SHORT))
      createdAtTv.text = createdAt
      // The dot drawable is tinted with the colour that StatusColor maps to the issue's status
      // text.
      statusColorIv.setImageDrawable(DisplayService.tintColor(context, R.drawable.status_dot, statusColor.getStatusColor(it.status)))
      requireView().findViewById<LinearLayout>(R.id.duplicateIssueListContainer).addView(dupeIssueView)
    }
  }
}
