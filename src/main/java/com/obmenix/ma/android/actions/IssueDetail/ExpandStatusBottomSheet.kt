package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to open the bottom sheet of status transitions.
 */
object ExpandStatusBottomSheet : UIAction()
