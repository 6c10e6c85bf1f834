package com.obmenix.ma.android.actions

/**
 * Retries the upload of the pending images.
 */
object RetryImages : InteractorAction()
