package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to tell that a flag was declined.
 */
object ShowFlagFailure : UIAction()
