/*
 * Reads the moderation help-page address from remote settings and emits one action that finishes
 * the report with the moderated status.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.FinishReportWithModeration
import com.obmenix.ma.android.actions.Report.IssueStatus

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ModerationFinishMapper : Function<RemoteStringsRepo.Resolver, ObservableSource<out PresenterAction>> {
    /**
     * The setting is looked up by its key through the resolver, with a built-in address passed as
     * the second argument.
     */
    override fun apply(t: RemoteStringsRepo.Resolver): ObservableSource<out PresenterAction> =
        FinishReportWithModeration(
            status = IssueStatus.MODERATED,
            moderationUrl = t.getSetting(
                "moderated_issue_url",
                "https://help-center.example/hc/en-us/articles/360043084314-What-does-Content-Blocked-by-Rejections-mean-"
            )
        ).toObservable()
}
