/*
 * Turns the drafts from a SubmitLocation update into three presenter actions: refresh the draft,
 * confirm the location, then determine location precision from the action's address list and
 * location.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ConfirmLocation
import com.obmenix.ma.android.actions.Report.DetermineLocationPrecision
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.data.report.Draft

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

internal class SubmitLocationEffectsRefresh(
        private val action: SubmitLocation
) : Function<Pair<Draft, Draft>, ObservableSource<out PresenterAction>> {
    override fun apply(pair: Pair<Draft, Draft>): ObservableSource<out PresenterAction> {
        // Only the second draft of the pair is used; the first is discarded.
        val (_, draft) = pair
        // concatArray emits these strictly in order, each source after the previous completes.
        return Observable.concatArray(
                RefreshDraft(draft, action).toObservable(),
                ConfirmLocation.toObservable(),
                DetermineLocationPrecision(action.addressList, action.location).toObservable()
        )
    }
}
