/*
 * Holds the category-picking step of a report: the full category list, the search query and the
 * chosen category. Derived views of the categories that match the query drive display.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.data.report.Draft

data class RequestCategoryState(
    val categories: List<ServiceRequestType> = emptyList(),
    val userSignedIn: Boolean = false,
    val query: String = "",
    val requestCategory: DetailedServiceRequestType? = null,

    internal val detailsPresent: Boolean = false,

    val stepState: StepState = StepState()
    ) {

    /**
     * Computed once from the constructor values, so only a copy with a new query or list refreshes
     * it. An empty query keeps every category; otherwise titles are matched case-insensitively by
     * substring, e.g. query "pot" keeps "Pothole".
     */
    var matchingCategories:List<ServiceRequestType> = categories.filter{
        query.length < 1 || it.title.contains(query, ignoreCase = true)
    }

    /**
     * This will be true if the only available issue type is the
     * "other" request.
     */
    val onlyCommunity by lazy {
        categories.size == 1 && categories[0].id == "other"
    }

    /**
     * Groups only the filtered categories, so an organization with no matching title drops out of
     * the map.
     */
    fun getServiceRequestTypeMap():Map<String, List<ServiceRequestType>>{
        return matchingCategories.groupBy { serviceRequest ->
            serviceRequest.organization
        }
    }

    fun hasPrivateRequest():Boolean{
        return matchingCategories.any {
            it.privateVisibility
        }
    }

    /**
     * Takes categories, the chosen category and detailsPresent from the draft and keeps query,
     * sign-in flag and step state. The copy rebuilds matchingCategories from the new list.
     */
    fun copyAndMerge(draft: Draft):RequestCategoryState{
        return this.copy(
                categories = draft.requestCategories,
                requestCategory = draft.requestCategory,
                detailsPresent = draft.detailsPresent
        )
    }
}
