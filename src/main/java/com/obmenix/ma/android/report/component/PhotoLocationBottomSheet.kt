/*
 * Shows a bottom sheet that asks the user to choose between the report's location and the location
 * taken from a photo, and reports the choice through ActionsListener. bind uses
 * defaultReportLocation to pick one of two layouts. It then wires both buttons to
 * onReportLocationPick or onImageLocationPick and fills the address text from SynopsisState. bind
 * returns the same instance so a caller can chain further calls on it.
 */
package com.obmenix.ma.android.report.component

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.SynopsisState

class PhotoLocationBottomSheet constructor(context: Context, private val actionsListener: ActionsListener) : BottomSheetDialog(context) {

    fun bind(synopsisState: SynopsisState): PhotoLocationBottomSheet {
        // A report location that counts as set (a non-blank address and not equal to
        // US_CENTER_LATLNG) gets the conflict layout, which lists both addresses. Otherwise the
        // verify layout asks only about the image address.
        if (!defaultReportLocation(synopsisState)){

            // Set Content
            setContentView(R.layout.location_conflict_bottom_sheet)

            // Handle user Interactions
            findViewById<Button>(R.id.addressFromReportButtonLatLngConflict)!!.setOnClickListener {
                actionsListener.onReportLocationPick()
            }

            // Handle user Interactions
            findViewById<Button>(R.id.addressFromImageButtonLatLngConflict)!!.setOnClickListener {

                // addressImage and latlngImage must be non-null when the button is tapped, or the
                // !! assertions throw a NullPointerException. addressComponentsImage may be null.
                actionsListener.onImageLocationPick(
                    synopsisState.addressImage!!,
                    synopsisState.latlngImage!!,
                    synopsisState.addressComponentsImage
                )
            }

            // When the report has no usable address text, the no_address string is shown,
            // formatted with the raw report LatLng.
            findViewById<TextView>(R.id.addressFromReportLatLngVerify)!!.text =
                if (!synopsisState.addressReport.isNullOrBlank())
                    synopsisState.addressReport
                else
                    context.getString(R.string.no_address, synopsisState.latlngReport.toString())


            findViewById<TextView>(R.id.addressFromImageLatLngVerify)!!.text =
                if (!synopsisState.addressImage.isNullOrBlank())
                    synopsisState.addressImage
                else
                    context.getString(R.string.no_address, synopsisState.latlngImage.toString())

        } else {
            // Set Content
            setContentView(R.layout.location_verify_bottom_sheet)

            // Only the image address is filled in here, because in this branch the report location
            // is the constant point or has a blank address.
            findViewById<TextView>(R.id.dialog_description)!!.text =
                context.getString(R.string.locationVerifyText, synopsisState.addressImage)

            // Handle user Interactions
            findViewById<TextView>(R.id.addressFromReportButtonLatLngVerify)!!.setOnClickListener {
                actionsListener.onReportLocationPick()
            }

            // Handle user Interactions
            findViewById<TextView>(R.id.addressFromImageButtonLatLngVerify)!!.setOnClickListener {

                actionsListener.onImageLocationPick(
                    synopsisState.addressImage!!,
                    synopsisState.latlngImage!!,
                    synopsisState.addressComponentsImage
                )
            }
        }

        // Touching outside does not dismiss the sheet.
        setCanceledOnTouchOutside(false)

        // Notify the listener when the sheet is cancelled.
        setOnCancelListener {
            // A back press still reaches this listener, but a tap outside the sheet does not,
            // because of the call above.
            actionsListener.onBottomSheetCancel()
        }

        return this
    }

    private fun defaultReportLocation(synopsisState: SynopsisState): Boolean {
        // For example, a latlngReport equal to US_CENTER_LATLNG returns true even when an address
        // is present. Any other point whose address is only spaces also returns true.
        return if (synopsisState.latlngReport == BaseLocationConstants.US_CENTER_LATLNG){
            true
        } else if (synopsisState.addressReport.isNullOrBlank()){
            true
        } else {
            false
        }
    }

    /**
     * Receives one of three outcomes: an image pick, a report pick or a cancel. The button
     * handlers in this class never dismiss the sheet, so closing it after a pick is up to the
     * implementer.
     */
    interface ActionsListener {

        fun onImageLocationPick(address: String, latLng: LatLng, addressComponents: GeoAddress?)

        fun onReportLocationPick()

        fun onBottomSheetCancel()
    }
}
