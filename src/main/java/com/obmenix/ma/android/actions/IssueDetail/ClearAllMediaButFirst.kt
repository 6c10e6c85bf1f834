/*
 * Interactor action holding a cache key, which is "report" when no argument is given.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class ClearAllMediaButFirst(val cacheKey : String = "report"): InteractorAction()
