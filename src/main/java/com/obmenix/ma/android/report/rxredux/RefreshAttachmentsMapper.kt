/*
 * Turns a pair of attachment lists into a refresh action under the fixed cache key report; only
 * the second list is used.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments

import io.reactivex.functions.Function

import kotlin.Pair

internal object RefreshAttachmentsMapper :
    Function<Pair<List<Attachment>, List<Attachment>>, RefreshAttachments> {
    override fun apply(t: Pair<List<Attachment>, List<Attachment>>): RefreshAttachments =
        RefreshAttachments(
            cacheKey = "report",
            attachments = t.second
        )
}
