/*
 * Helpers that show or dismiss a dialog to match a boolean, and build a two-button alert whose
 * negative action also runs when the dialog is cancelled.
 */
package com.obmenix.ma.android.util

import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AlertDialog

fun Dialog.synchronize(shouldShow: Boolean) {
    if (shouldShow) {
        // Checking isShowing skips calling show on a dialog already on screen.
        if (!isShowing) {
            show()
        }
    } else {
        dismiss()
    }
}

fun Context.biFunctionDialog(
        title: Int,
        message: Int,
        labelPositive: Int,
        labelNegative: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    builder.setTitle(title)
    builder.setPositiveButton(labelPositive) { _, _ ->
        positiveAction.invoke()
    }
    builder.setNegativeButton(labelNegative) { _, _ ->
        negativeAction.invoke()
    }
    // Cancelling also runs the negative action, so callers see only two outcomes.
    builder.setOnCancelListener {
        negativeAction.invoke()
    }
    return builder
}
