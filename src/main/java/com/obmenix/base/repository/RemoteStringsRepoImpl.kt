/*
 * Caches remote strings from a source Single and wraps the cached value in a resolver.
 * Translations and settings are separate maps, and only getValueOrResource falls through to
 * Android string resources.
 */
package com.obmenix.base.repository

import android.content.Context

import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.objects.RemoteStrings

import io.reactivex.Single

class RemoteStringsRepoImpl(
    val source: Single<RemoteStrings>,
) : ApiCacheImpl<RemoteStrings>(source, RemoteStrings()),
    RemoteStringsRepo {

    override fun toResolver(context: Context?): Single<RemoteStringsRepo.Resolver> =
        value.map { ResolverImpl(remoteStrings = it, context = context) }

    class ResolverImpl(
        private val remoteStrings: RemoteStrings,
        private val context: Context? = null,
    ) : RemoteStringsRepo.Resolver {

        /**
         * Checks translations, then a string resource with the key as its name, then the default.
         * The context is only dereferenced when the translation is missing, and that throws if no
         * context was given.
         */
        override fun getValueOrResource(key: String, default: String) =
            (remoteStrings.translations[key] ?: getResourceString(context!!, key))
                ?: default

        override fun getSetting(key: String, default: String): String {
            return remoteStrings.settings[key] ?: default
        }

        override fun getValue(key: String, default: String): String {
            return remoteStrings.translations[key] ?: default
        }

        override fun filterKeys(predicate: (String) -> Boolean): Map<String, String> {
            return remoteStrings.translations.filter { predicate(it.key) }
        }

        override fun slice(keys: List<String>): Map<String, String> {
            // Keeps translation entries whose key is in the list; listed keys with no translation
            // are simply absent.
            return remoteStrings.translations.filter { keys.contains(it.key) }
        }

        override fun getResourceString(context: Context, key: String): String? {
            val resId: Int = context.resources.getIdentifier(key, "string", context.packageName)
            // getIdentifier returns 0 when no resource has that name.
            return if (resId == 0) {
                null
            } else {
                context.getString(resId)
            }
        }
    }

}
