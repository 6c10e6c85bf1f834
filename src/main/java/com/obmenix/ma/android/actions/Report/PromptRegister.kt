/*
 * UI action that also implements StartActivity; its only field defaults to null.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

data class PromptRegister(val nothing :Void? = null): UIAction(), StartActivity
