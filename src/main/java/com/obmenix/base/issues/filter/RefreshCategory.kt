package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Fetches the categories for the category filter.
 */
object RefreshCategory : InteractorAction()
