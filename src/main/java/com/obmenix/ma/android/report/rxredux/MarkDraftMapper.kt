package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

/**
 * Marks the draft as created with photos.
 */
internal object MarkDraftMapper : (Draft) -> Draft {
    /**
     * The opposite of NullifyDraftMapper; only withPhotos changes.
     */
    override fun invoke(draft: Draft): Draft = draft.copy(withPhotos = true)
}
