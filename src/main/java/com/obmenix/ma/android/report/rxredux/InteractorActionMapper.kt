/*
 * Brackets the handling of one interactor action with markers: a busy action for it, then whatever
 * the effects' dispatch emits for it, then a ready action.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.util.mapError
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.report.ReportState

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InteractorActionMapper(
    private val owner: InteractorEffect,
    private val state: () -> ReportState
) : Function<InteractorAction, ObservableSource<out PresenterAction>> {

    override fun apply(it: InteractorAction): ObservableSource<out PresenterAction> {
        // concatArray subscribes to each source only after the one before completes, so ready
        // follows the end of dispatch; state() is read once, when apply builds the arguments.
        return Observable.concatArray(
            BusyState(it).toObservable(),
            owner.effects.realDispatch(state(), it).mapError(),
            ReadyState(it).toObservable()
        )
    }

}
