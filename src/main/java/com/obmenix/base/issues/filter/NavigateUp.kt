package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the filter activity to go back one screen in its navigation graph.
 */
object NavigateUp : UIAction()
