package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Fetches the request types for the draft's location again.
 */
object FetchCategories : InteractorAction()
