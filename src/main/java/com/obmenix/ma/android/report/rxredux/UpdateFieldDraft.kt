/*
 * Reducer that puts one field value from an UpdateField action into the draft's fieldValues map.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.data.report.Draft

class UpdateFieldDraft(private val action: UpdateField) : Function1<Draft, Draft> {
    override fun invoke(draft: Draft): Draft {
        // An equal stored value returns the same draft instance, so no copy is made.
        val r = if (draft.fieldValues[action.key] == action.value) draft else {
            draft.copy(fieldValues = draft.fieldValues + action.pair)
        }
        return r
    }
}
