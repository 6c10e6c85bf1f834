package com.obmenix.base.api

import com.obmenix.base.api.objects.DiscoveryLinks

import io.reactivex.Single

/**
 * The links of a discovery document, looked up by key.
 */
interface DiscoveryRepo {

    /**
     * The whole discovery document; fetch reads single links out of it.
     */
    val value: Single<DiscoveryLinks>

    /**
     * The link under key, or default when it is missing or blank.
     */
    fun fetch(key: String, default: String): Single<String>
}
