/*
 * Wraps one private SharedPreferences file, named by the scope, in RxSharedPreferences so callers
 * get reactive Preference handles; the companion adds the build environment to the file name,
 * keeping each environment's values apart.
 */
package com.obmenix.ma.android.providers

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.obmenix.base.service.AppBuild

class ScopedStorageProvider(val context: Context, val scope: String) {
    val preferences = RxSharedPreferences.create(context.getSharedPreferences(scope,
            Context.MODE_PRIVATE))

    fun getBoolean(name: String, defaultValue: Boolean?): Preference<Boolean> {
        // The default is nullable in the signature but forced non-null here, so passing null fails
        // with a NullPointerException.
        return preferences.getBoolean(name, defaultValue!!)
    }

    fun getString(name: String, defaultValue: String): Preference<String> {
        return preferences.getString(name, defaultValue)
    }

    fun clear() {
        preferences.clear()
    }

    companion object {
        fun envPreferences(context: Context, scope: String, appBuild: AppBuild):
                ScopedStorageProvider {
            // For example, scope "auth" with an environment whose string is "qa" reads and writes
            // the file "auth.qa".
            return ScopedStorageProvider(context, "$scope.${appBuild.environment}")
        }
    }
}
