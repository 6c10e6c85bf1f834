/*
 * Turns a draft in the draft status into a saved one; a draft in any other state comes back
 * unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

internal object CancelReportMapper : (Draft) -> Draft {
    override fun invoke(draft: Draft): Draft =
        if (draft.state == "ReportStatus:DRAFT") draft.copy(state = "ReportStatus:SAVED") else draft
}
