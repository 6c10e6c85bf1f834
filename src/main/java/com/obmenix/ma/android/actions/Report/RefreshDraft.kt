package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Action
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft

/**
 * Delivers an updated draft to the presenter along with the action that produced it, so stale
 * location updates can be filtered.
 */
data class RefreshDraft(val draft: Draft,
                        val source: Action) : PresenterAction() {

    /**
     * Tells whether this action belongs to the given location transaction; actions not
     * originating from a [SubmitLocation] are always valid.
     */
    fun isValidForTransaction(transactionId: Int): Boolean = source !is SubmitLocation || source.isValidForTransaction(transactionId)
}
