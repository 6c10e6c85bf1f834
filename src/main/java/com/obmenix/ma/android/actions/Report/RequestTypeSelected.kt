/*
 * Interactor action wrapping one ServiceRequestType; two instances are equal when their request
 * types are.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.InteractorAction

data class RequestTypeSelected(val requestType: ServiceRequestType) : InteractorAction()
