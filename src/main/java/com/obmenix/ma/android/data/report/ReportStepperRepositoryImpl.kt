/*
 * Keeps the issue-report draft and turns it into a submission. Every change to the draft goes
 * through updateDraftSingle, which reads the current draft, applies a mapper and then
 * refreshDependencies. That step reloads categories when the location changes, or loads the
 * detailed request type and duplicate issues when the sparse category changes, and the result is
 * written back to the draft property. submitReport builds form parameters from the refreshed draft
 * with draftParams and locationParams, posts them, and maps the HTTP outcome to an
 * IssueCreationResponse.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.net.ErrorResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.fold
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.FieldValue
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class ReportStepperRepositoryImpl @Inject constructor(
        private val optionsProvider: OptionsProvider,
        private val gson: Gson,
        val scf: SCFServiceV2,
        val apiV2: ApiV2,
        private val placeProvider: PlaceProvider,
        private val geocoderRepository: GeocoderRepository,
        draftDelegate: DraftDelegate
) : ReportStepperRepository {

    /**
     * Reads and writes are delegated to draftDelegate; within this class only updateDraftSingle
     * assigns it, after the dependency refresh.
     */
    var draft: Draft by draftDelegate

    companion object {
        const val TYPE_UNKNOWN = "unknown"
    }

    /**
     * The Left side carries a Message; refreshCategories folds it into leaving the draft
     * unchanged.
     */
    override fun categories(latLng: LatLng): Single<Either<Message, List<ServiceRequestType>>> {
        return apiV2.categories(latLng.latitude, latLng.longitude)
    }

    /**
     * A null URL gives an empty list without a network call, so the zip in
     * draftWithNewRequestCategory still gets a value.
     */
    override fun duplicateIssue(url: String?): Single<List<Issue>> {
        return if (url is String) {
            scf.potentialDuplicates(url, true)
                    .map { it.issues }
        } else Single.just(listOf())
    }

    /**
     * A successful response must have a body; a failure has its error body parsed into
     * ErrorResponse, and the exception carries its messages.
     */
    override fun vote(issue: Issue): Maybe<IssueActionResponse> {
        return scf.vote(issue.id).flatMapMaybe {
            if (it.isSuccessful) {
                Maybe.just(it.body()!!)
            } else {
                val errorResponse = errorResponse(it.errorBody())
                Maybe.error(Exception(errorResponse.errorMessages()))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A successful response emits true; any other response emits an error with a bare Exception.
     */
    override fun unvote(issue: Issue): Maybe<Boolean> {
        return scf.revoke(issue.id).flatMapMaybe {
            if (it.isSuccessful) {
                Maybe.just(true)
            } else {
                Maybe.error(Exception())
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A null category completes empty; draftWithNewRequestCategory only calls this with a non-null
     * category before converting to Single.
     */
    override fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType> {
        return if (requestCategory is ServiceRequestType) {
            val url = requestCategory.url
            scf.requestType(url)
                    .toMaybe()
        } else {
            Maybe.empty()
        }
    }

    /**
     * The status checks run in order. 202 must come before isSuccessful, because as a 2xx code it
     * would otherwise count as CREATED. Any other failure code, such as 500, becomes ERROR with
     * err_unknown_with_code and "500". Exceptions from refreshing the draft or from the request
     * are turned into ERROR by onErrorReturn instead of failing the Single.
     */
    override fun submitReport(attachments: List<Attachment>, token: String?): Single<IssueCreationResponse> {
        return draftParams(attachments, token)
                .flatMap {
                    scf.createIssueFromMap(it)
                }
                .map {
                    when {
                        it.code() == 202 -> IssueCreationResponse(IssueStatus.MODERATED)
                        it.isSuccessful -> IssueCreationResponse(IssueStatus.CREATED, it.body())
                        it.code() == 401 -> IssueCreationResponse(IssueStatus.UNAUTHORIZED)
                        it.code() == 422 -> IssueCreationResponse(IssueStatus.UNPROCESSABLE, validationErrors = validationErrors(it))
                        else -> {
                            IssueCreationResponse(IssueStatus.ERROR,
                                    error = ErrorDetails(R.string.err_unknown_with_code, it.code().toString()))
                        }
                    }
                }.onErrorReturn {
                    IssueCreationResponse(IssueStatus.ERROR,
                            error = ErrorDetails(it))
                }
    }

    /**
     * A missing or empty error list gives an empty ValidationErrors map.
     */
    private fun validationErrors(response: Response<Issue>): ValidationErrors {
        val errors = errorResponse(response.errorBody())?.errors ?: mapOf()
        return ValidationErrors(errors)
    }

    /**
     * A null body is parsed as an empty string.
     */
    private fun errorResponse(errorBody: ResponseBody?) =
            gson.fromJson(errorBody?.string() ?: "", ErrorResponse::class.java)

    /**
     * The identity update still runs refreshDependencies and stores the result, so parameters come
     * from the refreshed draft (the pair's second element), not the stored one.
     */
    fun draftParams(attachments: List<Attachment>, token: String?): Single<Map<String, String>> {
        return updateDraft { it }
                .map { drafts ->
                    val draft = drafts.second
                    val params = SimpleMultiMap<String, String>()
                    val category = draft.requestCategory
                    // With no detailed category, an empty request_type_id is sent.
                    params.put("request_type_id", category?.id ?: "")
                    params.put("address", draft.address)
                    draft.location?.apply {
                        params.put("lat", this.lat.toString())
                        params.put("lng", this.lng.toString())
                    }
                    // A captcha token means the report is never anonymized
                    if (!token.isNullOrBlank()) {
                        params.put("g-recaptcha-response", token)
                        params.put("anonymize_reporter", "false")
                    } else {
                        params.put("anonymize_reporter", draft.disguiseReporter.toString())
                    }
                    // Each question's answer is expanded by FieldValue.params using the
                    // "answers[%s]" pattern. issue_image is skipped because images are sent from
                    // the attachments list below.
                    val fields = category?.questions ?: listOf()
                    fields.filterNot { it.primaryKey == "issue_image" }
                            .forEach { question ->
                                val fieldValue = draft.fieldValues[question.primaryKey]
                                val map = fieldValue?.params(question, "answers[%s]") ?: SimpleMultiMap<String, String>()
                                params.putAll(map)
                            }
                    attachments.forEachIndexed { i, attachment ->
                        attachment.url?.also {
                            // The first attachment gets no suffix and later ones use their index:
                            // 0, 1, 2 give answers[issue_image], answers[issue_image1],
                            // answers[issue_image2]. An attachment without a URL is skipped but
                            // still uses up its index.
                            params.put("answers[issue_image" + (if (i == 0) "" else "$i") + "]", it)
                        }
                    }
                    params.putAll(locationParams(draft))
                    params
                }
    }

    /**
     * Location details are sent alongside the top-level address, lat and lng. Missing address
     * components become empty strings, and location_type and geocoder are fixed values.
     */
    fun locationParams(draft: Draft): Map<String, String> {
        val params = SimpleMultiMap<String, String>()
        params.put("location_details[address]", draft.address)
        draft.location?.apply {
            params.put("location_details[lat]", this.lat.toString())
            params.put("location_details[lng]", this.lng.toString())
        }
        val geo = draft.addressComponents
        params.put("location_details[number]", geo.number ?: "")
        params.put("location_details[street]", geo.street ?: "")
        params.put("location_details[locality]", geo.locality ?: "")
        params.put("location_details[region]", geo.region ?: "")
        params.put("location_details[postal_code]", geo.postalCode ?: "")
        params.put("location_details[country]", geo.countryName ?: "")
        params.put("location_details[location_type]", TYPE_UNKNOWN)
        params.put("location_details[address_type]", draft.addressType.type)
        params.put("location_details[geocoder]", "google")
        params.put("location_details[source]", draft.locationSource.label)
        params.put("location_details[hint]", draft.addressHint.hint)
        return params
    }

    private fun getStartingPoint() = Geo.point(placeProvider.getStartingLocation())

    /**
     * Wraps a synchronous mapper so it follows the same refresh-and-store path as
     * updateDraftSingle.
     */
    override fun updateDraft(mapper: (draft: Draft) -> Draft): Single<Pair<Draft, Draft>> =
            updateDraftSingle { draft -> Single.fromCallable { mapper(draft) } }


    /**
     * The current draft is read on Schedulers.single(). The returned pair holds the draft as it
     * was before the mapper and the final draft after the dependency refresh, which is the one
     * stored.
     */
    override fun updateDraftSingle(mapper: (draft: Draft) -> Single<Draft>): Single<Pair<Draft, Draft>> {
        return Single.fromCallable { draft }
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .flatMap { drafts -> mapper(drafts).map { Pair(drafts, it) } }
                .flatMap { drafts ->
                    refreshDependencies(drafts).map { Pair(drafts.first, it) }
                }.map {
                    draft = it.second
                    it
                }
    }

    /**
     * Only the first matching branch runs. If both location and sparse category changed, only
     * categories are refreshed, and that may clear the category. A null location is replaced with
     * the starting point before refreshCategories, which needs a non-null location.
     */
    private fun refreshDependencies(drafts: Pair<Draft, Draft>): Single<Draft> {
        return drafts.let { (pre, post) ->
            when {
                post.location == null -> refreshCategories(post.copy(location = getStartingPoint()))
                pre.location != post.location -> refreshCategories(post)
                pre.sparseRequestCategory != post.sparseRequestCategory -> draftWithNewRequestCategory(post)
                else -> Single.just(post)
            }
        }
    }

    /**
     * With geocoding, an empty locationMaybe becomes an error through toSingle rather than falling
     * back to the starting point.
     */
    override fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>> {
        return if (!useGeocodeLocation) {
            updateDraft { Draft("ReportStatus:NEW", getStartingPoint()) }
        } else {
            geocoderRepository.locationMaybe()
                    .toSingle()
                    .flatMap { point -> updateDraft { Draft("ReportStatus:NEW", point) } }
        }
    }

    /**
     * Clearing the sparse category also clears the detailed category and duplicates. Otherwise the
     * detailed type and the duplicate list are fetched and zipped, and all field values are reset
     * to blanks for the new type's questions.
     */
    private fun draftWithNewRequestCategory(pendingDraft: Draft): Single<Draft> {
        val sparseRequestCategory = pendingDraft.sparseRequestCategory
        if (sparseRequestCategory == null) {
            return Single.just(pendingDraft.copy(requestCategory = null, duplicateIssues = listOf()))
        }
        val detailedRequestTypeSingle = detailedRequestType(sparseRequestCategory)
                .toSingle()
        return detailedRequestTypeSingle.zipWith(duplicateIssue(sparseRequestCategory.potentialDuplicateIssuesUrl),
                BiFunction<DetailedServiceRequestType, List<Issue>, Draft> { requestCategory, issues ->
                    val changedRequestCategory = pendingDraft.requestCategory?.id != requestCategory.id
                    pendingDraft.copy(
                            requestCategory = requestCategory,
                            fieldValues = blankFieldValues(requestCategory),
                            duplicateIssues = issues,
                            isRequestTypeChanged = changedRequestCategory,
                            showForeignCategoryWarning = requestCategory.isForeign && optionsProvider.showOutsideZonesNotice(),
                            showUnaffiliatedCategoryWarning = requestCategory.isUnaffiliated && pendingDraft.requestCategories.size > 1 && optionsProvider.showOutsideZonesNotice()
                    )
                }
        )
    }

    /**
     * Builds a map from question key to FieldValue; if two questions share a key, toMap keeps the
     * later one.
     */
    private fun blankFieldValues(details: DetailedServiceRequestType) =
            details.questions.map {
                // The summary is prefilled with the request type's title
                val elem = if (it.primaryKey == "summary") {
                    // The summary is always required here, whatever the question's own isRequired
                    // flag says.
                    FieldValue(textValue = details.title ?: "", isRequired = true)
                } else {
                    FieldValue(isRequired = it.isRequired)
                }
                it.primaryKey to elem
            }.toMap()

    override fun refreshCategories(pendingDraft: Draft): Single<Draft> {
        // refreshDependencies makes sure a location is set before calling this.
        return Geo.latLng(pendingDraft.location!!).let {
            categories(it).fold(
                    { pendingDraft },
                    { categories ->
                        val sId = pendingDraft.requestCategory?.id
                        // Example: a draft on category "7" whose new list lacks "7" loses its
                        // category, sparse category and duplicates. With no category selected, sId
                        // is null, so the match fails unless a category has a null id.
                        val sameRequestTypeNotAvailable = categories.firstOrNull { it.id == sId } == null
                        if (sameRequestTypeNotAvailable) {
                            pendingDraft
                                    .copy(
                                            requestCategory = null,
                                            sparseRequestCategory = null,
                                            requestCategories = categories,
                                            duplicateIssues = listOf(),
                                            showNoCategoryWarning = categories.isEmpty()
                                    )
                        } else {
                            pendingDraft
                                    .copy(
                                            requestCategories = categories,
                                            showNoCategoryWarning = categories.isEmpty()
                                    )
                        }
                    }
            )
        }
    }


}
