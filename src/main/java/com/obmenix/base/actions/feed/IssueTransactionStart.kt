/*
 * Presenter action that also marks a transaction start, optionally carrying a position and bounds
 * that both default to null.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionStart

data class IssueTransactionStart(val latlng: LatLng? = null, val bounds: LatLngBounds? = null) : PresenterAction(), TransactionStart {
    /**
     * Declared in the body, so equals and hashCode ignore it, and every new instance, copies
     * included, calls generateId() again.
     */
    override val transactionId: Int = generateId()
}
