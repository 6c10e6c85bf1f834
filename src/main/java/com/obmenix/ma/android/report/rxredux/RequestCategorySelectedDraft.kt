/*
 * Reducer that stores the given request type as the draft's sparseRequestCategory; passing null
 * sets that field to null.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.data.report.Draft

class RequestCategorySelectedDraft(private val requestType: ServiceRequestType?) : Function1<Draft, Draft> {
    override fun invoke(current: Draft): Draft {
        return current
                .copy(sparseRequestCategory = requestType)
    }
}
