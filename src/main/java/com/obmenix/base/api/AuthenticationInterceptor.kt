package com.obmenix.base.api

import android.app.Application

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.service.AppBuild

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs requests to the API server of the current environment with the stored OAuth token;
 * requests to any other host never carry it.
 */
class AuthenticationInterceptor(
        private val application: Application,
        private val authManagerHelper: AuthManagerHelper,
        private val appBuild: AppBuild
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // The API host is read on every request, since the developer console can change the
        // environment while the app runs.
        val token = authManagerHelper.provideToken()?.accessToken
        // The token goes only to the API host and port, so links to other servers never carry it;
        // a missing or blank token leaves the request unsigned.
        if (!token.isNullOrBlank() && isApiHost(request.url())) {
            // header replaces any Authorization value already on the request.
            builder.header(HEADER_AUTHORIZATION, "Bearer $token")
        }

        return chain.proceed(builder.build())
    }

    private fun isApiHost(url: HttpUrl): Boolean {
        // An endpoint that does not parse, such as a malformed custom server URL, matches no host,
        // so nothing is signed.
        val api = HttpUrl.parse(UrlConfig.getRetrofitEndpoint(appBuild)) ?: return false
        // The port counts too: the same host on another port gets no token.
        return api.host() == url.host() && api.port() == url.port()
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
