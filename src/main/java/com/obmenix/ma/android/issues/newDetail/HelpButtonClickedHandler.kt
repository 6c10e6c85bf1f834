/*
 * Turns a help-button click into the presenter action that launches the help screen, returned as
 * an Observable of presenter actions. The handler is a stateless object, so one instance serves
 * every click.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

object HelpButtonClickedHandler : (HelpButtonClicked, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: HelpButtonClicked, stateProvider: () -> IssueInformationState): Observable<PresenterAction> {
    return LaunchHelpActivity.toObservable()
  }
}
