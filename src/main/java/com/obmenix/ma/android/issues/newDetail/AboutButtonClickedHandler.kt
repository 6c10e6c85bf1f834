/*
 * Turns an about-button click into the presenter action that launches the about screen, returned
 * as an Observable of presenter actions. The handler is a stateless object, so one instance serves
 * every click.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

object AboutButtonClickedHandler : (AboutButtonClicked, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: AboutButtonClicked, stateProvider: () -> IssueInformationState): Observable<PresenterAction> {
    return LaunchAboutActivity.toObservable()
  }
}
