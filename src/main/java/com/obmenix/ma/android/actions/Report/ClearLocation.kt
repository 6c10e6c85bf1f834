/*
 * Interactor action for clearing the location under a cache key, "report" by default.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ClearLocation(val cacheKey: String = "report") : InteractorAction()
