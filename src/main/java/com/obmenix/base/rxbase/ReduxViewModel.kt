/*
 * Connects a ReduxStore to the Android view layer: actions passed to dispatch, dispatchAll or
 * input go through a private relay into the store's input, and every state the store emits is set
 * on the main thread into a LiveData that liveDataLens maps into focused, de-duplicated values.
 * Both subscriptions are made in the constructor and disposed in onCleared.
 */
package com.obmenix.base.rxbase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.obmenix.base.util.functional.Lens
import com.shopify.livedataktx.SupportMediatorLiveData
import com.shopify.livedataktx.distinct
import com.shopify.livedataktx.map
import com.shopify.livedataktx.nonNull

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

open class ReduxViewModel<STATE : Any, ACTION : Any>(store : ReduxStore<STATE,ACTION>) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val inputRelay : Relay<ACTION> = PublishRelay.create()

    private val stateLiveData = MutableLiveData<STATE>()

    val input : Consumer<ACTION> = inputRelay

    init {
        // Every action accepted by inputRelay is passed on to store.input, since a Relay is also a
        // Consumer.
        disposables.add(inputRelay.subscribe(store.input))
        // Reading store.state here builds its lazy stream when this view model is constructed.
        disposables.add(store.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publish(it) })
    }

    override fun onCleared() {
        super.onCleared()
        // After clear, actions no longer reach the store and states no longer reach stateLiveData.
        disposables.clear()
    }

    fun dispatch(action : ACTION) {
        input.accept(action)
    }

    fun dispatchAll(vararg actions : ACTION) {
        actions.asList().forEach { input.accept(it) }
    }

    open fun publish(state : STATE) {
        stateLiveData.value = state
    }


    /**
     * If there is a focus in the machine, and the state reflects that focus, then the
     * focus can be transformed into a live data value that reflects that state
     */
    protected fun <T> liveDataLens(lens: Lens<STATE,T>) : SupportMediatorLiveData<T> = stateLiveData
            .nonNull()
            .map { lens.get(it) }
            .distinct()
}
