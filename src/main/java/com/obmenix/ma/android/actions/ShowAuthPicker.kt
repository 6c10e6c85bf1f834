package com.obmenix.ma.android.actions

/**
 * Asks the view to offer the sign-in choices.
 */
object ShowAuthPicker : UIAction(), StartActivity
