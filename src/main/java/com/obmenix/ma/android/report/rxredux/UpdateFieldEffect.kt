/*
 * After a field update, emits one RefreshDraft action built from the second draft of the pair and
 * the UpdateField action, as UpdateAndRefreshEffect does.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

class UpdateFieldEffect(private val action: UpdateField) : Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {
    override fun apply(it: Pair<Draft, Draft>): ObservableSource<out PresenterAction> {
        val (_, draft) = it
        return RefreshDraft(draft, action).toObservable()
    }
}
