/*
 * Copies the draft given at construction, with its duplicate issues replaced by the received list;
 * an empty list leaves the copy with none.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.functions.Function

internal class DuplicatesDraftMapper(private val pendingDraft: Draft) :
    Function<List<Issue>, Draft> {
    override fun apply(issues: List<Issue>): Draft {
        return pendingDraft.copy(duplicateIssues = issues)
    }
}
