/*
 * Declares the data operations behind a report stepper: looking up categories by location, editing
 * a stored Draft through mapper functions, checking duplicate issues and voting on them, and
 * submitting the report.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import io.reactivex.Maybe
import io.reactivex.Single

interface ReportStepperRepository {
    /**
     * The result's success value holds either a Message or the category list, so callers must
     * handle both cases.
     */
    fun categories(latLng:LatLng): Single<Either<Message, List<ServiceRequestType>>>
    /**
     * Accepts a null category, and the Maybe may complete with no value.
     */
    fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType>
    fun updateDraft(mapper: (d: Draft) -> Draft): Single<Pair<Draft, Draft>>
    /**
     * Same as updateDraft, except the mapper produces its Draft asynchronously.
     */
    fun updateDraftSingle(mapper: (d: Draft) -> Single<Draft>): Single<Pair<Draft, Draft>>
    fun duplicateIssue(url: String?): Single<List<Issue>>
    fun unvote(issue: Issue): Maybe<Boolean>
    fun vote(issue: Issue): Maybe<IssueActionResponse>
    fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>>
    /**
     * The token defaults to null, so callers may leave it out.
     */
    fun submitReport(attachments: List<Attachment>, token: String? = null): Single<IssueCreationResponse>
    fun refreshCategories(pendingDraft: Draft): Single<Draft>
}
