package com.obmenix.base.rxbase

import io.reactivex.Observable

/**
 * Used to create side effects from actions and state
 * In base implementation is composable using [then]
 * (if you need to prioritize things).
 *
 * See: [ReduxMachine.sideEffects]
 *
 * @param Action: Type sent to the middleware
 * @param State: Type expected in the state observable
 */
fun <State,Action:Any> ((Observable<Action>,()->State) -> Observable<out Action>)
        .then  (other: ((Observable<Action>, ()->State) -> Observable<out Action>))
                : (Observable<Action>, ()->State) -> Observable<out Action> = { actions, state ->
    actions.flatMap { action -> Observable.concatArray(
        this(Observable.just(action), state),
        other(Observable.just(action), state)
    )}
}
