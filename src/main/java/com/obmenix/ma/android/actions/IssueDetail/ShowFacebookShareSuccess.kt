package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to confirm a finished Facebook share.
 */
object ShowFacebookShareSuccess : UIAction()
