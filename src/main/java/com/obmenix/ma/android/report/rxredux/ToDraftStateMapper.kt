/*
 * Returns a copy of the draft with its state set to the draft status, whatever it was before.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

internal object ToDraftStateMapper : (Draft) -> Draft {
    override fun invoke(draft: Draft): Draft = draft.copy(state = "ReportStatus:DRAFT")
}
