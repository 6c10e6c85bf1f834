/*
 * Opens the URL, with its query replaced, as a view intent from the fragment; returns the
 * exception if no app can handle it, else null.
 */
package com.obmenix.ma.android.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

fun Intent.launchBrowser(url: String, query: String, context: Fragment): Exception? {
    try {
        data = Uri.parse(url).buildUpon()
                        .query(query).build()
        action = Intent.ACTION_VIEW
        context.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        return e
    }
    return null
}
