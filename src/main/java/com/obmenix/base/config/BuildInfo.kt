package com.obmenix.base.config

/**
 * Build values that are available via dagger injection
 */
data class BuildInfo(
        val debug: Boolean,
        val applicationId: String,
        val buildType: String,
        val flavor: String,
        val versionCode: Int,
        val versionName: String,
        val appId: String,
        val appTitle: String
) {
    /**
     * The authority is derived from applicationId, so it differs per build variant and must match
     * the manifest provider entry.
     */
    val fileProviderAuthority = "$applicationId.providers.FileProvider"
}
