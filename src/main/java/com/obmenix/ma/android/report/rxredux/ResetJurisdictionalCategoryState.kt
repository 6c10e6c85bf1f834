package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

/**
 * Clears all three government-layer flags together so no stale layer selection survives a reset.
 */
object ResetJurisdictionalCategoryState : Function1<Draft, Draft> {
    override fun invoke(it: Draft): Draft {
        return it.copy(layersOfGovernment = false,
                governmentLayer1 = false,
                governmentLayer2 = false)
    }
}
