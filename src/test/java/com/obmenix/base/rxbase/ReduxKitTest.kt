/*
 * Exercises the redux kit. A ReduxMachine pairs reduce with side effects, each mapping an action
 * stream and a state getter to new actions. compose chains two machines, and busyWrap brackets one
 * action type's effect with BusyState and ReadyState. CoreMachine keeps a busy counter and
 * versioned single events in CoreState. ReduxStore reduces input actions, emits states and feeds
 * effect outputs back as input. A Lens picks the part of a larger state that CoreMachine or a
 * LensMachine works on.
 */
package com.obmenix.base.rxbase

import android.app.Application
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ping carries nothing and triggers the busyWrap effects; Said carries the text the effects emit.
 */
internal object Ping : InteractorAction()
internal data class Said(val text: String) : PresenterAction()

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReduxKitTest {
    /**
     * reduce appends s whatever the action. The one effect maps each action to Said of s plus the
     * state read through the getter.
     */
    private fun appending(s: String) = object : ReduxMachine<String, PresenterAction>() {
        override fun reduce(state: String, action: PresenterAction) = state + s
        override fun sideEffects(): List<SideEffect<String, PresenterAction>> =
                listOf { actions, st -> actions.map { Said(s + st()) } }
    }

    /**
     * An identity lens, so CoreMachine works on a bare CoreState.
     */
    private val core = CoreMachine(Lens<CoreState, CoreState>({ it }, { _, v -> v }))
    /**
     * Folds the actions in order through reduce, starting from a fresh CoreState.
     */
    private fun after(vararg actions: PresenterAction) = actions.fold(CoreState()) { s, a -> core.reduce(s, a) }

    @Test
    fun composeReducesLeftThenRightAndKeepsBothEffectsInOrder() {
        val m = appending("a") compose appending("b")
        // "x" + "a" + "b": the left machine reduces first.
        assertEquals("xab", m.reduce("x", Ping))
        // Each effect runs on one Ping with state "s"; a's output comes before b's.
        assertEquals(listOf(Said("as"), Said("bs")), m.sideEffects().map { it(Observable.just(Ping)) { "s" }.blockingFirst() })
    }

    @Test
    fun busyWrapBracketsOnlyItsActionType() {
        // Said("other") is passed over; Ping gives BusyState, the inner Said built with state 7,
        // then ReadyState.
        val effect = ReduxMachine<Int, PresenterAction>().busyWrap<Ping, Int> { _, s -> Said("n${s()}").toObservable() }
        assertEquals(listOf(BusyState(Ping), Said("n7"), ReadyState(Ping)),
                effect(Observable.just(Said("other"), Ping)) { 7 }.toList().blockingGet())
    }

    @Test
    fun busyCountNestsStopsAtZeroAndForceReadyDropsAll() {
        assertEquals(2, after(BusyState(Ping), BusyState(Ping)).busy)
        // A ReadyState at zero stays at zero, so the BusyState after it gives 1.
        assertEquals(1, after(ReadyState(Ping), BusyState(Ping)).busy)
        assertEquals(0, after(BusyState(Ping), BusyState(Ping), ForceReady).busy)
    }

    @Test
    fun uiActionsBecomeVersionedSingleEventsThatBusyClears() {
        val e = ErrorDetails("x")
        val s = after(e, e)
        // Each ErrorDetails bumps the version, even a repeat of an equal one: two give version 2.
        assertEquals(e to 2, s.singleEvent to s.version)
        // A BusyState replaces the pending single event with NopSingleEvent.
        assertEquals(NopSingleEvent(), core.reduce(s, BusyState(Ping)).singleEvent)
    }

    data class St(val core: CoreState = CoreState(), val log: List<String> = emptyList())

    @Test
    fun storeFeedsEffectActionsBackAndLensEffectsSeeTheirFocus() {
        val logMachine = object : LensMachine<St, List<String>, PresenterAction>(Lens({ it.log }, { s, v -> s.copy(log = v) })) {
            override fun focusReduce(state: List<String>, action: PresenterAction) = if (action is Said) state + action.text else state
            // s() reads the focused log, so each Ping reports how many entries the log held when
            // it was handled.
            override fun focusEffects() = listOf(busyWrap<Ping> { _, s -> Said("seen ${s().size}").toObservable() })
        }
        /**
         * CoreMachine's lens focuses on core and logMachine's on log, so both reduce the same St.
         */
        val store = ReduxStore(St(), CoreMachine(Lens<St, CoreState>({ it.core }, { s, v -> s.copy(core = v) })) compose logMachine)
        val states = store.state.test()
        store.input.accept(Ping)
        store.input.accept(Ping)
        states.awaitCount(7)
        /**
         * The extra wait lets any stray emission arrive, so the exact list below would catch it.
         */
        Thread.sleep(100)
        /**
         * Initial (0,0); each Ping then gives BusyState (busy 1), Said (log grows) and ReadyState
         * (busy 0). The Pings themselves add no entry.
         */
        assertEquals(listOf(0 to 0, 1 to 0, 1 to 1, 0 to 1, 1 to 1, 1 to 2, 0 to 2), states.values().map { it.core.busy to it.log.size })
        /**
         * The first Ping sees an empty log; the second sees the entry from the first Said.
         */
        assertEquals(listOf("seen 0", "seen 1"), states.values().last().log)
    }
}
