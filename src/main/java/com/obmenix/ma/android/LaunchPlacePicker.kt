package com.obmenix.ma.android

import com.obmenix.ma.android.actions.UIAction

/**
 * Tells the home screen to open the place search for the current tab.
 */
object LaunchPlacePicker : UIAction()
