/*
 * UI action, also typed as StartActivity, that asks for a login prompt and carries no data.
 */
package com.obmenix.ma.android.actions

data class PromptLogin(val nothing: Void? = null) :
    UIAction(), StartActivity
