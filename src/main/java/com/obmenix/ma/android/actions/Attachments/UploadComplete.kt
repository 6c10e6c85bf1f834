/*
 * Event action signalling that an upload finished, carrying a validity flag.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.EventAction

data class UploadComplete(val isValid: Boolean) : EventAction()
