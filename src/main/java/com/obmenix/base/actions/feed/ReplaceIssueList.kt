/*
 * Interactor action delivering a replacement issue list along with its map point and optional
 * bounds.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.TransactionEnd

/**
 * Also a TransactionEnd keyed by transactionId; the list defaults to empty and lastpage may be
 * null.
 */
data class ReplaceIssueList(
        val list: List<Issue> = listOf(),
        val lastpage: Int?,
        val latlng: LatLng,
        val bounds: LatLngBounds? = null,
        override val transactionId: Int
) : InteractorAction(), TransactionEnd
