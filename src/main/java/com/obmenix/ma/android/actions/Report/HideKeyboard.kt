/*
 * UI action with no payload; its field is a nullable Void, so null is the only value it can hold.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class HideKeyboard constructor(val nothing: Void? = null) : UIAction()
