/*
 * Reduces presenter actions into new immutable ReportState copies for a multi-step report form,
 * never mutating the incoming state. reduce dispatches on the action type, and many branches end
 * in reduceSteps, which recomputes the status of the location, category, duplicate and details
 * steps; the move-forward and move-back helpers then use those statuses to skip VOID steps. The
 * field pendingTransactionId is shared across branches: CameraChange and UseCurrentLocation set
 * it, while CameraMoving, PlaceFetch, ErrorDetails and an applied draft reset it to 0.
 * RefreshDraft is applied only if it matches that id, and the location step can be VALID only when
 * the id is 0. A busy counter in base is raised and lowered by BusyState and ReadyState, and
 * ForceReady resets it.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.PlaceSuggestion
import com.obmenix.base.location.SimpleLocation
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.NavigationAction
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ClearAnswer
import com.obmenix.ma.android.actions.Report.ClearCategories
import com.obmenix.ma.android.actions.Report.ConfirmLocation
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.LocationPrecisionWarning
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.ReenableSubmit
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitAnswer
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.findWithLocation
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.report.LocationState
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.RequestCategoryState
import com.obmenix.ma.android.report.StepState
import com.obmenix.ma.android.report.StepStatus
import com.obmenix.ma.android.report.SynopsisState

/**
 * Stateless reducer: every branch builds its result only from the given state and action, so one
 * instance can serve any number of reductions.
 */
class ReportReducer : ReduxReducer<ReportState, PresenterAction> {
    /**
     * Action types with no branch, and any unmatched action, fall through to else and return the
     * same state instance unchanged.
     */
    override fun reduce(state: ReportState, action: PresenterAction): ReportState {
        return when (action) {
            is RefreshDraft -> reduceRefreshDraft(state, action)
            is ProvideUserName -> {
                // The sign-in flag is derived from the name alone: "" or "   " gives userSignedIn
                // = false, and "ann" gives true. Step statuses are not recomputed here.
                state.copy(
                    personalInformationState =
                    state.personalInformationState.copy(
                        user = action.username
                    ),
                    requestCategoryState = state.requestCategoryState.copy(
                        userSignedIn = action.username.isNotBlank()
                    )
                )
            }
            is AckConfirmStep -> reduceAckConfirmStep(state, action)
            is NavigationAction -> reduceNavigationAction(state, action)
            is PlaceSearch -> state.copy(
                locationState = state.locationState.copy(
                    address = action.query, addressSearchPending = true
                )
            )
            is CameraChange -> reduceSteps(
                state.copy(
                    locationState = state.locationState.copy(
                        location = Geo.point(action.latLng),
                        zoom = action.zoom,
                        pendingTransactionId = action.transactionId
                    )
                )
            )
            is UseCurrentLocation -> reduceSteps(
                state.copy(
                    locationState = state.locationState.copy(
                        pendingTransactionId = action.transactionId
                    )
                )
            )
            is CameraMoving -> state.copy(
                locationState = state.locationState.copy(
                    isMoving = true,
                    stepState = StepState(StepStatus.INVALID),
                    pendingTransactionId = 0
                )
            )
            is PlaceFetch -> state.copy(
                locationState = state.locationState.copy(
                    stepState = StepState(StepStatus.INVALID),
                    pendingTransactionId = 0
                )
            )
            is PlaceSearchResult -> reduceSteps(
                state.copy(
                    locationState = state.locationState.copy(
                        addressSearchPending = false, addressCandidate = action.places
                    )
                )
            )
            is ReverseGeocoderResult -> state.copy(
                locationState = state.locationState.copy(address = action.address)
            )
            is GeocoderSearchResult -> state.copy(
                locationState = state.locationState.copy(
                    addressCandidate = action.result.map { PlaceSuggestion(SimpleLocation.fromAddress(it).address) }
                )
            )
            is ClearCategories -> state.copy(
                requestCategoryState = state.requestCategoryState.copy(
                    categories = emptyList()
                )
            )
            is CategoryQuery -> state.copy(
                requestCategoryState = state.requestCategoryState.copy(
                    query = action.query
                )
            )
            is RefreshAttachments -> {
                // The image state is computed first because the synopsis thumbnail and canAddImages
                // are read from the new image state, not the old one.
                val newImageState = reduceImageState(state.imageState, action)
                // reduceUris receives the old state, so its choice between the located-image path
                // and the plain path is made from the attachments held before this refresh, not
                // from action.attachments.
                state.copy(synopsisState = reduceUris(newImageState, state, action), imageState = newImageState)
            }
            is MapReady -> state.copy(locationState = state.locationState.refresh)
            is ToggleMapType -> reduceMapType(state)
            is SetLatLngOrigin -> state.copy(synopsisState = state.synopsisState.copy(choice = action.origin))
            is LocationPrecisionWarning -> state.copy(
                synopsisState = state.synopsisState.copy(
                    showLocationPrecisionWarning = action.visible,
                    precisePoint = action.point
                )
            )
            is SubmitAnswer, is ClearAnswer -> state
            is ChangeVisibilityMode -> reduceChangeVisibilityMode(state, action)
            is ImageSelected -> {
                // The thumbnail is taken from the copy that has the new currentIndex, so it
                // follows the selected image.
                val imageState = state.imageState.copy(currentIndex = action.position)
                state.copy(synopsisState = state.synopsisState.copy(thumbnailPath = imageState.thumbnail), imageState = imageState)
            }
            is SubmitFormAsGuest, is SubmitForm -> state.copy(isSubmitInProgress = true)
            is ReenableSubmit -> state.copy(isSubmitInProgress = false)
            is UploadComplete -> {
                reduceUploadComplete(state, action)
            }
            is ConfirmLocation -> {
                // A newly submitted location hides the precision warning until its precision is
                // determined again.
                state.copy(synopsisState = state.synopsisState.copy(showLocationPrecisionWarning = false))
            }
            is ErrorDetails -> state.copy(
                base = state.base.copy(singleEvent = action),
                locationState = state.locationState.copy(
                    isMoving = false,
                    addressSearchPending = false,
                    pendingTransactionId = 0
                )
            )
            is UIAction -> reduceUIAction(state, action)
            else -> state
        }
    }

    /**
     * The cases are checked in order, so an invalid upload always reports the retry message, even
     * when notifyOnUploadComplete is set.
     */
    private fun reduceUploadComplete(
        state: ReportState,
        uploadComplete: UploadComplete
    ) = when {
        // An invalid upload result shows a retry message whose button dispatches RetryImages.
        uploadComplete.isValid.not() -> {
            // The message is delivered through base.singleEvent rather than a persistent field, so
            // it replaces any single event already pending in the state.
            state.copy(
                base = state.base.copy(
                    singleEvent = ErrorDetails(
                        Message(
                            textId = R.string.retry_image_message,
                            action = RetryImages,
                            actionId = R.string.err_retry_btn_text
                        )
                    )
                )
            )
        }
        // Reached only for a valid upload. The confirmation carries no action, only an OK button
        // label.
        state.notifyOnUploadComplete -> {
            state.copy(
                base = state.base.copy(
                    singleEvent = ErrorDetails(
                        Message(
                            textId = R.string.rpt_photo_uploading_complete,
                            actionId = R.string.ok
                        )
                    )
                )
            )
        }
        else -> {
            // A valid upload with no notification request leaves the state untouched, so no event
            // is emitted.
            state
        }
    }

    /**
     * Shared exit from low-visibility mode, used after a submitted location draft and after every
     * forward move. It goes through the same path as a ChangeVisibilityMode(false) action.
     */
    private fun reduceRegularVisibility(state: ReportState) =
        reduceChangeVisibilityMode(
            state,
            ChangeVisibilityMode(false)
        )

    /**
     * Entering and leaving low visibility are handled asymmetrically; only leaving it touches the
     * location state and recomputes steps.
     */
    private fun reduceChangeVisibilityMode(state: ReportState, action: ChangeVisibilityMode): ReportState {
        val newUiState = state.uiState.copy(lowVisibility = action.lowVisibility)

        return if (action.lowVisibility)
            // Entering low visibility changes only the UI flag. Address text, candidates and step
            // statuses stay as they were.
            state.copy(uiState = newUiState)
        else
            reduceSteps(
                state.copy(
                    base = state.base.copy(singleEvent = HideKeyboard()),
                    locationState = state.locationState.copy(
                        addressCandidate = emptyList(),
                        address = state.synopsisState.address
                    ),
                    uiState = newUiState
                )
            )
    }

    /**
     * Every UIAction is stored as the pending single event. A StartActivity additionally forces
     * the busy counter to 0 through ForceReady, so the busy indicator does not stay raised while
     * another screen opens.
     */
    private fun reduceUIAction(state: ReportState, action: UIAction) =
        state.copy(base = state.base.copy(singleEvent = action)).let {
            when (action) {
                is StartActivity -> reduceNavigationAction(it, ForceReady)
                else -> it
            }
        }

    /**
     * Flips between the two map styles, so two toggles in a row restore the original style. The
     * when has no else branch and lists exactly these two styles.
     */
    private fun reduceMapType(state: ReportState) =
        state.let {
            when (it.locationState.mapType) {
                LocationState.MapStyle.Satellite ->
                    it.copy(
                        locationState = it.locationState.copy(
                            mapType = LocationState.MapStyle.Default
                        )
                    )
                LocationState.MapStyle.Default -> it.copy(
                    locationState = it.locationState.copy(
                        mapType = LocationState.MapStyle.Satellite
                    )
                )
            }
        }

    /**
     * Starts from the unchanged state, so a draft rejected by the transaction check returns the
     * input as it was.
     */
    private fun reduceRefreshDraft(state: ReportState, action: RefreshDraft): ReportState {
        var resultingState = state

        // Only a draft that action.isValidForTransaction accepts for the current
        // pendingTransactionId is applied. This lets a draft answering an older camera move or
        // location request be dropped instead of overwriting newer input.
        if (action.isValidForTransaction(resultingState.locationState.pendingTransactionId)) {
            with(action) {
                // Inside with(action), draft is action.draft.
                resultingState = reduceDraft(resultingState, draft)
            }
            // When the draft answers a SubmitLocation, the form also leaves low visibility. That
            // step hides the keyboard, clears address candidates and copies the synopsis address
            // back into the location state.
            if (action.source is SubmitLocation)
                resultingState = reduceRegularVisibility(resultingState)
        }

        return resultingState
    }

    /**
     * Merges a draft into every sub-state, then recomputes all step statuses from the merged
     * result. The location part sets pendingTransactionId to 0 and empties addressCandidate, so
     * afterwards the location step's validity depends only on whether reportAddress is blank.
     */
    private fun reduceDraft(state: ReportState, draft: Draft): ReportState {
        val data = draft.disguiseReporter
        // With no sparseRequestCategory, the personal-information fields fall back to false for
        // private visibility and "" for the request and organization names. With no
        // requestCategory, guest reporting is off.
        val privateVisibility = draft.sparseRequestCategory?.privateVisibility ?: false
        val serviceRequestTypeTitle = draft.sparseRequestCategory?.title ?: ""
        val organization = draft.sparseRequestCategory?.organization ?: ""
        val canPermitGuest = draft.requestCategory?.permitGuestReporting ?: false

        return reduceSteps(
            state.copy(
                synopsisState = state.synopsisState.copyAndMerge(draft),
                locationState = state.locationState.copy(
                    location = draft.mapLocation,
                    zoom = draft.mapZoom,
                    isMoving = false,
                    address = draft.address,
                    addressCandidate = emptyList(),
                    reportAddress = draft.address,
                    attribution = draft.attribution,
                    pendingTransactionId = 0
                ),
                requestCategoryState = state.requestCategoryState.copyAndMerge(draft),
                duplicateIssueState = state.duplicateIssueState.copy(
                    duplicateIssueList = draft.duplicateIssues
                ),
                detailsState = state.detailsState.copyAndMerge(draft),
                personalInformationState =
                state.personalInformationState.copy(
                    permitGuestReporting = canPermitGuest,
                    disguiseReporter = data, privateRequestTypeSelected = privateVisibility,
                    requestName = serviceRequestTypeTitle,
                    orgName = organization
                )
            )
        )
    }

    /**
     * Recomputes the status of four step states from their current data. Each rule copies the
     * existing stepState and changes only its status, so any other fields of a step state are
     * kept.
     */
    private fun reduceSteps(state: ReportState): ReportState = with(state) {
        copy(
            locationState = locationState.copy(
                stepState = locationState.run {
                    // Location is VALID only if all three conditions hold. For example,
                    // reportAddress "Main St" with pendingTransactionId 0 and no candidates gives
                    // VALID, while the same address with id 5, or with one candidate still listed,
                    // gives INCOMPLETE.
                    val status =
                        if (reportAddress.isNotBlank() && pendingTransactionId == 0 && addressCandidate.isEmpty()) {
                            StepStatus.VALID
                        } else {
                            StepStatus.INCOMPLETE
                        }

                    stepState.copy(status = status)
                }
            ),
            requestCategoryState = requestCategoryState.copy(
                stepState = requestCategoryState.run {
                    // The category step depends only on whether a request category has been
                    // chosen.
                    val status =
                        if (requestCategory != null) {
                            StepStatus.VALID
                        } else {
                            StepStatus.INCOMPLETE
                        }

                    stepState.copy(status = status)
                }
            ),
            duplicateIssueState = duplicateIssueState.copy(
                stepState = duplicateIssueState.run {
                    // An empty duplicate list marks this step VOID, and reduceMoveForward and
                    // reduceMoveBack skip VOID steps. Any duplicates make it VALID; it is never
                    // INCOMPLETE.
                    val status =
                        if (duplicateIssueList.isEmpty()) {
                            StepStatus.VOID
                        } else {
                            StepStatus.VALID
                        }

                    stepState.copy(status = status)
                }
            ),
            detailsState = detailsState.copy(
                stepState = detailsState.run {
                    // Details are checked with the fields named in EXCLUDE_LIST left out. Any
                    // remaining invalid value makes the step INVALID; otherwise it is VALID.
                    val stepStatus = if (detailsState.hasInvalidValues(EXCLUDE_LIST)) {
                        StepStatus.INVALID
                    } else {
                        StepStatus.VALID
                    }
                    stepState.copy(status = stepStatus)
                }
            )
        )
    }

    /**
     * BusyState and ReadyState act as a counter, so overlapping operations each raise it and the
     * state counts as ready only once all have reported back. Unhandled navigation actions leave
     * the state as it is.
     */
    private fun reduceNavigationAction(state: ReportState, action: NavigationAction) = when (action) {
        is MoveForward -> reduceMoveForward(state)
        is MoveBack -> reduceMoveBack(state)
        is MoveTo -> reduceMoveTo(state, action)
        is BusyState -> state.copy(base = state.base.copy(busy = state.base.busy + 1))
        is ReadyState -> {
            // The counter never goes below zero: busy 3 becomes 2, and busy 0 stays 0 for an extra
            // ReadyState.
            val newCount = if (state.base.busy == 0) 0 else state.base.busy - 1
            state.copy(base = state.base.copy(busy = newCount))
        }
        is ForceReady -> state.copy(base = state.base.copy(busy = 0))
        else -> state
    }

    /**
     * Moves to the first later step whose status is not VOID. For example, with currentStepIndex 1
     * and statuses [VALID, VALID, VOID, INVALID], the result is index 3. If there is no such step,
     * the index stays the same.
     */
    private fun reduceMoveForward(state: ReportState): ReportState = with(state) {
        val next = stepStates.withIndex()
            .firstOrNull { (index, stepState) ->
                index > currentStepIndex && stepState.status != StepStatus.VOID
            }?.index
            ?: currentStepIndex

        // Every forward move also ends low visibility, which hides the keyboard and recomputes all
        // step statuses after the step change.
        return reduceRegularVisibility(state.copy(
            synopsisState = synopsisState.copy(currentStep = ReportState.Step.toStep(next))
        ))
    }

    /**
     * Mirror of reduceMoveForward. lastOrNull picks the nearest earlier non-VOID step, so with
     * currentStepIndex 3 and statuses [VALID, VALID, VOID, VALID], the result is index 1.
     */
    private fun reduceMoveBack(state: ReportState): ReportState = with(state) {
        val next = stepStates.withIndex()
            .lastOrNull { (index, stepState) ->
                index < currentStepIndex && stepState.status != StepStatus.VOID
            }?.index
            ?: currentStepIndex

        // Unlike a forward move, moving back leaves visibility mode and step statuses as they
        // were.
        return state.copy(
            synopsisState = synopsisState.copy(currentStep = ReportState.Step.toStep(next))
        )
    }

    /**
     * Jumps straight to the requested step without checking for VOID or validity.
     */
    private fun reduceMoveTo(state: ReportState, action: MoveTo) = state.copy(
        synopsisState = state.synopsisState.copy(currentStep = action.step)
    )

    /**
     * A draft that still has invalid values is applied first, and the acknowledged step is then
     * marked INVALID with the action's messages. A draft without invalid values is not merged at
     * all; the form only advances.
     */
    private fun reduceAckConfirmStep(state: ReportState, action: AckConfirmStep): ReportState {
        // Uses the same EXCLUDE_LIST as the details step rule in reduceSteps.
        val newState = if (action.draft.hasInvalidValues(EXCLUDE_LIST)) {
            reduceDraft(state, action.draft)
            .replaceStepState(action.step) { stepState ->
                stepState.copy(StepStatus.INVALID, action.messages)
            }
            .run {
                // On the Details step the invalid result stays on screen. From any other step the
                // form advances past it, and that advance runs reduceSteps again through the
                // regular-visibility path.
                if (currentStep != ReportState.Step.Details) {
                    reduceMoveForward(this)
                } else {
                    this
                }
            }
        } else {
            // The draft's data is not copied into the state on this path.
            reduceMoveForward(state)
        }
        return newState
    }

    /**
     * The new index comes from the old image state's generateNewIndex applied to the new
     * attachment count, so the selection is adjusted against the incoming list size.
     */
    private fun reduceImageState(imageState: ImageState, action: RefreshAttachments) =
        imageState.copy(
            attachments = action.attachments,
            maxAttachments = action.max,
            currentIndex = imageState.generateNewIndex(action.attachments.size)
        )

    /**
     * Both branches set the thumbnail and canAddImages from the new image state. Only the
     * located-image branch also fills the image location fields and may change choice.
     */
    private fun reduceUris(
        newImageState: ImageState,
        reportState: ReportState,
        action: RefreshAttachments
    ) = if (checkForImageLocation(reportState))
        imageLocationReportState(newImageState, reportState, action)
    else
        reportState.synopsisState.copy(
            thumbnailPath = newImageState.thumbnail,
            canAddImages = newImageState.getCanAddImages()
        )

    /**
     * Takes the location data from the first attachment that findWithLocation returns in the new
     * attachment list.
     */
    private fun imageLocationReportState(
        newImageState: ImageState,
        reportState: ReportState,
        action: RefreshAttachments
    ): SynopsisState {
        // When no attachment in the new list has a location, firstLocated is null, and every image
        // location field below falls back to null or an empty GeoAddress.
        val firstLocated = action.attachments.findWithLocation()
        val location = firstLocated?.location

        // Choice is promoted to CONFIRMED only when it is not already CONFIRMED and the image
        // address equals the synopsis address. In every other case the earlier choice is kept.
        val newOrigin =
            if (reportState.synopsisState.choice != ImageState.LatlngOrigin.CONFIRMED &&
                firstLocated?.address.equals(reportState.synopsisState.address)
            ) {
                ImageState.LatlngOrigin.CONFIRMED
            } else {
                reportState.synopsisState.choice
            }

        // The address and its components are taken from the image only when it has a location.
        // Without one, addressImage is null and the components are an empty GeoAddress().
        return reportState.synopsisState.copy(
            thumbnailPath = newImageState.thumbnail,
            canAddImages = newImageState.getCanAddImages(),
            latlngImage = location?.let { Geo.latLng(it) },
            addressImage = location?.let { firstLocated?.address },
            addressComponentsImage = location?.let { firstLocated?.addressComponents }
                ?: GeoAddress(),
            choice = newOrigin
        )
    }

    /**
     * True only when none of the attachments currently in state carry a location and the report
     * status is not the saved marker string. A saved report therefore never takes the
     * image-location path.
     */
    private fun checkForImageLocation(reportState: ReportState): Boolean {
        return reportState.imageState.attachments.findWithLocation() == null &&
            reportState.synopsisState.reportStatus != "ReportStatus:SAVED"
    }

    /**
     * Holds constants shared by the step rules.
     */
    companion object {
        /**
         * Field names passed to hasInvalidValues to be skipped. Both the details step status and
         * the AckConfirmStep check ignore "base" through this list.
         */
        val EXCLUDE_LIST = listOf("base")
    }
}
