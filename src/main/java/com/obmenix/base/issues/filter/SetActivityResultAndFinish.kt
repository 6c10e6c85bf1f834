package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the filter activity to return its result and finish.
 */
object SetActivityResultAndFinish : UIAction()
