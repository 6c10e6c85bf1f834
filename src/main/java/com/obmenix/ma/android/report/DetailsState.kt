/*
 * Immutable details-step state: a summary, field values keyed by string, and step state, built
 * from a draft.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.hasInvalidValues

data class DetailsState(
    val summary: String = "",
    val fieldValues: Map<String, FieldValue> = mapOf(),
    val stepState: StepState = StepState()
) {
    constructor(draft: Draft) : this(summary = draft.requestCategory?.title ?: "",
        fieldValues = draft.fieldValues)

    /**
     * Only field values are replaced; summary and stepState stay unchanged.
     */
    fun copyAndMerge(draft: Draft) = copy(fieldValues = draft.fieldValues)

    fun hasInvalidValues(exclude: List<String> = emptyList()): Boolean =
        this.fieldValues.hasInvalidValues(exclude)
}
