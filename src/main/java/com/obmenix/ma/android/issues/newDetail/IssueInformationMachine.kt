/*
 * Keeps the issue-detail screen's information slice, reached through a lens into IssueDetailState,
 * in step with presenter actions. focusReduce applies synchronous changes, such as rebuilding the
 * slice from a refreshed Issue or toggling UI flags. The effect streams listed by focusEffects
 * react to actions by calling the issue, attachment and auth helpers and emitting further actions.
 * Those actions can flow back into focusReduce. Vote and flag requests are routed through
 * authManager.forceSignin, and most effects are wrapped with busyWrap.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.api.objects.Question
import com.obmenix.base.api.objects.RemoteIntegration
import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.date
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.MembershipButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.SelectMembershipAfterLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.data.report.AttachmentRepository

import io.reactivex.Observable

import org.threeten.bp.format.FormatStyle

/**
 * The lens selects the IssueInformationState part of IssueDetailState, so the reducer and effects
 * here see only that slice.
 */
class IssueInformationMachine constructor(
    override val lens: Lens<IssueDetailState, IssueInformationState>,
    val issueDetailRepository: IssueDetailRepository,
    private val attachmentRepository: AttachmentRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val authManager: AuthManagerHelper
) : LensMachine<IssueDetailState, IssueInformationMachine.IssueInformationState, PresenterAction>(lens) {

    /**
     * A pure reducer: any action not matched below returns the same state instance. MapReady sets
     * mapVersion to refresh, which is mapVersion + 1, so a state with mapVersion 3 becomes 4.
     */
    override fun focusReduce(
        state: IssueInformationState,
        action: PresenterAction
    ): IssueInformationState {
        return when (action) {
           is RefreshIssueDetail -> reduceIssueInformationState(action.issue, state)
            is PhotoViewClicked -> state.copy(photoViewerIndex = action.index)
            is MapReady -> state.copy(mapVersion = state.refresh)
            is ProvideUserName -> state.copy(isLoggedIn = action.username.isNotBlank())

            is CitizenShowMoreClicked -> state.copy(citizenViewExpanded = true)
            is CitizenShowLessClicked -> state.copy(citizenViewExpanded = false)
            is GovShowMoreClicked -> state.copy(govViewExpanded = true)
            is GovShowLessClicked -> state.copy(govViewExpanded = false)
            else -> state
        }
    }

    /**
     * Builds a fresh state from the issue, so citizenViewExpanded and govViewExpanded fall back to
     * false on each refresh. Only the three UI fields read below survive the rebuild.
     */
    private fun reduceIssueInformationState(
        issue: Issue,
        state: IssueInformationState
    ): IssueInformationState {
        val newIssueInformationState = IssueInformationState(issue)

        // These values do not come from Issue; without copying them, a refresh would reset the
        // photo index and map version to 0 and isLoggedIn to false.
        val photoViewerIndex = state.photoViewerIndex
        val mapVersion = state.mapVersion
        val isLoggedIn = state.isLoggedIn

        return newIssueInformationState.copy(
            photoViewerIndex = photoViewerIndex,
            mapVersion = mapVersion,
            isLoggedIn = isLoggedIn
        )

    }


    /**
     * Each entry receives the action stream and a getter for the current slice, and returns the
     * actions it produces.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction>> =
        listOf(
            showIssueWithId,
            showIssue,
            voteOrRevoke,
            flagIssueItemSelected,
            issueFlagged,
            showShareSheet,
            initIssueMap,
            photoViewClicked,
            observeUser,
            aboutButtonClicked,
            helpButtonClicked,
            updateDueAt,
            selectMembership,
            membershipButtonClicked
        )

    /**
     * Each user emission is flat-mapped through ObserveUserStateMapper, which is built with the
     * state getter passed in here.
     */
    val observeUser = sideEffectForAction<ObserveUser, IssueInformationState> { _, state ->
        authManager.userObservable.flatMap(ObserveUserStateMapper(state))
    }

    /**
     * Loads the issue by id, honouring the refresh flag, and then emits either the
     * attachment-clearing stream or a single Nop.
     */
    val showIssueWithId = busyWrap<ShowIssueWithId, IssueInformationState> { action, focus ->

        val attachmentStream: Observable<PresenterAction> =
            when (action.clearAttachments) {
                true -> clearAttachments()
                else -> Nop().toObservable()
            }

        // concatWith subscribes to the attachment stream only after the load stream completes, so
        // attachments are cleared only after a completed load and not after an error.
        issueDetailRepository.loadIssue(action.issueId, action.refresh).issueAction()
            .concatWith(attachmentStream)

    }

    /**
     * Emits ShowMembershipPicker only when there is an authenticated user with at least one
     * membership; otherwise it completes without emitting.
     */
    val selectMembership = busyWrap<SelectMembershipAfterLogin, IssueInformationState> { _, focus ->

        val user = authManager.authenticatedUser()

        if (user != null && user.memberships.isNotEmpty()) {
            ShowMembershipPicker.toObservable()
        } else {
            Observable.empty()
        }
    }

    /**
     * Sends the chosen date triple to the repository and turns the result into issue actions.
     */
    val updateDueAt = busyWrap<DueAtChanged, IssueInformationState> { action, _ ->
        issueDetailRepository.dueAt(action.dateTriple).issueAction()
    }

    /**
     * Stores the given issue in the repository and, once that stream completes, always clears
     * cached media.
     */
    val showIssue = busyWrap<ShowIssue, IssueInformationState> { action, focus ->
        issueDetailRepository.setIssue(action.issue)
            .issueAction()
            .concatWith(clearAttachments())
    }

    /**
     * Maps the stored issue through IssueMapResponseMapper, then emits
     * ChangeCommentFormState(false) after that stream completes.
     */
    val initIssueMap = busyWrap<MapRequested, IssueInformationState> { action, focus ->
        issueDetailRepository.getIssue().map(IssueMapResponseMapper).toObservable()
            .concatWith(ChangeCommentFormState(false).toObservable())
    }

    /**
     * Reads the slice when the action arrives: if userRelationships maps "voted" to true, the vote
     * is revoked. If the key is missing or false, a vote is cast.
     */
    val voteOrRevoke = busyWrap<VoteOrRevoke, IssueInformationState> { action, focus ->
        val issueAction = if (focus().isVotedBefore()) {
            issueDetailRepository.revoke().issueAction()
        } else {
            issueDetailRepository.vote().issueAction()
        }

        // The chosen request is passed to forceSignin rather than returned directly.
        authManager.forceSignin(issueAction)
    }

    /**
     * The handler is constructed with this machine instance.
     */
    private val flagIssueItemSelected =
        busyWrap<FlagIssueItemSelected, IssueInformationState>(FlagIssueItemSelectedHandler(this))

    /**
     * Sends the flag message, maps the response with IssueFlagResponseMapper and, like voting,
     * passes the stream through forceSignin.
     */
    val issueFlagged = busyWrap<IssueFlagged, IssueInformationState> { action, _ ->
        val flag = issueDetailRepository.flagIssue(action.message)
            .map(IssueFlagResponseMapper)
            .toObservable()
        authManager.forceSignin(flag)
    }
    val showShareSheet =
        busyWrap<ShowShareSheet, IssueInformationState>(ShowShareSheetHandler(this))

    /**
     * Uses the busyWrap overload that takes the action class and a handler object instead of a
     * lambda.
     */
    private val helpButtonClicked =
        busyWrap(HelpButtonClicked::class.java, HelpButtonClickedHandler)
    private val aboutButtonClicked =
        busyWrap(AboutButtonClicked::class.java, AboutButtonClickedHandler)

    val membershipButtonClicked = busyWrap(
        MembershipButtonClicked::class.java,
        MembershipButtonClickedHandler
    )

    /**
     * Plain side effect without busyWrap; the reducer separately stores the clicked index in
     * photoViewerIndex.
     */
    val photoViewClicked =
        sideEffectForAction<PhotoViewClicked, IssueInformationState>(
            PhotoViewClickedHandler
        )

    /**
     * Shared by showIssue and showIssueWithId; both clear media under the same fixed cache key.
     */
    private fun clearAttachments(): Observable<PresenterAction> =
        attachmentRepository.dispatch(ClearAllMedia(cacheKey = "issue_detail"))

    /**
     * Default values describe the state before any issue is loaded, with issueId -1 as the marker
     * that isIssueAvailable checks.
     */
    data class IssueInformationState(
        val reporter: User = User(),
        val assigneeName: String = "",
        val created_at: String = "",
        val updated_at: String = "",
        val issueId: Int = -1,
        val secondaryIssueId: StringRef? = null,
        val integrationSystem: String = "",
        val status: String = "",
        val summary: String = "",
        val address: String = "",
        val description: String = "",
        val commentCount: Int = 0,
        val rating: Int = 0,
        val userRelationships: Map<String, Boolean> = mapOf(),
        val transitionOptions: TransitionOptions = TransitionOptions(),
        val remoteIntegrations: List<RemoteIntegration> = listOf(),
        val questions: List<Question>? = listOf(),
        val imageUrl: String = "",
        val extraImageUrls: List<String> = listOf(),
        val hasVotedBefore: Boolean = false,
        val voteEnabled: Boolean = true,
        val commentEnabled: Boolean = true,
        val statusUpdateEnabled: Boolean = true,
        val crmUrl: String = "",
        val photoViewerIndex: Int = 0,
        val slaExpiredAt: String = "",
        val dueAt: DateTriple = DateTriple(),
        val isDueAtWritable: Boolean = false,
        val isAssigneeWritable: Boolean = false,
        val closedAt: String = "",
        val acknowledgedAt: String = "",
        val organizationName: String = "",
        val isOrgUser: Boolean = false,
        val latLng: LatLng = LatLng(0.0, 0.0),
        val mapVersion: Int = 0,
        val isLoggedIn: Boolean = false,
        val citizenViewExpanded: Boolean = false,
        val govViewExpanded: Boolean = false,
        val isPrivateIssue: Boolean = false,
        val issue: Issue = Issue()
    ) {

        // Copies display fields from an Issue. The creation, closed and acknowledged times are
        // formatted as SHORT date-times, while the update and SLA expiry are formatted as SHORT
        // dates only. Null assignee, integration, photo, CRM URL or organization values become
        // empty strings. Voting is enabled if either a vote or a revoke URL is present.
        // commentCount is not set here, so it stays 0.
        constructor(issue: Issue) : this(
            reporter = issue.reporter,
            assigneeName = issue.assignee?.name ?: "",
            created_at = issue.localCreatedAt().dateTime(FormatStyle.SHORT),
            updated_at = issue.localUpdatedAt().date(FormatStyle.SHORT),
            issueId = issue.id,
            secondaryIssueId = issue.integrationDescription?.integrationText,
            integrationSystem = issue.integrationDescription?.system ?: "",
            status = issue.status,
            summary = issue.summary,
            address = issue.address,
            description = issue.description,
            rating = issue.rating,
            userRelationships = issue.userRelationships,
            transitionOptions = issue.transitionOptions,
            remoteIntegrations = issue.remoteIntegrations,
            questions = issue.questions,
            imageUrl = issue.photoLargeUrl ?: "",
            extraImageUrls = (issue.comments + issue.internalComments).mapNotNull { it.imageFullUrl },
            hasVotedBefore = issue.isVotedBefore,
            voteEnabled = issue.voteUrl.isPresent || issue.revokeVoteUrl.isPresent,
            statusUpdateEnabled = issue.transitions.isNotEmpty(),
            commentEnabled = issue.commentUrl.isNotEmpty(),
            crmUrl = issue.crmIssueUrl
                ?: "",
            slaExpiredAt = issue.slaExpiresAt.date(
                FormatStyle.SHORT
            ),
            dueAt = DateTriple(issue.dueAt),
            isDueAtWritable = issue.serviceRequest.isDueAtWritable,
            isAssigneeWritable = issue.isAssigneeWritable,
            closedAt = issue.closedAt.dateTime(
                FormatStyle.SHORT
            ),
            acknowledgedAt = issue.acknowledgedAt.dateTime(
                FormatStyle.SHORT
            ),
            organizationName = issue.requestCategory?.organization ?: "",
            isOrgUser = (issue.issueType == Issue.IssueType.ORG_FULL),
            latLng = issue.latLng(),
            isPrivateIssue = issue.privateIssue,
            issue = issue
        )

        // False only while issueId still holds the -1 default, for example before the first issue
        // is set.
        val isIssueAvailable = issueId != -1

        // Computed on every read, so it always equals mapVersion + 1; the reducer stores it on
        // MapReady.
        val refresh get() = mapVersion + 1

        //dueAt has to be converted with the local toString because DateTime formats differently
        // for each country
        val dueAtText = dueAt.toLocalString()

        fun hasQuestions() = !questions.isNullOrEmpty()

        fun hasCrmUrl() = crmUrl.isNotBlank()

        // Reads the "voted" entry of userRelationships rather than hasVotedBefore; a missing entry
        // counts as not voted.
        fun isVotedBefore() = userRelationships["voted"] ?: false

        // Puts the main image first, then comment images, dropping blank entries; with a blank
        // imageUrl and two extra URLs, the result holds just those two.
        fun fullImageList() =
            (listOf(imageUrl) + extraImageUrls).filterNot(String::isBlank)

        // Wraps each URL from fullImageList in an Attachment, keeping the same order.
        fun imageListAsAttachments() =
            fullImageList().map(::Attachment)
    }


    /**
     * Turns an Either result into one action: an error becomes ErrorDetails carrying the message,
     * and a value is passed to valueMapper.
     */
    internal fun <T> foldResponse(
        response: Either<Message, T>,
        valueMapper: (T) -> PresenterAction
    ): PresenterAction =
        when (response) {
            is Either.Error -> ErrorDetails(response.error)
            is Either.Value -> valueMapper(response.value)
        }

}
