package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to go back (pop the top fragment or close the screen).
 */
object NavigateUp : UIAction()
