package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.report.ReportState

import io.reactivex.Observable

/**
 * Process the interactor actions and places them
 * back into cycle once complete
 */
internal class InteractorEffect(val effects: ReportEffects) :
    (Observable<PresenterAction>, () -> ReportState) -> Observable<PresenterAction> {


    /**
     *  Apply input function to [source]
     */
    override fun invoke(
        source: Observable<PresenterAction>,
        state: () -> ReportState
    ): Observable<PresenterAction> {
        // Only InteractorAction items are taken from the stream; other actions are dropped here.
        // flatMap lets several of them run at once, so their output can interleave.
        return with(source) {
            ofType(InteractorAction::class.java)
                .cast(InteractorAction::class.java)
                .flatMap(InteractorActionMapper(this@InteractorEffect, state))
        }
    }
}
