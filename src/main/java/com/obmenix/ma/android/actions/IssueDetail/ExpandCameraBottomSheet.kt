package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to open the camera / gallery bottom sheet.
 */
object ExpandCameraBottomSheet : UIAction()
