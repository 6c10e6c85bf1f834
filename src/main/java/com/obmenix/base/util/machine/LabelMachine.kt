/*
 * Turns SetLabel actions into a reverse-geocoding request and stores the resulting label through
 * the place provider under the action's key. setLabel is the only effect that focusEffects
 * returns. On success it emits no actions. If geocoding fails, it emits ErrorDetails and stores
 * the coordinates as the label instead.
 */
package com.obmenix.base.util.machine

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.mapError
import com.obmenix.base.util.toFriendlyString
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function

class LabelMachine<T>(
    private val placeProvider: PlaceProvider,
    private val geocoderRepository: GeocoderRepository,
    override val lens: Lens<T, LabelState>
) : LensMachine<T, LabelMachine.LabelState, PresenterAction>(lens) {

    interface Actions {
        data class SetLabel(val point: Geo.Point, val key: PlaceProvider.Key) : InteractorAction()
    }

    /**
     * Only completion or error is kept from the geocode Single, so the label write is a side
     * effect and success adds nothing to the action stream.
     */
    val setLabel: (Observable<PresenterAction>, () -> LabelState) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap(Actions.SetLabel::class.java) { action: Actions.SetLabel, _: () -> LabelState ->
            geocoderRepository.reverseGeocode(action.point)
                .doAfterSuccess { reverseGeoResult ->
                    // Fall back to the coordinates when no short address is available
                    placeProvider.setLabel(
                        if (reverseGeoResult.addressShort.isNullOrBlank())
                            action.point.latLng.toFriendlyString
                        else
                            reverseGeoResult.addressShort,
                        action.key
                    )
                }
                .ignoreElement().toObservable<PresenterAction>()
                .onErrorResumeNext(Function<Throwable, ObservableSource<out PresenterAction>> { throwable ->
                    Single.just(ErrorDetails(throwable))
                        .doAfterSuccess {
                            // Runs after ErrorDetails is passed downstream, so a failed lookup
                            // still leaves a label, the formatted coordinates, for the key.
                            placeProvider.setLabel(action.point.latLng.toFriendlyString, action.key)
                        }.toObservable()
                }).mapError()
        }

    override fun focusEffects() = listOf(setLabel)

    /**
     * The state carries no fields, and setLabel ignores its state supplier.
     */
    data class LabelState(val dummy: Unit = Unit)
}
