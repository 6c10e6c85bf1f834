package com.obmenix.base.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language chosen in the app (kept in the application preferences as a language tag
 * such as "es" or "en-US") instead of the system one. With no choice stored the system locale
 * stays.
 */
object LocaleManager {

    /** Preference key of the chosen language tag. */
    const val PREF_LOCALE = "Pref:locale"

    /**
     * Kept so configuration changes can apply the choice again without reading the preferences.
     */
    private var chosen: Locale? = null

    /**
     * Reads the stored choice and applies it to the default locale and the context's resources.
     */
    @JvmStatic
    fun updateLocale(context: Context, preferences: SharedPreferences) {
        val tag = preferences.getString(PREF_LOCALE, null)
        // A missing or blank tag clears the choice and the system locale stays; "en-US" gives
        // English for the United States.
        chosen = if (tag.isNullOrBlank()) null else Locale.forLanguageTag(tag)
        chosen?.let { locale ->
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            // Deprecated, but it still changes this context's resources in place, so strings read
            // afterwards use the chosen language.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /**
     * A system configuration change would bring back the system locale; the chosen one is put
     * back into it.
     */
    @JvmStatic
    fun onConfigurationChange(newConfig: Configuration) {
        chosen?.let { locale ->
            Locale.setDefault(locale)
            newConfig.setLocale(locale)
        }
    }

    /**
     * The country code (ISO 3166) of the locale in use, e.g. "US"; may be empty.
     */
    @JvmStatic
    fun getCountry(context: Context): String {
        val locales = context.resources.configuration.locales
        // An empty locale list falls back to the JVM default, which updateLocale may have set to
        // the chosen locale.
        val locale = if (locales.isEmpty) Locale.getDefault() else locales[0]
        return locale.country
    }
}
