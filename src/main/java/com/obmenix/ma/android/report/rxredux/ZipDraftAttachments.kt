/*
 * Pairs a draft with an attachment refresh action, for instance inside a zip, giving the Pair
 * shape that ReportResponseActions accepts.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.functions.BiFunction

import kotlin.Pair

internal object ZipDraftAttachments :
    BiFunction<Draft, RefreshAttachments, Pair<Draft, RefreshAttachments>> {
    override fun apply(
        draft: Draft,
        attachments: RefreshAttachments
    ): Pair<Draft, RefreshAttachments> = Pair(draft, attachments)
}
