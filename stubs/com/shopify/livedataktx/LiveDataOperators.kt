// Stands for Shopify's livedata-ktx library (com.shopify.livedataktx), which no registry serves:
// the operators nonNull, map and distinct, as com.obmenix.base.rxbase.ReduxViewModel chains them.
package com.shopify.livedataktx

import androidx.lifecycle.LiveData

/**
 * Passes on every value of this LiveData except null.
 */
fun <T> LiveData<T>.nonNull(): SupportMediatorLiveData<T> {
    val result = SupportMediatorLiveData<T>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}

/**
 * Passes on [mapper] applied to every value of this LiveData.
 */
fun <T, R> SupportMediatorLiveData<T>.map(mapper: (T) -> R): SupportMediatorLiveData<R> {
    val result = SupportMediatorLiveData<R>()
    result.addSource(this) { value -> result.value = mapper(value) }
    return result
}

/**
 * Passes on a value only when it differs (by equals) from the last value passed on; the first
 * value always passes.
 */
fun <T> SupportMediatorLiveData<T>.distinct(): SupportMediatorLiveData<T> {
    val result = SupportMediatorLiveData<T>()
    var hasValue = false
    var last: T? = null
    result.addSource(this) { value ->
        if (!hasValue || last != value) {
            hasValue = true
            last = value
            result.value = value
        }
    }
    return result
}
