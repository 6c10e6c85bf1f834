package com.obmenix.base.service

import android.content.Context
import android.content.SharedPreferences
import com.obmenix.base.config.BuildInfo

/**
 * Which server environment this build talks to. The environment and, for
 * [ENVIRONMENT_CUSTOM], the server URL are kept in the application preferences (the developer
 * console writes them), and are read again on every call.
 */
class AppBuild(val buildInfo: BuildInfo,
               val context: Context,
               private val sharedPreferences: SharedPreferences) {

    /**
     * The chosen environment, one of the ENVIRONMENT_* values; production when none was chosen.
     */
    val environment: String
        get() = sharedPreferences.getString(PREF_ENVIRONMENT, null)
                ?.takeIf { it in ENVIRONMENTS }
                ?: ENVIRONMENT_PROD

    /**
     * The custom server URL, or null when none is set.
     */
    val customServerUrl: String?
        get() = sharedPreferences.getString(PREF_CUSTOM_SERVER_URL, null)?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The environment whose host is actually used: a custom environment without a server URL
     * falls back to the test host.
     */
    val hostname: String
        get() = environment.let {
            // A custom environment without a server URL has no host of its own, so the test host
            // stands in. The environment property still reports custom.
            if (it == ENVIRONMENT_CUSTOM && customServerUrl == null) ENVIRONMENT_TEST else it
        }

    /**
     * Compares the stored choice after validation, so a missing or unknown preference counts as
     * production.
     */
    fun isProduction(): Boolean = environment == ENVIRONMENT_PROD

    companion object {
        /**
         * These strings are what the preference stores. Renaming one makes a saved choice read
         * back as production.
         */
        const val ENVIRONMENT_PROD = "ENVIRONMENT.PROD"
        const val ENVIRONMENT_INT = "ENVIRONMENT.INT"
        const val ENVIRONMENT_TEST = "ENVIRONMENT.TEST"
        const val ENVIRONMENT_CUSTOM = "ENVIRONMENT.CUSTOM"

        @JvmField
        val ENVIRONMENTS = listOf(ENVIRONMENT_PROD, ENVIRONMENT_INT, ENVIRONMENT_TEST, ENVIRONMENT_CUSTOM)

        /** Preference key of the chosen environment. */
        const val PREF_ENVIRONMENT = "Pref:environment"

        /** Preference key of the custom server URL, such as "http://127.0.0.1:8080/". */
        const val PREF_CUSTOM_SERVER_URL = "Pref:custom_server_url"
    }
}
