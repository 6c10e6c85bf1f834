package com.obmenix.base.api

import io.reactivex.Single

/**
 * A value fetched once from the server and then served from memory.
 */
interface ApiCache<T> {

    /**
     * Reads after the first fetch share the held value until invalidate is called.
     */
    val value: Single<T>

    /**
     * Drops the held value, so the next read fetches again.
     */
    fun invalidate()
}
