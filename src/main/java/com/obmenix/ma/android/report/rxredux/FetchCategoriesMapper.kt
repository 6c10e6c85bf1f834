/*
 * Turns a pair of drafts into a one-item stream holding a refresh action for the second draft,
 * tagged with the interactor action given at construction.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

internal class FetchCategoriesMapper constructor(private val action: InteractorAction) :
    Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {

    override fun apply(t: Pair<Draft, Draft>): ObservableSource<out PresenterAction> {
        // The first draft of the pair is never read.
        return RefreshDraft(t.second, action).toObservable()
    }

}
