/*
 * Snackbar content whose text is either given directly or looked up from resources. It can also
 * carry an optional action button, and its duration defaults to long.
 */
package com.obmenix.ma.android.actions

import android.content.res.Resources
import com.obmenix.base.R

data class Message(val text: String? = null,
                   val length: SnackBarDuration = SnackBarDuration.LONG,
                   val actionId: Int? = null,
                   val action: PresenterAction? = null,
                   val textId: Int? = null,
                   val quantity: Int? = null,
                   val args: List<Any?> = emptyList()) {
    /**
     * If optionalString returns null, this falls back to err_unknown.
     */
    fun toString(resources: Resources): String = optionalString(resources) ?: resources.getString(R.string.err_unknown)

    /**
     * Literal text takes priority over textId. When quantity is set, the plural form for that
     * count is used.
     */
    fun optionalString(resources: Resources): String? = text ?: textId?.let {
        quantity?.let {
            resources.getQuantityString(textId, it, *args.toTypedArray())
        } ?: resources.getString(textId, *args.toTypedArray())
    }
}
