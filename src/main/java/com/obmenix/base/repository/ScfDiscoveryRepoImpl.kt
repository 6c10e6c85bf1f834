/*
 * Builds repositories for resources whose URLs are listed in an SCF discovery document. The base
 * class caches that document, which is fetched from the SCF service on the io scheduler with
 * DiscoveryLinks() as its default. Each getter looks up one URL key in the document and wraps the
 * matching service call in a cache or repository. All of these calls go through fetch, which skips
 * the request when the URL is blank. Each getter builds a new wrapper on every call.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.objects.DiscoveryLinks
import com.obmenix.base.api.objects.MobileAppConfigResponse
import com.obmenix.base.api.objects.RemoteStrings
import com.obmenix.base.util.withRetry

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The discovery Single for the superclass cache is built at construction; scf is kept as a
 * property because the per-key requests below also need it.
 */
class ScfDiscoveryRepoImpl(val scf: SCFService) :
    DiscoveryRepoImpl(
        ApiCacheImpl(
            scf
                .discovery()
                .subscribeOn(Schedulers.io())
                .withRetry(RETRIES),
            DiscoveryLinks()
        )
    ),
    ScfDiscoveryRepo {

    companion object {
        const val RETRIES = 1
    }

    override fun getMobileStrings(): RemoteStringsRepo =
        RemoteStringsRepoImpl(
            fetch("strings_mobile_url", RemoteStrings()) {
                scf.apiTranslations(it)
                    .subscribeOn(Schedulers.io())
                    .withRetry(RETRIES)
            }
        )

    override fun getApiV2Discovery(): DiscoveryRepo =
        DiscoveryRepoImpl(ApiCacheImpl(
            fetch("api_v2_discovery_url", DiscoveryLinks()) {
                scf.apiV2Discovery(it)
                    .subscribeOn(Schedulers.io())
                    .withRetry(RETRIES)
            },
            DiscoveryLinks()
        ))

    /**
     * One default instance serves twice: as the result when the URL is blank and as the cache's
     * own default value.
     */
    override fun getMobileAppConfig(): ApiCache<MobileAppConfigResponse> {
        val default: MobileAppConfigResponse = MobileAppConfigResponse()
        return ApiCacheImpl(
            fetch("mobile_app_config", default) {
                scf.mobileAppConfigSingle(it)
                    .subscribeOn(Schedulers.io())
                    .withRetry(RETRIES)
            },
            default
        )
    }

    // Looks up the url for key in discovery; a blank url yields the default instead of a request.
    fun <T> fetch(key: String, default: T, block: (String) -> Single<T>): Single<T> =
        fetch(key, "").flatMap {
            // For example, if the looked-up URL is "   ", takeIf yields null, so block is never
            // called and Single.just(default) is returned.
            it.takeIf { it.isNotBlank() }?.let { block(it) } ?: Single.just(default)
        }

}
