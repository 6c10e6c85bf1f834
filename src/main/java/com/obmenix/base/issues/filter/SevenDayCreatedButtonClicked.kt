package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * "Last 7 days" on the Created date screen: the range runs from six days ago to today.
 */
object SevenDayCreatedButtonClicked : InteractorAction()
