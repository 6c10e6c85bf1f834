package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to show the canned message picker.
 */
object ShowCannedMessageView : UIAction()
