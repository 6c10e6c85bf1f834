/*
 * Shows a bottom sheet warning that the report location may be imprecise, and offers to keep it or
 * to replace it with SynopsisState.precisePoint. It dispatches actions straight to
 * ReportViewModel. A LocationPrecisionWarning with visible = false closes the warning. The precise
 * choice also sends a SubmitLocation in the same dispatchAll call.
 */
package com.obmenix.ma.android.report.component

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.util.toFriendlyString
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.report.ReportViewModel
import com.obmenix.ma.android.report.SynopsisState

class PrecisionLocationBottomSheet(context: Context, private val reportViewModel: ReportViewModel) : BottomSheetDialog(context) {
    fun bind(synopsisState: SynopsisState): PrecisionLocationBottomSheet {
        setContentView(R.layout.location_precision_bottom_sheet)

        findViewById<Button>(R.id.addressFromReportButton)!!.setOnClickListener {
            reportViewModel.dispatch(LocationPrecisionWarning(visible = false, point = null))
        }
        findViewById<Button>(R.id.addressFromLatlngButton)!!.setOnClickListener {

            // Hides the warning first, then submits precisePoint with source Image, zoom 18, an
            // empty address list and the coordinates' friendly string as the address. precisePoint
            // must be non-null when the button is tapped.
            reportViewModel.dispatchAll(
                LocationPrecisionWarning(visible = false, point = null),
                SubmitLocation(
                    location = synopsisState.precisePoint!!,
                    source = SubmitLocation.LocationSource.Image,
                    zoom = 18.0f,
                    address = synopsisState.precisePoint!!.latLng.toFriendlyString,
                    addressList = listOf(), addressHint = AddressHint.Location
                ))
        }

        findViewById<TextView>(R.id.addressFromReport)!!.text =
                if (!synopsisState.addressReport.isNullOrBlank())
                    synopsisState.addressReport
                else
                    context.getString(R.string.no_address, synopsisState.latlngReport.toString())

        // Unlike the report line above, this no_address fallback is fetched without a format
        // argument.
        findViewById<TextView>(R.id.addressFromLatLng)!!.text =
            if (synopsisState.precisePoint != null)
                synopsisState.precisePoint!!.latLng.toFriendlyString
            else
                context.getString(R.string.no_address)

        setCanceledOnTouchOutside(false)
        // Cancelling sends the same hide action as the report button, so neither path submits a
        // new location.
        setOnCancelListener {
            reportViewModel.dispatch(LocationPrecisionWarning(visible = false, point = null))
        }

        return this
    }
}
