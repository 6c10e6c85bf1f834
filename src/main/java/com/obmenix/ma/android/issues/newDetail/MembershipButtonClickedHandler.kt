/*
 * Turns a membership-button click into the action that shows the membership picker, returned as an
 * Observable of presenter actions. The handler is a stateless object, so one instance serves every
 * click.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.MembershipButtonClicked
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

object MembershipButtonClickedHandler : (MembershipButtonClicked, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: MembershipButtonClicked, stateProvider: () -> IssueInformationState) :Observable<PresenterAction> {
    return ShowMembershipPicker.toObservable()
  }


}
