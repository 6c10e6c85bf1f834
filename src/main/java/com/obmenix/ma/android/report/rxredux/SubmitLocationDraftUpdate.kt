/*
 * Reducer that applies a SubmitLocation action to the draft. It sets the state to the draft status
 * string and copies the location, its source, the address details, zoom and attribution from the
 * action, leaving all other fields unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.data.report.Draft

internal class SubmitLocationDraftUpdate(private val action: SubmitLocation) : Function1<Draft, Draft> {
    override fun invoke(previous: Draft): Draft {
        // The same point instance is used for both the location and the map point.
        val point = Geo.point(action.latLng)
        // State is set to the draft status whatever it was before.
        return previous.copy(state = "ReportStatus:DRAFT",
                location = point,
                locationSource = action.source,
                address = action.address,
                addressType = action.addressType,
                addressHint = action.addressHint,
                addressComponents = action.addressComponents,
                mapLocation = point,
                mapZoom = action.zoom,
                attribution = action.attribution)
    }
}
