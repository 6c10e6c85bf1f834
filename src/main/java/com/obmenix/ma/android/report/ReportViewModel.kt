/*
 * Exposes report screen state to the UI: each LiveData field reads one slice of ReportState
 * through a lens, and one-off UI actions travel through uiEvents. Construction starts user and
 * session observation, then resets the step flow. Every published state goes through publish,
 * which also forwards a new single event when there is one.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class ReportViewModel @Inject constructor(
        store: ReduxStore<ReportState, PresenterAction>
) : ReduxViewModel<ReportState, PresenterAction>(store) {


    val busyStateLiveData: LiveData<Int>  = liveDataLens(ReportState.busyLens)

    /**
     * Written only by publish, which copies state.base.singleEvent here when it differs from the
     * current value.
     */
    val uiEvents                           = SingleLiveEvent<UIAction>()
    val synopsisStateLiveData              = liveDataLens(ReportState.synopsisLens)
    val submitInProgressStateLiveData      = liveDataLens(ReportState.submitLens)
    val locationStateLiveData              = liveDataLens(ReportState.locationViewLens)
    val imageStateLiveData                 = liveDataLens(ReportState.imageLens)
    val requestCategoryStateLiveData       = liveDataLens(ReportState.requestCategoryLens)
    val duplicateIssueStateLiveData        = liveDataLens(ReportState.duplicateIssueLens)
    val detailsStepLiveData                = liveDataLens(ReportState.categoryDetailsViewLens)
    val personalInformationStateLiveData   = liveDataLens(ReportState.personalInformationLens)
    val uiStateLiveData                    = liveDataLens(ReportState.uiStateLens)

    init {
        // Start observing user
        dispatch(ObserveUser())

        // Session observation starts right after user observation and before the step flow reset
        // below.
        dispatch(MembershipMachine.Actions.ObserveSession)

        // Make sure step flow is in the correct state
        dispatchAll(
                *arrayOf(
                        ForceReady,
                        InitReport
                ))
    }

    override fun publish(state: ReportState) {
        // The value is read before the superclass publishes. A later state that still carries the
        // same singleEvent therefore does not post it again, so observers see each event once per
        // change.
        val initiatingEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != initiatingEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }


}
