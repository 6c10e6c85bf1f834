/*
 * Moves a saved or draft-status draft to the confirm status; a draft in any other state comes back
 * unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

internal object ConfirmDraftMapper : (Draft) -> Draft {
    override fun invoke(draft: Draft): Draft =
        if (draft.state == "ReportStatus:SAVED" || draft.state == "ReportStatus:DRAFT") draft.copy(state = "ReportStatus:CONFIRM") else draft
}
