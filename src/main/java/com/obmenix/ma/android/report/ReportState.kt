/*
 * Holds the immutable state of a six-step report flow: one sub-state per step, plus shared core,
 * auth, submit and UI fields. Each change produces a new instance through copy, usually via the
 * companion lenses, which let separate machines read and replace only their own slice. Per-step
 * status is read through stepStates, a list built lazily for each instance and indexed by Step
 * ordinal. The current step itself lives inside synopsisState.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.issues.newDetail.UploadMachine

data class ReportState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
    val notifyOnUploadComplete: Boolean = false,
    val isSubmitInProgress: Boolean = false,
    val synopsisState: SynopsisState = SynopsisState(),
    val locationState: LocationState = LocationState(),
    val imageState: ImageMachine.ImageState = ImageMachine.ImageState(),
    val requestCategoryState: RequestCategoryState = RequestCategoryState(),
    val duplicateIssueState: DuplicateIssueState = DuplicateIssueState(),
    val detailsState: DetailsState = DetailsState(),
    val personalInformationState: PersonalInformationState = PersonalInformationState(),
    val uiState: UiState = UiState()
) {

    /**
     * Both step accessors read from synopsisState, so moving through the flow means replacing
     * synopsisState, for example through synopsisLens.
     */
    val currentStep get() = synopsisState.currentStep
    val currentStepIndex get() = synopsisState.currentStep.ordinal

    // Ordered to match Step ordinals
    @delegate:Transient
    val stepStates: List<StepState> by lazy {
        arrayListOf<StepState>(
            locationState.stepState,
            requestCategoryState.stepState,
            duplicateIssueState.stepState,
            imageState.stepState,
            detailsState.stepState,
            personalInformationState.stepState
        )
    }

    /**
     * Looks up the list by ordinal, so Step.Duplicates (ordinal 2) yields
     * duplicateIssueState.stepState.
     */
    fun stepState(step: Step): StepState = when(step) {
        else -> stepStates[step.ordinal]
    }

    /**
     * Only Details is mapped; for any other step the mapper is never called and the same instance
     * is returned.
     */
    fun replaceStepState(step: Step, mapper: (StepState) -> StepState): ReportState {
        return when (step) {
            Step.Details -> copy(
                detailsState = detailsState.copy(stepState = mapper(detailsState.stepState))
            )
            else -> this
        }
    }

    enum class Step {
        Location,
        Category,
        Duplicates,
        Images,
        Details,
        Identity;

        companion object {
            /**
             * Inverse of ordinal: toStep(4) gives Details, and an index outside 0..5 throws
             * ArrayIndexOutOfBoundsException.
             */
            fun toStep(index: Int) = values()[index]
        }
    }

    companion object {

        /**
         * Reaches two levels down: it copies base with the new busy count, then copies the outer
         * state with that base.
         */
        val busyLens = Lens<ReportState, Int>(
            get = { state -> state.base.busy },
            set = { state, value -> state.copy(base = state.base.copy(busy = value)) }
        )

        val baseLens = Lens<ReportState, CoreMachine.CoreState>(
            get = { state -> state.base },
            set = { state, value -> state.copy(base = value) }
        )

        val authMachineLens = Lens<ReportState, AuthMachine.AuthState>(
            get = { state -> state.authState },
            set = { state, value -> state.copy(authState = value) }
        )

        val submitLens = Lens<ReportState, Boolean>(
            get = { state -> state.isSubmitInProgress },
            set = { state, value -> state.copy(isSubmitInProgress = value) }
        )

        val synopsisLens = Lens<ReportState, SynopsisState>(
            get = { state -> state.synopsisState },
            set = { state, value -> state.copy(synopsisState = value) }
        )

        val locationLens = Lens<ReportState, LocationState>(
            get = { state -> state.locationState },
            set = { state, value -> state.copy(locationState = value) }
        )

        /**
         * Lets a location view read and write location and UI state together; set replaces both
         * halves in one copy.
         */
        val locationViewLens = Lens<ReportState, Pair<LocationState, UiState>>(
            get = { state -> state.locationState to state.uiState },
            set = { state, (location, ui) ->
                state.copy(
                    locationState = location,
                    uiState = ui
                )
            }
        )

        val imageLens = Lens<ReportState, ImageMachine.ImageState>(
            get = { state -> state.imageState },
            set = { state, value -> state.copy(imageState = value) }
        )

        val requestCategoryLens = Lens<ReportState, RequestCategoryState>(
            get = { state -> state.requestCategoryState },
            set = { state, value -> state.copy(requestCategoryState = value) }
        )

        val duplicateIssueLens = Lens<ReportState, DuplicateIssueState>(
            get = { state -> state.duplicateIssueState },
            set = { state, value -> state.copy(duplicateIssueState = value) }
        )

        /**
         * Assembles an UploadState from two separately stored values, the notify flag and the core
         * single event. Set destructures it in the same positional order that get builds it and
         * writes each part back to its own field.
         */
        val uploadLens = Lens<ReportState, UploadMachine.UploadState>(
            get = { state -> UploadMachine.UploadState(state.notifyOnUploadComplete, state.base.singleEvent) },
            set = { state, (notify, single) ->
                state.copy(
                    base = state.base.copy(singleEvent = single),
                    notifyOnUploadComplete = notify
                )
            }
        )

        val personalInformationLens = Lens<ReportState, PersonalInformationState>(
            get = { state -> state.personalInformationState },
            set = { state, value -> state.copy(personalInformationState = value) }
        )

        /**
         * Pairs category and details state so a view can read both and update them in a single
         * copy.
         */
        val categoryDetailsViewLens = Lens<ReportState, Pair<RequestCategoryState, DetailsState>>(
            get = { state -> state.requestCategoryState to state.detailsState },
            set = { state, (categoryState, detailState) ->
                state.copy(
                    requestCategoryState = categoryState,
                    detailsState = detailState
                )
            }
        )

        val uiStateLens = Lens<ReportState, UiState>(
            get = { state -> state.uiState },
            set = { state, value -> state.copy(uiState = value) }
        )
    }
}
