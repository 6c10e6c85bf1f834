/*
 * Emits one refresh action for the second draft of a pair, tagged with the clear-all-media action
 * given at construction.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

internal class ClearMediaRefreshMapper(private val action: ClearAllMedia) :
    Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {


    override fun apply(it: Pair<Draft, Draft>): ObservableSource<out PresenterAction> {
        // Only the second element of the pair is used; the first draft is ignored.
        return RefreshDraft(it.second, action)
            .toObservable()
    }
}
