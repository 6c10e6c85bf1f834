/*
 * Emits a one-item stream with a refresh action for the second draft of a pair, tagged with the
 * interactor action given at construction.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

/**
 * The action is a public property here, not a private one.
 */
internal class FetchDuplicatesMapper constructor(
    val action: InteractorAction
) : Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {

    override fun apply(t: Pair<Draft, Draft>): ObservableSource<out PresenterAction> =
        RefreshDraft(t.second, action).toObservable()
}
