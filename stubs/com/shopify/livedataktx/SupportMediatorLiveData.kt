// Stands for Shopify's livedata-ktx library (com.shopify.livedataktx), which no registry serves:
// the mediator type that its operators return.
package com.shopify.livedataktx

import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData that the operators in this package (nonNull, map, distinct) return, so they
 * chain one after another.
 */
open class SupportMediatorLiveData<T> : MediatorLiveData<T>()
