/*
 * After a draft update, emits one RefreshDraft action carrying the second draft of the pair and
 * the triggering interactor action.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

class UpdateAndRefreshEffect(private val action: InteractorAction) : Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {
    override fun apply(it: Pair<Draft, Draft>): ObservableSource<out PresenterAction> {
        // The pair's first draft is ignored.
        val (_, draft) = it
        return RefreshDraft(draft, action).toObservable()
    }
}
