/*
 * Wraps a remote Maybe or Single as a shared Single that falls back to a default value. The first
 * read of value builds and stores the cached chain. Later reads reuse it until invalidate clears
 * it, so the next read subscribes to the source again.
 */
package com.obmenix.base.api

import io.reactivex.Maybe
import io.reactivex.Single

open class ApiCacheImpl<T>(private val source: Maybe<T>, val default: T) : ApiCache<T> {

    constructor(source: Single<T>, default: T) : this(source.toMaybe(), default)

    private var _observable: Single<T>? = null

    private val remoteSource: Maybe<T>
        get() = source.onErrorComplete()

    private val defaultSource: Maybe<T>
        get() = Maybe.just(default)

    /**
     * If the source fails or is empty, the default is emitted; if it emits, firstElement takes
     * that value and skips the default.
     */
    private val combinedSource: Single<T>
        get() = Maybe.concatArrayDelayError(remoteSource, defaultSource)
                     .firstElement()
                     .cache()
                     .toSingle()

    @get:Synchronized
    override val value: Single<T>
        get() {
            return _observable ?: run {
                val newObservable = combinedSource
                _observable = newObservable
                newObservable
            }
        }

    @Synchronized
    override fun invalidate() {
        _observable = null
    }
}
