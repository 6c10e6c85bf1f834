package com.obmenix.base.config

import com.obmenix.base.service.AppBuild

/**
 * Server addresses per environment. For the custom environment the address is the custom
 * server URL from the application preferences.
 */
object UrlConfig {

    private const val PROD_ENDPOINT = "https://api.obmenix.com/"
    private const val INT_ENDPOINT = "https://int-api.obmenix.com/"
    private const val TEST_ENDPOINT = "https://test-api.obmenix.com/"

    private const val PROD_WEB = "https://obmenix.com/"
    private const val INT_WEB = "https://int.obmenix.com/"
    private const val TEST_WEB = "https://test.obmenix.com/"

    /**
     * The base URL of the API, always ending in "/" as Retrofit needs.
     */
    @JvmStatic
    fun getRetrofitEndpoint(appBuild: AppBuild): String = when (appBuild.hostname) {
        AppBuild.ENVIRONMENT_PROD -> PROD_ENDPOINT
        AppBuild.ENVIRONMENT_INT -> INT_ENDPOINT
        // A custom environment with no custom URL falls back to the test server; a custom URL
        // without a trailing slash gets one.
        AppBuild.ENVIRONMENT_CUSTOM -> withSlash(appBuild.customServerUrl ?: TEST_ENDPOINT)
        else -> TEST_ENDPOINT
    }

    /**
     * The public web page of an issue, for sharing.
     */
    @JvmStatic
    fun getIssueShareUrl(appBuild: AppBuild, issueId: Int): String = webBase(appBuild) + "issues/" + issueId

    /**
     * The custom server URL serves web pages too; issue 42 becomes that URL plus "issues/42".
     */
    private fun webBase(appBuild: AppBuild): String = when (appBuild.hostname) {
        AppBuild.ENVIRONMENT_PROD -> PROD_WEB
        AppBuild.ENVIRONMENT_INT -> INT_WEB
        AppBuild.ENVIRONMENT_CUSTOM -> withSlash(appBuild.customServerUrl ?: TEST_WEB)
        else -> TEST_WEB
    }

    /**
     * Adds "/" only when missing, so paths are appended without doubling it.
     */
    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
