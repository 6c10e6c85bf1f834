package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Question
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.report.FieldValue

/**
 * Default mapZoom reads address and location, so a copy() that changes only those keeps the old
 * mapZoom; pass mapZoom again to recompute it.
 */
data class Draft(
    // quasi-static
    val state: String = "ReportStatus:NEW",

    // location
    val location: Geo.Point? = null,
    val locationSource: SubmitLocation.LocationSource = SubmitLocation.LocationSource.Default,
    val attribution: String? = null,

    // address
    val address: String = "",
    val addressComponents: GeoAddress = GeoAddress(),

    // category
    val requestCategory: DetailedServiceRequestType? = null,
    val sparseRequestCategory: ServiceRequestType? = null,
    val fieldValues: Map<String, FieldValue> = mapOf(),

    // other
    val disguiseReporter: Boolean = false,

    // map
    val mapLocation: Geo.Point = location ?: Geo.point(BaseLocationConstants.US_CENTER_LATLNG),
    val mapZoom: Float = when {
        // zoomed in 18 if an address has been used
        address.isNotBlank() -> 18f
        // zoomed in 13 if a location other than the US center is set
        (location != null && Geo.latLng(location) != BaseLocationConstants.US_CENTER_LATLNG) -> 13f
        // see the full us
        else -> 3f
    },
    val requestCategories: List<ServiceRequestType> = listOf(),

    // state change
    val duplicateIssues: List<Issue> = emptyList(),
    val confirmationRequiredLocation: Boolean = false,

    // warnings
    val showForeignCategoryWarning: Boolean = false,
    val showUnaffiliatedCategoryWarning: Boolean = false,
    val showNoCategoryWarning: Boolean = false,

    // magic and other state stuff
    val addressHint: AddressHint = AddressHint.None,
    val addressType: AddressType = AddressType.Unknown,

    // set when the last category change picked a different detailed category
    val isRequestTypeChanged: Boolean = false,
    // photo and progress marks of the draft's mappers
    val withPhotos: Boolean = false,
    val progressVisible: Boolean = false,
) {
    // Transient delegate keeps the lazy cache out of serialization; after copy() it is computed
    // afresh from the new location.
    @delegate:Transient
    val latLng: LatLng? by lazy { location?.let { Geo.latLng(it) } }

    @delegate:Transient
    val fields: Map<Question, FieldValue> by lazy {
        // Every question of the category gets an entry; one with no stored value gets an empty
        // FieldValue carrying its required flag, so required checks still see unanswered
        // questions.
        requestCategory?.questions?.associateWith { fieldValues[it.primaryKey] ?: FieldValue(isRequired = it.isRequired) }
            ?: mapOf<Question, FieldValue>()
    }

    // exclude holds keys of fieldValues to leave out of the check.
    fun hasInvalidValues(exclude: List<String> = emptyList()): Boolean = fieldValues.hasInvalidValues(exclude)

    // The "summary" key is skipped, so a draft holding only a summary counts as having no details.
    val detailsPresent: Boolean
        get() = fieldValues.any { it.key != "summary" && !it.value.isBlank() }
}

/** Removes all messages from the
 * @see[Map] values of [FieldValue]
 * */
fun Map<String, FieldValue>.withoutMessages() = mapValues { m: Map.Entry<String, FieldValue> ->
     m.value.withoutMessages()
}

/**
 * @param[exclude] to ignore caller set must contain fields, default Empty
 * @return [Boolean] if any of the [FieldValue] have non-empty message sets
 */
fun Map<String, FieldValue>.hasInvalidValues(exclude: List<String> = listOf()): Boolean {
    // An empty map has no entries that could carry errors, so it is valid.
    if(this.isEmpty()){
        return false
    }
    for(fv in this.entries){
        // A field counts as invalid only when it has errors and its key is not listed in exclude.
        if(!fv.value.hasNoErrors && !exclude.contains(fv.key)) {
            return true
        }
    }
    return false
}
