/*
 * Reduces presenter actions into a CoreState slice that sits inside a larger state S and is
 * reached through the lens. The slice tracks the user name, a busy counter and a one-shot UI event
 * with a version number. The companion builds side-effect functions: each takes the action stream
 * and a state getter, keeps only one action class and maps each match to new actions. The busy
 * variants put BusyState before the mapped output and ReadyState after it, so the counter rises
 * and falls around the work.
 */
package com.obmenix.base.rxbase

import android.util.Log
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class CoreMachine<S>(override val lens: Lens<S, CoreState>) :
        LensMachine<S, CoreMachine.CoreState, PresenterAction>(lens) {

    data class CoreState(
            val user: String = "",
            val busy: Int = 0,
            val singleEvent: UIAction = NopSingleEvent(),
            val version: Int = 0
    )

    /**
     * Branch order matters: BusyState, ReadyState, ForceReady and ProvideUserName are tested
     * before the general UIAction case, so any of them that is also a UIAction never becomes the
     * single event.
     */
    override fun focusReduce(state: CoreState, action: PresenterAction): CoreState {
        return when (action) {
            is BusyState -> {
                // Each BusyState adds one and clears the pending single event, so nested work
                // stacks: two starts give busy 2.
                state.copy(busy = (state.busy + 1).apply { Log.d("redux", "reducer: busy: $this") }, singleEvent = NopSingleEvent())
            }
            is ReadyState -> {
                // The value is logged before it is clamped, so a second ReadyState from busy 1
                // logs -1 but stores 0.
                state.copy(busy = (state.busy - 1).apply { Log.d("redux", "reducer: ready $this") }.coerceAtLeast(0))
            }
            is ForceReady -> {
                state.copy(busy = 0)
            }
            is ProvideUserName -> {
                state.copy(user = action.username)
            }
            is UIAction -> {
                // Raising version on every UI action keeps two equal events from producing equal
                // states.
                state.copy(singleEvent = action, version = state.version + 1)
            }
            else -> {
                state
            }
        }
    }

    companion object {

        fun <T, N : PresenterAction> sideEffectForAction(type: Class<N>, mapper: (N, () -> T) -> Observable<PresenterAction>): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state -> actions.ofType(type).flatMap { mapper(it, state) } }

        /**
         * Only an action followed by 500 ms with no newer action of that type gets mapped.
         */
        fun <T, N : PresenterAction> debounceSideEffectForAction(type: Class<N>, mapper: (N, () -> T) -> Observable<PresenterAction>): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state -> actions.ofType(type).debounce(500, TimeUnit.MILLISECONDS).flatMap { mapper(it, state) } }

        /**
         * concatArray subscribes to its sources in order, so ReadyState is emitted only after the
         * mapper's observable completes.
         */
        fun <T, N : PresenterAction> busyWrap(type: Class<N>, mapper: (N, () -> T) -> Observable<PresenterAction>) =
                sideEffectForAction(type) { action, state ->
                    Observable.concatArray(
                            BusyState(action).toObservable(),
                            mapper(action, state),
                            ReadyState(action).toObservable()
                    )
                }

        /**
         * The busy bracketing is the same as above, but it runs only on the debounced actions.
         */
        fun <T, N : PresenterAction> debounceBusyWrap(type: Class<N>, mapper: (N, () -> T) -> Observable<PresenterAction>) =
                debounceSideEffectForAction(type) { action, state ->
                    Observable.concatArray(
                            BusyState(action).toObservable(),
                            mapper(action, state),
                            ReadyState(action).toObservable()
                    )
                }
    }

}
