/*
 * Reads discovery links from a cache and resolves a named link, falling back to a supplied
 * default.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.objects.DiscoveryLinks

import io.reactivex.Single

open class DiscoveryRepoImpl(
    var apiCache: ApiCache<DiscoveryLinks>,
) : DiscoveryRepo {
    override val value: Single<DiscoveryLinks>
        get() = apiCache.value

    override fun fetch(key: String, default: String):
            Single<String> = apiCache
        .value
        .map { links ->
            links.links[key]
                .run {
                    // Covers a missing key as well as an empty or whitespace value, so a value of
                    // "  " returns the default.
                    if (isNullOrBlank()) {
                        default
                    } else {
                        this
                    }
                }
        }
}
