// Stands for the RxRedux library (com.freeletics.rxredux: reduxStore), which no registry serves.
// Written from its one caller, com.obmenix.base.rxbase.ReduxStore.
package com.freeletics.rxredux

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * A Redux store over [actions]: emits [initialState], then the state after each action, where each
 * state is [reducer] applied to the previous state and the action. Every reduced action is then
 * handed to each side effect (which also reads the current state); the actions the side effects emit
 * are reduced and handed on in the same way. Actions are processed one at a time, in arrival order,
 * whatever thread they come from. An error in the reducer, the upstream or a side effect ends the
 * store with that error; the store completes when [actions] completes.
 */
fun <S : Any, A : Any> reduxStore(
        actions: Observable<A>,
        initialState: S,
        sideEffects: List<(Observable<A>, () -> S) -> Observable<out A>>,
        reducer: (S, A) -> S
): Observable<S> = Observable.create { emitter ->
    val disposables = CompositeDisposable()
    emitter.setDisposable(disposables)

    val state = AtomicReference(initialState)
    val stateAccessor: () -> S = { state.get() }
    val reducedActions = PublishSubject.create<A>()
    val queue = ConcurrentLinkedQueue<A>()
    val pending = AtomicInteger()

    fun fail(error: Throwable) {
        disposables.dispose()
        emitter.tryOnError(error)
    }

    // Queue and drain: whichever thread finds the store idle processes the queue until it is empty,
    // so reducing, emitting and forwarding to the side effects never overlap.
    fun dispatch(action: A) {
        queue.offer(action)
        if (pending.getAndIncrement() != 0) return
        do {
            val next = queue.poll()
            if (next != null && !emitter.isDisposed) {
                try {
                    state.set(reducer(state.get(), next))
                } catch (e: Throwable) {
                    fail(e)
                    return
                }
                emitter.onNext(state.get())
                reducedActions.onNext(next)
            }
        } while (pending.decrementAndGet() != 0)
    }

    emitter.onNext(initialState)

    sideEffects.forEach { sideEffect ->
        disposables.add(sideEffect(reducedActions, stateAccessor).subscribe({ dispatch(it) }, { fail(it) }))
    }
    disposables.add(actions.subscribe({ dispatch(it) }, { fail(it) }, {
        disposables.dispose()
        emitter.onComplete()
    }))
}
