/*
 * Answers a flag-issue menu selection by fetching the issue from the machine's repository and
 * mapping the result to one presenter action. The mapping is done by FlagIssueResponseMapper. The
 * Single becomes an Observable to fit the handler signature the click handlers share.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

/**
 * FlagIssueResponseMapper reads machine through this handler to call foldResponse, so the field
 * must stay reachable from it.
 */
class FlagIssueItemSelectedHandler(val machine: IssueInformationMachine) : (FlagIssueItemSelected, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: FlagIssueItemSelected, stateProvider: () -> IssueInformationState): Observable<PresenterAction> {
    return machine.issueDetailRepository.getIssue().map(FlagIssueResponseMapper(this)).toObservable()
  }
}
