/*
 * Returns a copy of the draft with its with-photos flag set to false.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

internal object NullifyDraftMapper : (Draft) -> Draft {
    override fun invoke(draft: Draft): Draft = draft.copy(withPhotos = false)
}
