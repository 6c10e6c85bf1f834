package com.obmenix.base.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device parameters (device_id, device_os, device_name) to the query of every request.
 */
class DeviceParamIntercepter(private val deviceParams: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
        // setQueryParameter replaces a parameter of the same name already in the URL, so each
        // appears once.
        deviceParams.forEach { (name, value) -> url.setQueryParameter(name, value) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
