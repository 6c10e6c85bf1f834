/*
 * Reacts to each emitted user-state string by reading the current issue-information state and
 * choosing a navigation action. The string's content is not read; only its arrival triggers the
 * choice.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ObserveUserStateMapper(val stateProvider:()-> IssueInformationState) : Function<String, ObservableSource<out PresenterAction>> {

  override fun apply(t: String): ObservableSource<out PresenterAction> {
    val state = stateProvider()
    // Order matters: a private issue navigates up even when it has an id. Otherwise any id other
    // than -1 reloads that issue, so issueId 42 gives ShowIssueWithId(42, true, false), and -1
    // gives Nop.
    return when {
      state.isPrivateIssue -> NavigateUp.toObservable()
      state.issueId != -1 -> ShowIssueWithId(stateProvider().issueId, true, false).toObservable()
      else -> Nop().toObservable()
    }
  }

}
