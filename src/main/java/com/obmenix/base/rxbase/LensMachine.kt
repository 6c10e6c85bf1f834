package com.obmenix.base.rxbase

import com.obmenix.base.util.functional.Lens

/**
 * A [ReduxMachine] builder that specializes its state. In other words, A LensMachine
 * is A machine that describes reductions and effects for a specific _focus_
 * that is embedded in some larger [ReduxMachine].
 *
 * @see [ReduxMachine]
 */
abstract class LensMachine<S : Any, T : Any, in A : Any>(open val lens: Lens<S,T>) : ReduxMachine<S, A>() {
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
}
