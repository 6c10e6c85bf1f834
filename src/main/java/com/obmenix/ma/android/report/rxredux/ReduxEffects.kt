package com.obmenix.ma.android.report.rxredux

import io.reactivex.Observable

/**
 * The side effects of a machine: each reads the action stream and the current state and emits new
 * actions.
 */
interface ReduxEffects<S, A> {
    /**
     * Each effect gets a state getter rather than a fixed state, so it reads the state at the
     * moment it needs it.
     */
    val effects: List<(Observable<A>, () -> S) -> Observable<out A>>
}
