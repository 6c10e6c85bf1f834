/*
 * Turns report-flow interactor actions into streams of presenter actions by calling the draft,
 * attachment, geocoder, sign-in and remote-string repositories. The interactor effect passes each
 * action to realDispatch together with a snapshot of the current ReportState, and each branch
 * returns an Observable of follow-up actions. The state shared across branches lives in the
 * repositories: the draft in reportStepperRepository and the attachments under REPOSITORY_KEY.
 * Most draft changes end in a RefreshDraft carrying the updated draft. Many branches use concat so
 * that a refresh reaches the presenter before any step move, finish or re-enable action that
 * depends on it.
 */
package com.obmenix.ma.android.report.rxredux

import android.content.Context

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.util.mapError
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ConfirmDraft
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.ConfirmWithoutCategories
import com.obmenix.ma.android.actions.Report.DetermineLocationPrecision
import com.obmenix.ma.android.actions.Report.DismissLocationConfirmation
import com.obmenix.ma.android.actions.Report.FetchCategories
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.ObserveReport
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.ReenableSubmit
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseDraft
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.SelectMembershipAfterLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.data.report.withoutMessages
import com.obmenix.ma.android.report.FieldValue
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportState.Step

import io.reactivex.Observable
import io.reactivex.Observable.concatArray
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

/**
 * Implements ReduxEffects for ReportState and exposes a single effect, the interactor. Every
 * repository call in this class goes through the injected collaborators, and the context is used
 * only to resolve snackbar strings and the remote-string resolver.
 */
class ReportEffects(internal val reportStepperRepository: ReportStepperRepository,
                               private val attachmentsRepository: AttachmentRepository,
                               private val eventTracker: EventTracker,
                               val context: Context,
                               private val geocoderRepository: GeocoderRepository,
                               private val searchFilterRepository: SearchFilterRepository,
                               private val remoteStringsService: RemoteStringsRepo,
                               val authManager: AuthManagerHelper) : ReduxEffects<ReportState, PresenterAction> {

    companion object {
        /**
         * Key for every attachment fetch, update, clear and retry in this class, so all of them
         * work on the same attachment set.
         */
        const val REPOSITORY_KEY = "report"
        const val MODERATIONS_URL = "https://help.example/hc/en-us/articles/360043084314-What-does-Content-Blocked-by-Rejections-mean-"
        /**
         * Queries shorter than this never reach the geocoder. "Mai" (length 3) only echoes a
         * PlaceSearchResult for the query, while "Main" (length 4) is sent for suggestions.
         */
        const val MINIMUM_QUERY_LENGTH = 4
        /**
         * Threshold compared with the distanceTo result between the chosen point and the first
         * reverse-geocoded address. A distance of exactly 183 raises no warning, and any distance
         * above it does.
         */
        const val LOCATION_PRECISION_LIMIT = 183
    }

    /**
     * Each InteractorAction runs at once (flatMap), between a BusyState and a ReadyState, so a
     * stream that never completes (ObserveUser) holds back no later action. State is read when the
     * action is mapped, not when each result arrives.
     */
    val interactor: (Observable<PresenterAction>, () -> ReportState) -> Observable<out PresenterAction> =
            InteractorEffect(this)


    /**
     * The list holds only the interactor, so every report action reaches realDispatch through it.
     */
    override val effects: List<(Observable<PresenterAction>, () -> ReportState) -> Observable<out PresenterAction>>
        = listOf(interactor)

    /**
     * Routes one action to its handler using the state read when the action was mapped. Actions
     * that no branch matches produce an empty stream, so they emit nothing and complete at once.
     */
    internal fun realDispatch(reportState: ReportState, action: InteractorAction): Observable<PresenterAction> {
        return when (action) {
            is SubmitLocation -> submitLocation(action, reportState)
            is UpdateField -> updateField(action)
            is SubmitForm -> submitReport()
            is SubmitFormAsGuest -> submitReport(action.token)
            is UseCurrentLocation -> {
                // Tracked when dispatched, before any fix is known. The event is counted even if
                // locationMaybe later yields no point.
                eventTracker.trackReportGeocodedEvent()
                useCurrentLocation(action, reportState)
            }
            is DetermineLocationPrecision -> determineLocationPrecision(action)
            is UseDraft -> updateAndRefresh(action, ToDraftStateMapper)
            is ConfirmDraft -> confirmDraft(action)
            is BackPressed -> if (action.step == Step.Location) {
                // At the Location step a back press first leaves low-visibility mode. Only a back
                // press with normal visibility cancels the report.
                if (reportState.uiState.lowVisibility)
                    ChangeVisibilityMode(false).toObservable()
                else cancelReport(CancelReport())
            } else MoveBack().toObservable()
            is CancelReport -> cancelReport(action)
            is ClearAllMedia -> newReportActions(action)
            is RequestTypeSelected -> requestCategorySelectedRefresh(action.requestType, action)
            is PromptLoginForCategories -> promptLoginForCategories()
            is DismissLocationConfirmation -> updateAndRefresh(action) { draft -> draft.copy(confirmationRequiredLocation = false) }
            is InitReport -> Observable.concat(reportRefresh(),
                    confirmDraft(InitReport),
                    fetchDuplicates(action))
            is ObserveReport -> reportRefresh()
            is ObserveUser -> authManager.userObservable.map<PresenterAction> { ProvideUserName(it) }
            is AddImages -> {
                eventTracker.trackReportSelectGalleryImage()
                eventTracker.trackReportImageAdded(EventTracker.ReportImageSource.GALLERY)
                // Attachment results pass through mapAttachments, so a refresh that is no longer
                // uploading is followed by UploadComplete.
                attachmentsRepository.dispatch(action).flatMap { mapAttachments(it) }
            }
            is RetryImages -> attachmentsRepository.dispatch(AddImages(REPOSITORY_KEY, emptyList())).flatMap { mapAttachments(it) }
            is AddCameraImage -> {
                eventTracker.trackReportSelectCameraImage()
                eventTracker.trackReportImageAdded(EventTracker.ReportImageSource.CAMERA)
                attachmentsRepository.dispatch(action).flatMap { mapAttachments(it) }
            }
            is ClearMedia -> attachmentsRepository.dispatch(action)
            is ClearLocation -> attachmentsRepository.dispatch(action)
            is CameraChange -> updateReportLocation(action.location, SubmitLocation.LocationSource.Map, action.zoom, action.transactionId, reportState)
            is PlaceSearch -> {
                eventTracker.trackUserInputAddressEvent()
                eventTracker.trackLocationEdited(EventTracker.LocationEditMethod.TEXT)
                if (action.query.length < MINIMUM_QUERY_LENGTH) {
                    PlaceSearchResult(action.query).toObservable()
                } else {
                    // Any geocoder failure becomes a single disconnected-warning ErrorDetails,
                    // which also ends this search stream.
                    geocoderRepository.placeSuggestions(action.query, action.bounds)
                            .observeOn(Schedulers.io())
                            // Casting here so onErrorReturn works.
                            .cast(PresenterAction::class.java)
                            .toObservable()
                            // TODO: We need a more reliable approach to these transient errors.
                            // We shouldn't restart the entire stream, we just need to handle the
                            // individual request.
                            .onErrorReturn { ErrorDetails(R.string.err_disconnected_warning) }
                }
            }
            is PlaceFetch -> geocoderRepository.placeDetails(action.id)
                    .observeOn(Schedulers.io())
                    .flatMapObservable {
                        // The fetched place is submitted as a Place-sourced location with its own
                        // address data. It never clears attachment location and carries an empty
                        // address list, so no precision warning can follow from it.
                        submitLocation(SubmitLocation(Geo.point(it.latLng),
                                SubmitLocation.LocationSource.Place, it.zoom, it.address, it.addressComponents, it.attribution,
                                clearLocation = false, addressList = emptyList(), addressType = it.type), reportState)
                    }
                    // Casting here so onErrorReturn works.
                    .cast(PresenterAction::class.java)
                    // TODO: We need a more reliable approach to these transient errors.
                    // We shouldn't restart the entire stream, we just need to handle the
                    // individual request.
                    .onErrorReturn { ErrorDetails(R.string.err_disconnected_warning) }
            is FetchDuplicateIssues -> fetchDuplicates(action)
            is FetchCategories -> fetchCategories(action)
            is VoteIssue -> {
                eventTracker.trackReportDuplicateIssueFollow()
                eventTracker.trackReportDuplicateIssueSelected(action.issue)
                // Following a duplicate goes through forced sign-in and then refreshes the
                // duplicate list.
                authenticatedDispatch(action)
            }
            is UnVoteIssue -> authenticatedDispatch(action)
            is ConfirmStep -> confirmStep(action.step)
            is ConfirmWithoutCategories -> Observable.concat(confirmStep(Step.Location), this.resetJurisdictionalCategoryState(ResetJurisdictionalCategoryState))
            is ReportWithName -> updateAndRefresh(action) { draft -> draft.copy(disguiseReporter = false) }
            is ReportWithoutName -> updateAndRefresh(action) { draft -> draft.copy(disguiseReporter = true) }
            is ResetJurisdictionalCategoryState -> resetJurisdictionalCategoryState(action)
            is SelectMembershipAfterLogin -> selectMembership()
            else -> Observable.empty()
        }
    }

    /**
     * Warns only when there is at least one address. For example, if the point is 200 from the
     * first address, 200 > 183 and LocationPrecisionWarning(true, point) is emitted. At 150, or
     * with an empty list, nothing is emitted.
     */
    private fun determineLocationPrecision(action: DetermineLocationPrecision): Observable<PresenterAction> =
            when {
                action.listAddresses.isNotEmpty() && action.point.distanceTo(action.listAddresses[0].point) > LOCATION_PRECISION_LIMIT ->
                    LocationPrecisionWarning(true, action.point).toObservable()
                else -> Observable.empty<PresenterAction>()
            }

    /**
     * Passes forceSignin a stream that emits FetchCategories and then a short login-success
     * snackbar, in that order.
     */
    private fun promptLoginForCategories(): Observable<PresenterAction> = authManager.forceSignin(concatArray(FetchCategories.toObservable(),
            SnackBarEvent(messageId = R.string.login_success, length = SnackBarDuration.SHORT).toObservable()))

    private fun selectMembership(): Observable<PresenterAction> =
            when {
                // A missing user or a user with no memberships yields nothing. The picker is shown
                // only when at least one membership exists.
                authManager.authenticatedUser()?.memberships.isNullOrEmpty() -> Observable.empty<PresenterAction>()
                else -> ShowMembershipPicker.toObservable()
            }

    private fun confirmDraft(action: InteractorAction): Observable<PresenterAction> =
            updateAndRefresh(action, ConfirmDraftMapper)

    /**
     * The qualified name selects the mapper object in this package, because the simple name
     * ResetJurisdictionalCategoryState is imported as the action class.
     */
    private fun resetJurisdictionalCategoryState(action: InteractorAction): Observable<PresenterAction> =
            updateAndRefresh(action, com.obmenix.ma.android.report.rxredux.ResetJurisdictionalCategoryState)

    /**
     * A DRAFT is kept as SAVED and the cancel is tracked. The refresh is emitted before
     * CancelConfirmed.
     */
    private fun cancelReport(action: CancelReport): Observable<PresenterAction> = reportStepperRepository.updateDraft(CancelReportMapper)
            .flatMapObservable {
                // Tracking runs only after the draft update succeeds, so a failed update records
                // no cancel events.
                eventTracker.trackReportCancelledEvent()
                eventTracker.trackReportCanceledReason(EventTracker.ReportCancelReason.CANCEL)
                listOf<PresenterAction>(RefreshDraft(it.second, action), CancelConfirmed()).toObservable()
            }

    /**
     * The repository applies refreshCategories to the pending draft. The second element of the
     * result is the stored draft, and it is emitted as a RefreshDraft.
     */
    private fun fetchCategories(action: InteractorAction): Observable<PresenterAction> =
            reportStepperRepository.updateDraftSingle { pendingDraft ->
                reportStepperRepository.refreshCategories(pendingDraft)
            }
                    .flatMapObservable { RefreshDraft(it.second, action).toObservable() }

    private fun fetchDuplicates(action: InteractorAction): Observable<PresenterAction> =
            reportStepperRepository.updateDraftSingle { pendingDraft ->
                val potentialDuplicateIssuesUrl = pendingDraft.sparseRequestCategory?.potentialDuplicateIssuesUrl
                reportStepperRepository
                        .duplicateIssue(potentialDuplicateIssuesUrl)
                        .map { pendingDraft.copy(duplicateIssues = it) }
            }
                    .flatMapObservable { RefreshDraft(it.second, action).toObservable() }

    private fun mapAttachments(action: PresenterAction): Observable<PresenterAction> {
        return if (action is RefreshAttachments) {
            adjustRefreshAttachments(action)
        } else {
            action.toObservable()
        }
    }

    private fun adjustRefreshAttachments(action: RefreshAttachments): Observable<PresenterAction> {
        // While any upload is running only the refresh is emitted. Once uploads stop,
        // UploadComplete follows with the refresh's validity flag.
        val actions = if (action.isUploading) listOf(action)
        else listOf(action, UploadComplete(action.isValid))
        return actions.toObservable()
    }

    /**
     * Shared path for simple draft edits: the mapper is applied through the repository, and
     * UpdateAndRefreshEffect turns the result into actions tagged with the triggering action.
     */
    private fun updateAndRefresh(action: InteractorAction,
                                 mapper: (Draft) -> Draft): Observable<PresenterAction> =
            reportStepperRepository.updateDraft(mapper).flatMapObservable(UpdateAndRefreshEffect(action))

    /**
     * Validation runs inside the draft update, so required-field messages are stored in the draft
     * before ConfirmStepMapper maps the result for this step.
     */
    private fun confirmStep(step: Step): Observable<PresenterAction> =
            reportStepperRepository.updateDraft { draft ->
                validateDraft(draft, step)
            }
                    .map(ConfirmStepMapper(step))
                    .cast(PresenterAction::class.java)
                    .toObservable()

    /**
     * Attachments are read under REPOSITORY_KEY and sent with the draft once none is uploading and
     * all are valid. The token is passed on so UNAUTHORIZED can tell a guest from a signed-in user.
     */
    private fun submitReport(token: String? = null): Observable<PresenterAction> =
            attachmentsRepository.fetch(REPOSITORY_KEY)
                    .flatMap(SubmitReportStep(this, token))

    /**
     * A CREATED response without an issue still finishes with FinishReport, which then carries no
     * issue.
     */
    internal fun processReportResponse(issueStatus: IssueCreationResponse, token: String?): Observable<PresenterAction> =
            when (issueStatus.status) {
                // A fresh draft and the cleared media are emitted before FinishReport, because
                // concatArray runs them in order.
                IssueStatus.CREATED -> {
                    val createdIssue = issueStatus.issue
                    concatArray(
                            newReportActions(ClearAllMedia()),
                            FinishReport(IssueStatus.CREATED, createdIssue).toObservable())
                }
                // The draft and the attachments are updated with server errors in parallel and
                // zipped; the flow then moves to Details (or back to Images when a photo has an
                // error) before submit is re-enabled.
                IssueStatus.UNPROCESSABLE -> {
                    // Server errors whose keys name images are attached to the matching
                    // attachments, and the result is mapped into an attachment refresh.
                    val pendingAttachments = attachmentsRepository.updateAttachments(REPOSITORY_KEY) { attachments -> mergeErrors(attachments, issueStatus.validationErrors) }
                            .map(RefreshAttachmentsMapper)
                    // Field errors are merged over the current field values, and the second
                    // element of the update result supplies the saved draft.
                    val currentDraft = reportStepperRepository
                            .updateDraft { draft -> draft.copy(fieldValues = draft.fieldValues + mergeErrors(draft, issueStatus.validationErrors.errors)) }
                            .map { it.second }
                    // zipWith waits for both updates and combines the draft with the attachment
                    // refresh before ReportResponseActions builds the next actions.
                    currentDraft.zipWith(pendingAttachments, ZipDraftAttachments)
                            .flatMapObservable(ReportResponseActions)
                }
                // Media and the draft are cleared first. The finishing actions are then built from
                // the resolved remote strings.
                IssueStatus.MODERATED ->
                    concatArray(
                            newReportActions(ClearAllMedia()),
                            remoteStringsService.toResolver(context)
                                    .flatMapObservable(ModerationFinishMapper)
                    )
                IssueStatus.UNAUTHORIZED ->
                    concatArray(
                            ErrorDetails(if (token == null) R.string.err_authentication_failure else R.string.err_guest_authentication_failed).toObservable(),
                            ReenableSubmit.toObservable()
                    )
                IssueStatus.ERROR ->
                    concatArray(
                            issueStatus.error!!.toObservable(),
                            ReenableSubmit.toObservable()
                    )
            }

    private fun mergeErrors(attachments: List<Attachment>, validationErrors: ValidationErrors): List<Attachment> {
        // Maps image error keys to attachment indexes: "issue_image" gives index 0 and
        // "issue_image2" gives index 2. If two keys give the same index, toMap keeps the later
        // one.
        val regex = Regex("issue_image(\\d)?")
        val issueImageKeys = validationErrors.errors.entries
                .mapNotNull { error ->
                    regex.find(error.key)?.let { matches ->
                        val imageIdx = matches.groupValues[1].toIntOrNull() ?: 0
                        imageIdx to error.value
                    }
                }
                .toMap()
        // Attachments keep their order. For example, with errors for "issue_image1" and three
        // attachments, only the second attachment gets an upload error.
        return attachments.withIndex().map { (index, attachment) ->
            if (issueImageKeys.containsKey(index)) {
                // All messages for one image are joined into a single string with ", " between
                // them.
                attachment.withUploadError(issueImageKeys[index]?.joinToString() ?: "")
            } else attachment
        }
    }

    /**
     * Old messages are stripped from every field first, so only this response's errors remain.
     * Keys missing from the map read as an empty FieldValue through withDefault.
     */
    private fun mergeErrors(draft: Draft, apiErrors: Map<String, Array<String>>): Map<String, FieldValue> =
            draft.fieldValues.withoutMessages()
                    .toMutableMap()
                    .withDefault { FieldValue() }
                    .also { fieldValuesWithErrors ->
                        // first update the draft with any error values associated with a question
                        // TODO: confirm that we may skip update for errors associated with questions
                        //  no longer in the draft
                        mutableMapOf<String, MutableList<Message>>()
                                .withDefault { mutableListOf() }
                                .also { mutableErrors ->
                                    apiErrors.forEach(fun(entry) {
                                        val key = entry.key
                                        val messages = entry.value.map { Message(it) }.toList()
                                        if (draft.fieldValues.containsKey(key)) {
                                            // getValue on a withDefault map returns the default
                                            // list without storing it, so the list is written back
                                            // explicitly. Without that write, messages for new
                                            // keys would be lost.
                                            mutableErrors.getValue(key).apply {
                                                addAll(messages)
                                            }.also { value -> mutableErrors[key] = value }
                                            // Because this is an anonymous function, return leaves
                                            // only the current entry and forEach continues with
                                            // the next error.
                                            return
                                        }
                                        // skip any image fields
                                        else if (key.contains("issue_image")) return

                                        // process errors that are not associated
                                        // with a question in the draft
                                        messages.forEach { message ->
                                            val associatedFieldKey = findFieldForMessage(draft, message)
                                            // Messages not tied to a draft key are grouped under
                                            // the field whose question they mention, or under
                                            // "base". Writing the list back keeps groups for new
                                            // keys.
                                            mutableErrors.getValue(associatedFieldKey).also { list ->
                                                list.add(message)
                                            }.also { value -> mutableErrors[associatedFieldKey] = value }
                                        }
                                        return
                                    })
                                }
                                .also {
                                    it.forEach { entry ->
                                        val key = entry.key
                                        val messages = entry.value
                                        // Each collected key receives its messages, and keys that
                                        // are not in the draft, such as "base", start from an
                                        // empty FieldValue.
                                        fieldValuesWithErrors[key] = fieldValuesWithErrors.getValue(key).withErrors(messages)
                                    }
                                }
                    }

    /**
     * Picks the first field whose question text appears inside the message. For example, "Title is
     * required" matches a field asking "Title". A message with no text or with no match goes to
     * "base".
     */
    private fun findFieldForMessage(draft: Draft, message: Message) =
            message.text?.let { text ->
                draft.fields.entries.firstOrNull { field ->
                    field.key.questionText?.let { text.contains(it) } ?: false
                }
            }?.key?.primaryKey ?: "base"

    /**
     * If no device location is available the Maybe completes empty and no actions follow.
     */
    private fun useCurrentLocation(useCurrentLocation: UseCurrentLocation,
                                   reportState: ReportState?): Observable<PresenterAction> =
            geocoderRepository.locationMaybe()
                    .flatMapObservable { point: Geo.Point ->
                        updateReportLocation(point,
                                SubmitLocation.LocationSource.Gps,
                                transactionId = useCurrentLocation.transactionId, reportState = reportState)
                    }

    /**
     * Callers that pass no zoom or transaction id get 18.0 and 0. The state is passed through to
     * submitLocation to decide the step move.
     */
    private fun updateReportLocation(
            point: Geo.Point,
            source: SubmitLocation.LocationSource,
            zoom: Float = 18.0f,
            transactionId: Int = 0,
            reportState: ReportState?): Observable<PresenterAction> =
            geocoderRepository.reverseGeocode(point)
                    .flatMapObservable { reverseGeocoderResult ->
                        val listAddresses = reverseGeocoderResult.geoAddressList
                        // An empty geoAddressList submits the location with no address components.
                        submitLocation(SubmitLocation(point, source, zoom, reverseGeocoderResult.address, reverseGeocoderResult.geoAddressList.firstOrNull() ?: GeoAddress(),
                                transactionId = transactionId, clearLocation = false, addressList = listAddresses), reportState)
                    }
                    .cast(PresenterAction::class.java)
                    .onErrorReturn { ErrorDetails(R.string.err_disconnected_warning) }

    /**
     * Only the Details step is validated, and every other step returns the draft unchanged.
     */
    private fun validateDraft(draft: Draft, step: Step): Draft =
            when (step) {
                Step.Details ->
                    draft.fields.entries
                            .mapNotNull { entry ->
                                val question = entry.key
                                val fieldValue = entry.value
                                // A required field with a blank value gets the required-question
                                // message with its question text. Fields that pass keep their
                                // current values, messages included.
                                if (question.isRequired && fieldValue.isBlank()) {
                                    question.primaryKey to fieldValue.copy(messages = listOf(Message(textId = R.string.rpt_question_required,
                                            args = listOf(question.questionText
                                                    ?: ""))))
                                } else null
                            }.run {
                                draft.copy(fieldValues = draft.fieldValues + this)
                            }
                else -> draft
            }

    /**
     * Builds a fresh draft and emits its refresh actions, then clears media. The clearing step is
     * created inside defer so attachmentsRepository.dispatch is called only after the draft
     * refresh has completed.
     */
    private fun newReportActions(action: ClearAllMedia): Observable<PresenterAction> {
        return reportStepperRepository.freshDraft(action.useGeocodeLocation)
                .flatMapObservable(ClearMediaRefreshMapper(action))
                .concatWith(Observable.defer {
                    attachmentsRepository.dispatch(action)
                })
    }

    /**
     * The field edit is applied to the stored draft, and UpdateFieldEffect maps the result into
     * the follow-up actions.
     */
    private fun updateField(action: UpdateField): Observable<PresenterAction> {
        return reportStepperRepository.updateDraft(UpdateFieldDraft(action))
                .flatMapObservable(UpdateFieldEffect(action))
    }

    private fun authenticatedDispatch(action: InteractorAction): Observable<PresenterAction> {
        val authenticationRequest: Observable<PresenterAction>
        // VoteIssue and UnVoteIssue each end in a short confirmation snackbar. Any other action
        // passes through as itself.
        authenticationRequest = when (action) {
            is VoteIssue -> reportStepperRepository.vote(action.issue)
                    .map<PresenterAction> {
                        SnackBarEvent(
                                context.getString(R.string.rpt_follow_request), length = SnackBarDuration.SHORT)
                    }
                    .mapError()
                    .toObservable()
            is UnVoteIssue -> reportStepperRepository.unvote(action.issue)
                    .map<PresenterAction> { SnackBarEvent(context.getString(R.string.rpt_unfollow_request), length = SnackBarDuration.SHORT) }
                    .mapError()
                    .toObservable()
            else -> action.toObservable()
        }

        // The request, followed by FetchDuplicateIssues, is handed to forceSignin, so the
        // duplicate list is refetched after a vote or unvote.
        return authManager.forceSignin(authenticationRequest.concatWith(FetchDuplicateIssues().toObservable()))

    }

    /**
     * Validate submitted location.
     *
     * @param state used to move to the location step when not already there
     */
    private fun submitLocation(action: SubmitLocation, state: ReportState?): Observable<PresenterAction> {
        // concat keeps the order: draft refresh (with the location confirmation and the precision
        // check), then the optional attachment cleanup, then the step move. So the location step
        // always shows the updated draft.
        return Observable.concat(
                // update the draft to capture action params; the draft becomes a DRAFT
                reportStepperRepository
                        .updateDraft(SubmitLocationDraftUpdate(action))
                        .flatMapObservable(SubmitLocationEffectsRefresh(action)),

                // clean up the attachment state
                when (action.clearLocation) {
                    // Only a submission with clearLocation set clears the location held in the
                    // attachment state.
                    true -> attachmentsRepository.dispatch(ClearLocation(REPOSITORY_KEY))
                    else -> Observable.empty<PresenterAction>()
                },

                // move to the location step
                when (state?.synopsisState?.currentStep) {
                    // No MoveTo is emitted when the flow is already on the Location step. A null
                    // state counts as not being there.
                    Step.Location -> Observable.empty<PresenterAction>()
                    else -> MoveTo(Step.Location).toObservable()
                })
    }

    /**
     * The selected type is stored on the draft, the draft is refreshed, and the Category step is
     * confirmed. Any failure becomes a category-not-found error.
     */
    private fun requestCategorySelectedRefresh(requestType: ServiceRequestType,
                                               action: RequestTypeSelected): Observable<PresenterAction> =
            reportStepperRepository.updateDraft { draft -> draft.copy(sparseRequestCategory = requestType) }
                    .flatMapObservable {
                        concatArray(
                                RefreshDraft(it.second, action).toObservable(),
                                confirmStep(Step.Category))
                    }
                    .onErrorReturn { ErrorDetails(R.string.err_category_not_found) }

    /**
     * The identity update reads the current draft without changing it. The refresh is emitted
     * first, then the current attachments, then the location prompt.
     */
    private fun reportRefresh(): Observable<PresenterAction> =
            reportStepperRepository.updateDraft { it }
                    .toObservable()
                    .flatMap {
                        val refreshAttachments = attachmentsRepository.fetch(REPOSITORY_KEY)
                        // Only a draft whose state is "ReportStatus:NEW" prompts for the user's
                        // location. Any other draft emits Nop in its place.
                        val showInitialLocationOr = (if (it.second.state == "ReportStatus:NEW") UseMyLocation() else Nop()).toObservable()
                        concatArray(RefreshDraft(it.second, ObserveReport()).toObservable(),
                                refreshAttachments,
                                showInitialLocationOr)
                    }

}
