/*
 * Adapts a ReduxReducer and ReduxEffects pair to the shared ReduxMachine base. reduce forwards
 * each state and action to the reducer, and sideEffects returns the effects property of the
 * ReduxEffects object.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.SideEffect
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.report.ReportState

/**
 * The report stepper's machine: reductions come from [reducer], side effects from [effects].
 */
class ReportMachine(
    private val reducer: ReduxReducer<ReportState, PresenterAction>,
    private val effects: ReduxEffects<ReportState, PresenterAction>
) : ReduxMachine<ReportState, PresenterAction>() {

    override fun reduce(state: ReportState, action: PresenterAction): ReportState =
        reducer.reduce(state, action)

    override fun sideEffects(): List<SideEffect<ReportState, PresenterAction>> = effects.effects
}
