/*
 * Holds an immutable snapshot of a report's summary screen, with defaults describing an empty
 * report at the Location step. copyAndMerge refreshes the report-side fields from a Draft, and
 * shouldOfferImageLocation compares the resulting report location against the image location to
 * decide whether to suggest the latter.
 */
package com.obmenix.ma.android.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState.LatlngOrigin
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState.LatlngOrigin.UNKNOWN
import com.obmenix.ma.android.report.ReportState.Step
import com.obmenix.ma.android.report.ReportState.Step.Location

/**
 * copyAndMerge never touches currentStep, thumbnailPath, canAddImages,
 * showLocationPrecisionWarning, precisePoint, choice or any field ending in Image, so those keep
 * their existing values across merges.
 */
data class SynopsisState(
        val currentStep: Step = Location,
        val reportStatus: String = "ReportStatus:NONE",
        val location: Geo.Point? = null,
        val zoom: Float? = 13f,
        val address: String = "",
        val requestCategory: String = "",
        val confirmationRequiredLocation: Boolean = false,
        val serviceProvider: String = "",
        val thumbnailPath: String = "",
        val showForeignCategoryWarning: Boolean = false,
        val showLocationPrecisionWarning: Boolean = false,
        val showUnaffiliatedCategoryWarning: Boolean = false,
        val showNoCategoryWarning: Boolean = false,
        val canAddImages: Boolean = false,
        val latlngImage: LatLng? = null,
        val addressImage: String? = null,
        val addressComponentsImage: GeoAddress = GeoAddress(),
        val latlngReport: LatLng? = null,
        val addressReport: String? = null,
        val precisePoint: Geo.Point? = null,
        val choice: LatlngOrigin = UNKNOWN,
        val privateRequestTypeSelected: Boolean = false
) {

    /**
     * non-destructive copy/merge from draft state to report State.
     */
    fun copyAndMerge(draft: Draft): SynopsisState {
        // A null category gives empty title and provider strings and a false private flag;
        // draft.address fills both address and addressReport, so they match after each merge.
        return copy(
                reportStatus = draft.state,
                location = draft.location,
                zoom = draft.mapZoom,
                address = draft.address,
                requestCategory = draft.requestCategory?.title ?: "",
                confirmationRequiredLocation = draft.confirmationRequiredLocation,
                serviceProvider = draft.requestCategory?.organization ?: "",
                showForeignCategoryWarning = draft.showForeignCategoryWarning,
                showUnaffiliatedCategoryWarning = draft.showUnaffiliatedCategoryWarning,
                showNoCategoryWarning = draft.showNoCategoryWarning,
                latlngReport = draft.latLng,
                addressReport = draft.address,
                privateRequestTypeSelected = draft.sparseRequestCategory?.privateVisibility ?: false
        )
    }

    fun shouldOfferImageLocation(): Boolean {
        // True only if an image point and non-blank image address exist, choice is UNKNOWN, status
        // is DRAFT or NEW, and the points differ; e.g. a DRAFT whose latlngImage equals
        // latlngReport gives false.
        return latlngImage != null && addressImage != null && addressImage.isNotBlank() && choice == UNKNOWN
                && (reportStatus == "ReportStatus:DRAFT" || reportStatus == "ReportStatus:NEW")
                && latlngImage != latlngReport
    }
}
