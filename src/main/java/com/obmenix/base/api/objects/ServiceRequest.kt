/*
 * Holds the due-date and assignee fields of a service request and is Parcelable, so it can be
 * passed between Android components. The Parcel constructor reads the four strings in the same
 * order that writeToParcel writes them. Reordering only one side would put values into the wrong
 * fields.
 */
package com.obmenix.base.api.objects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceRequest(val sla_expires_at: String? = null,
                          val due_at: String? = null,
                          val due_at_url: String? = null,
                          @SerializedName("assignees_url")
                          val assigneesUrl: String? = null) : Parcelable {

    /**
     * True only when due_at_url is neither null nor blank.
     */
    val isDueAtWritable get() = !due_at_url.isNullOrBlank()

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sla_expires_at)
        parcel.writeString(due_at)
        parcel.writeString(due_at_url)
        parcel.writeString(assigneesUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceRequest> {
        override fun createFromParcel(parcel: Parcel): ServiceRequest {
            return ServiceRequest(parcel)
        }

        override fun newArray(size: Int): Array<ServiceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
