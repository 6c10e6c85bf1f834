package com.obmenix.ma.android.actions

/**
 * Asks the view to open the membership (organization) picker.
 */
object ShowMembershipPicker : UIAction(), StartActivity
