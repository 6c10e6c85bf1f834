package com.obmenix.base.rxbase

import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import io.reactivex.Observable

/**
 * A side effect: reads the action stream and the current state, emits new actions.
 */
typealias SideEffect<S, A> = (Observable<A>, () -> S) -> Observable<out A>

/**
 * Describes how a state S is reduced by actions A and which side effects the actions start.
 * Machines are joined with [compose]; the base machine reduces nothing and starts nothing.
 */
open class ReduxMachine<S, A> {

    /**
     * Returns the state that follows [state] once [action] is applied.
     */
    open fun reduce(state: S, action: A): S = state

    /**
     * The side effects this machine runs over the action stream.
     */
    open fun sideEffects(): List<SideEffect<S, A>> = listOf()

    /**
     * A machine that reduces with this machine first and [other] second, and runs the side
     * effects of both (this machine's first).
     */
    infix fun compose(other: ReduxMachine<S, A>): ReduxMachine<S, A> {
        val first = this
        return object : ReduxMachine<S, A>() {
            override fun reduce(state: S, action: A): S = other.reduce(first.reduce(state, action), action)

            override fun sideEffects(): List<SideEffect<S, A>> = first.sideEffects() + other.sideEffects()
        }
    }

    /**
     * Runs [node] for each action of type [e]; its actions are emitted as they come.
     */
    fun <T, N : PresenterAction> sideEffectForAction(e: Class<N>, node: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            { actions, state -> actions.ofType(e).flatMap { node(it, state) } }

    /**
     * Like [sideEffectForAction], with a BusyState before and a ReadyState after the actions of
     * [node], so the busy counter stays raised while it runs.
     */
    fun <T, N : PresenterAction> busyWrap(e: Class<N>, node: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            sideEffectForAction(e) { action: N, state: () -> T ->
                Observable.concatArray<PresenterAction>(
                        BusyState(action).toObservable(),
                        node(action, state),
                        ReadyState(action).toObservable())
            }

    /**
     * [sideEffectForAction] for the action type N, over the state X.
     */
    @JvmName("sideEffectForActionOf")
    inline fun <reified N : PresenterAction, X> sideEffectForAction(noinline node: (N, () -> X) -> Observable<out PresenterAction>): SideEffect<X, PresenterAction> =
            sideEffectForAction(N::class.java, node)

    /**
     * [busyWrap] for the action type N, over the state X.
     */
    @JvmName("busyWrapOf")
    inline fun <reified N : PresenterAction, X> busyWrap(noinline node: (N, () -> X) -> Observable<out PresenterAction>): SideEffect<X, PresenterAction> =
            busyWrap(N::class.java, node)
}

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
