/*
 * Holds a locale, translated strings and settings, defaulting to "en" and empty maps.
 */
package com.obmenix.base.api.objects

data class RemoteStrings(val locale: String = "en",
                         val translations: Map<String, String> = mapOf(),
                         val settings: Map<String, String> = mapOf()) {

    constructor(translations: Map<String, String> = mapOf()) : this("en", translations)
}
