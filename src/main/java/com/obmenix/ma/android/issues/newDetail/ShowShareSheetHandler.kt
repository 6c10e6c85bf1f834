/*
 * Answers a share request by fetching the issue from the machine's repository and mapping the
 * result into one presenter action through ShareSheetResponseMapper. The result is emitted as an
 * Observable to fit the shared handler signature.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

class ShowShareSheetHandler(val machine: IssueInformationMachine) : (ShowShareSheet, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: ShowShareSheet, stateProvider: () -> IssueInformationState): Observable<PresenterAction> {
    return machine.issueDetailRepository.getIssue().map(ShareSheetResponseMapper(this)).toObservable()
  }
}
