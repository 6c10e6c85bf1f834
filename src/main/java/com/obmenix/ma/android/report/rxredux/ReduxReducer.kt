package com.obmenix.ma.android.report.rxredux

/**
 * Pure reduction of a state S by an action A.
 */
interface ReduxReducer<S, A> {
    fun reduce(state: S, action: A): S
}
