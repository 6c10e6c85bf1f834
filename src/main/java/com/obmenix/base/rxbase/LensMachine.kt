package com.obmenix.base.rxbase

import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

/**
 * A [ReduxMachine] builder that specializes its state. In other words, A LensMachine
 * is A machine that describes reductions and effects for a specific _focus_
 * that is embedded in some larger [ReduxMachine].
 *
 * @see [ReduxMachine]
 */
abstract class LensMachine<S, T, A>(open val lens: Lens<S,T>) : ReduxMachine<S, A>() {
    /**
     * Override [focusReduce] to implement
     *  reductions specific to your focus type.
     *
     * @see [ReduxMachine.reduce]
     */
    open fun focusReduce (state: T, action: A): T = state

    /**
     * Override [focusEffects] to implement side effects specific to your focus
     * type.
     *
     * @see [ReduxMachine.sideEffects] for more on side effect signature
     */
    open fun focusEffects(): List<SideEffect<T, A>> = listOf()

    /**
     * Override [reduce] using the lens.
     *
     * @see [ReduxMachine.reduce] for more.
     */
    override fun reduce (state: S, action: A): S =
        lens.set(state, focusReduce(lens.get(state), action))

    /**
     * Override [sideEffects] by mapping each focus effect onto the parent state through the lens.
     *
     * @see [ReduxMachine.sideEffects] for more.
     */
    override fun sideEffects(): List<SideEffect<S, A>> =
        focusEffects().map {
            { actions, state ->
                it(actions) { lens.get(state()) }
            }
        }

    /**
     * [ReduxMachine.sideEffectForAction] over the focus state.
     */
    @JvmName("focusSideEffectForAction")
    fun <N : PresenterAction> sideEffectForAction(type: Class<N>, mapper: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            sideEffectForAction<T, N>(e = type, node = mapper)

    /**
     * [ReduxMachine.busyWrap] over the focus state.
     */
    @JvmName("focusBusyWrap")
    fun <N : PresenterAction> busyWrap(type: Class<N>, mapper: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            busyWrap<T, N>(e = type, node = mapper)

    /**
     * The side effect for actions of this class, over the focus state.
     */
    @JvmName("focusSideEffectForClass")
    fun <N : PresenterAction> Class<N>.sideEffectForAction(mapper: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            sideEffectForAction<T, N>(e = this, node = mapper)

    /**
     * [sideEffectForAction] for the action type N, over the focus state.
     */
    @JvmName("focusSideEffectForActionOf")
    inline fun <reified N : PresenterAction> sideEffectForAction(noinline mapper: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            sideEffectForAction(N::class.java, mapper)

    /**
     * [busyWrap] for the action type N, over the focus state.
     */
    @JvmName("focusBusyWrapOf")
    inline fun <reified N : PresenterAction> busyWrap(noinline mapper: (N, () -> T) -> Observable<out PresenterAction>): SideEffect<T, PresenterAction> =
            busyWrap(N::class.java, mapper)
}
