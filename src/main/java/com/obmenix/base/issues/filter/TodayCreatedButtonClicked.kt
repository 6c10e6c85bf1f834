package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * "Today" on the Created date screen: the range starts and ends today.
 */
object TodayCreatedButtonClicked : InteractorAction()
