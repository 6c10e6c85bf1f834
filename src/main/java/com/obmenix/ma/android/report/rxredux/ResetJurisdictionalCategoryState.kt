package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

/**
 * Clears all three category warnings (no categories, foreign, unaffiliated) together so no stale
 * warning survives a reset.
 */
object ResetJurisdictionalCategoryState : Function1<Draft, Draft> {
    override fun invoke(it: Draft): Draft {
        return it.copy(showNoCategoryWarning = false,
                showForeignCategoryWarning = false,
                showUnaffiliatedCategoryWarning = false)
    }
}
