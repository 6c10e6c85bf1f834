/*
 * Stores the current user and membership as JSON strings in SharedPreferences under two fixed
 * keys, with a lazily parsed in-memory copy of each. Setters write the JSON and drop the cached
 * object, so the next getter call parses it again from preferences. Clear methods null both the
 * cache and the stored string.
 */
package com.obmenix.base.login

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.util.PrefsUtil

@PerApplication
class UserProfileController(private val sharedPreferences: SharedPreferences) : ProfileController {
    private var mUser: User? = null
    private var membership: Membership? = null

    override fun clearUser() {
        mUser = null
        PrefsUtil.putString("user_profile_json", null, sharedPreferences)
    }

    override fun setUser(user: User?) {
        // The cache is reset rather than set to user, so getUserIfAvail returns an object parsed
        // from the stored JSON, not this instance.
        mUser = null
        PrefsUtil.putString("user_profile_json", Gson().toJson(user), sharedPreferences)
    }


    override fun getUserIfAvail(): User? {
        // When nothing is stored, Gson parses the null string to null, so the cache stays empty
        // and preferences are read again on every call.
        if (mUser == null) {
            val json = PrefsUtil.getString("user_profile_json", null, sharedPreferences)
            mUser = Gson().fromJson<User>(json, User::class.java)
        }
        return mUser
    }


    override fun clearMembership() {
        membership = null
        PrefsUtil.putString("membership_profile_json", null, sharedPreferences)
    }

    override fun setMembership(newMembership: Membership?) {
        // As with setUser, the next getMembershipIfAvail call parses a fresh copy from the stored
        // JSON.
        membership = null

        PrefsUtil.putString("membership_profile_json", Gson().toJson(newMembership), sharedPreferences)
    }


    override fun getMembershipIfAvail(): Membership? {
        if (membership == null) {
            val json = PrefsUtil.getString("membership_profile_json", null, sharedPreferences)
            membership = Gson().fromJson<Membership>(json, Membership::class.java)
        }
        return membership
    }
}
