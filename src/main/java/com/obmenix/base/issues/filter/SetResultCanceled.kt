package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the filter activity to set its result to cancelled.
 */
object SetResultCanceled : UIAction()
