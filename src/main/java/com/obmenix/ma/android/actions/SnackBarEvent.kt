/*
 * UI action that asks for a snack bar showing a message text or a message id; its length defaults
 * to INDEFINITE.
 */
package com.obmenix.ma.android.actions

data class SnackBarEvent(
    val message: String? = null,
    val messageId: Int = 0,
    val length: SnackBarDuration = SnackBarDuration.INDEFINITE) : UIAction()
