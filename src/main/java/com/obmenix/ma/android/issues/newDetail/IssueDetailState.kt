/*
 * Holds the whole state of the issue detail screen and builds the reducer that drives it. Each
 * sub-machine sees only its own slice of one IssueDetailState through a lens defined here. A lens
 * reads that slice and writes it back with copy, so the outer state is replaced, never changed in
 * place. The reducer chains the core, issue information, upload, image, auth, comment list,
 * comment form and assignment machines, then adds a coordinator. The coordinator turns refresh,
 * assignment-click and assignment-outcome actions into follow-up actions. The busy count and the
 * single-event slot in base are shared state.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentMachine.Actions.AssignmentOutcome
import com.obmenix.base.assignment.AssignmentMachine.Actions.LaunchAssignment
import com.obmenix.base.assignment.AssignmentMachine.Actions.RefreshAssignees
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.auth.AuthMachine.AuthState
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.CommentListState
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import com.obmenix.ma.android.issues.newDetail.UploadMachine.UploadState

import io.reactivex.Observable

/**
 * Every field has a default, so IssueDetailState() is a usable starting state; all updates go
 * through the copy calls in the lenses below.
 */
data class IssueDetailState(
        val base: CoreMachine.CoreState = CoreState(),
        val notifyOnUploadComplete: Boolean = false,
        val isSubmitInProgress: Boolean = false,
        val issueInformationState: IssueInformationState = IssueInformationState(),
        val commentListState: CommentListState = CommentListState(),
        val commentFormState: CommentFormState = CommentFormState(),
        val authState: AuthState = AuthState(),
        val assignmentState: AssignmentState = AssignmentState()
) {

    companion object {
        /**
         * Reaches two levels down to base.busy, so a set copies base first and then the outer
         * state.
         */
        val busyLens: Lens<IssueDetailState, Int> = Lens(
                get = { state -> state.base.busy },
                set = { state, value -> state.copy(base = state.base.copy(busy = value)) })

        val baseLens: Lens<IssueDetailState, CoreState> = Lens(
                get = { state -> state.base },
                set = { state, value -> state.copy(base = value) })

        /**
         * UploadState is not stored; each get builds a fresh one from the top-level
         * notifyOnUploadComplete flag and base.singleEvent. Set writes only those two values back,
         * so the upload machine shares the single-event slot in base with everything else that
         * uses base.
         */
        val uploadLens: Lens<IssueDetailState, UploadState> = Lens(
                get = { state -> UploadState(state.notifyOnUploadComplete, state.base.singleEvent) },
                set = { state, value ->
                    state.copy(
                            base = state.base.copy(singleEvent = value.singleEvent),
                            notifyOnUploadComplete = value.notifyOnUploadComplete)
                }
        )

        val issueInformationLens: Lens<IssueDetailState, IssueInformationState> =
                Lens(get = { state -> state.issueInformationState },
                        set = { state, value -> state.copy(issueInformationState = value) })

        val commentListLens = Lens<IssueDetailState, CommentListState>(
                get = { state -> state.commentListState },
                set = { state, value -> state.copy(commentListState = value) })

        val commentFormLens = Lens<IssueDetailState, CommentFormState>(
                get = { state -> state.commentFormState },
                set = { state, value -> state.copy(commentFormState = value) })

        val authMachineLens = Lens<IssueDetailState, AuthState>(
                get = { state -> state.authState },
                set = { state, value -> state.copy(authState = value) })

        /**
         * Focuses on AuthState rather than IssueDetailState, so it is only usable here after
         * composition with authMachineLens, as authStatusLens does.
         */
        val isLoggedInLens = Lens<AuthState, Boolean>(
                get = { state -> state.isLoggedIn },
                set = { state, value -> state.copy(isLoggedIn = value) })

        val commentFormImageLens = Lens<CommentFormState, ImageState>(
                get = { state -> state.imageState },
                set = { state, value -> state.copy(imageState = value) })

        val assignmentLens = Lens<IssueDetailState, AssignmentState>(
                get = { state -> state.assignmentState },
                set = { state, value -> state.copy(assignmentState = value) })


        /**
         * The composed lens reads commentFormState.imageState. Setting it rebuilds
         * commentFormState with the new image and then the outer state, so ImageMachine edits the
         * image inside the comment form.
         */
        val imageStateLens: Lens<IssueDetailState, ImageState> = commentFormLens.compose(commentFormImageLens)

        /**
         * Reading through this lens yields authState.isLoggedIn; setting it rebuilds authState and
         * then the outer state.
         */
        val authStatusLens: Lens<IssueDetailState, Boolean> = authMachineLens.compose(isLoggedInLens)

        /**
         * Each machine gets its own lens plus only the repositories or services it calls; they are
         * chained with compose in the order written, with the coordinator added last.
         */
        fun reducer(
                issueDetailRepository: IssueDetailRepository,
                attachmentRepository: AttachmentRepository,
                scfService: SCFService,
                oAuthService: OAuthService,
                placeProvider: PlaceProvider,
                searchFilterRepository: SearchFilterRepository,
                authManager: AuthManagerHelper
        ): ReduxMachine<IssueDetailState, PresenterAction> =
                CoreMachine(baseLens)
                        .compose(IssueInformationMachine(issueInformationLens, issueDetailRepository, attachmentRepository, searchFilterRepository, authManager))
                        .compose(UploadMachine(uploadLens))
                        .compose(ImageMachine(imageStateLens, attachmentRepository))
                        .compose(AuthMachine(authMachineLens, scfService, oAuthService, placeProvider, searchFilterRepository, authManager))
                        .compose(CommentListMachine(commentListLens, issueDetailRepository, authManager))
                        .compose(CommentFormMachine(commentFormLens, attachmentRepository, issueDetailRepository, authManager))
                        .compose(AssignmentMachine(assignmentLens, issueDetailRepository))
                        .compose(coordinatorMachine())

        // Links issue refreshes with the assignment flow.
        private fun coordinatorMachine() =
                object : ReduxMachine<IssueDetailState, PresenterAction>() {
                    // Each RefreshIssueDetail also produces a RefreshAssignees, passed through
                    // busyWrap, so the assignee list is requested whenever the issue is.
                    private val bindIssue = busyWrap<IssueDetailState, RefreshIssueDetail>(
                            type = RefreshIssueDetail::class.java,
                            mapper = { action, _ ->
                                RefreshAssignees.toObservable()
                            }
                    )

                    // Maps a user's AssignmentClicked into the assignment machine's
                    // LaunchAssignment, passed through busyWrap.
                    private val assignment = busyWrap<IssueDetailState, AssignmentClicked>(
                            type = AssignmentClicked::class.java,
                            mapper = { action, _ ->
                                LaunchAssignment.toObservable()
                            }
                    )

                    // One outcome yields two actions in this order: a RefreshIssueDetail carrying
                    // the outcome's issue, then ErrorDetails carrying its message. That refresh is
                    // the same action type bindIssue handles, so an outcome can lead on to a
                    // RefreshAssignees as well.
                    private val assignmentResult = busyWrap<IssueDetailState, AssignmentOutcome>(
                            type = AssignmentOutcome::class.java,
                            mapper = { action, _ ->
                                Observable.just(RefreshIssueDetail(action.issue), ErrorDetails(action.message))
                            }
                    )

                    // Every side effect gets the action stream and a function returning the
                    // current IssueDetailState; all three here ignore the state and look only at
                    // the action.
                    override fun sideEffects(): List<Function2<Observable<PresenterAction>, Function0<IssueDetailState>, Observable<out PresenterAction>>> =
                            listOf(bindIssue, assignment, assignmentResult)
                }
    }
}
