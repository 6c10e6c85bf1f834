package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to confirm that a flag was accepted.
 */
object ShowFlagSuccess : UIAction()
