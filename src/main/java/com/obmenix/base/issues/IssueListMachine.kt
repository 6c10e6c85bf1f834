/*
 * Keeps the issue feed's list state for a map screen and drives the queries that fill it.
 * focusReduce turns each presenter action into a new copy of IssueListState, and the effect
 * functions turn trigger actions and observed streams (user, filter, place, bounds, camera idle)
 * into issue queries against FeedRepository. Each query goes through getPage, which maps a failure
 * to ErrorDetails and a success to ReplaceIssueList or AppendIssueList. A replace carries the
 * transaction id of the IssueTransactionStart emitted before it, and the reducer applies it only
 * when state.acceptsResolution agrees. Paging and refreshing do nothing until MapReady has raised
 * mapVersion above zero.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.obmenix.base.R
import com.obmenix.base.actions.feed.AppendIssueList
import com.obmenix.base.actions.feed.CameraIdle
import com.obmenix.base.actions.feed.CurrentPlaceUnknown
import com.obmenix.base.actions.feed.FilterStatusChanged
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.IssueFeedTypeButtonClicked
import com.obmenix.base.actions.feed.IssueTransactionStart
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ObserveBounds
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.actions.feed.RefreshIssue
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ReplaceIssueList
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.actions.feed.UserAuthChanged
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.Companion.sideEffectForAction
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.base.util.replaceAt
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.TransactionSink
import com.obmenix.ma.android.actions.TransactionStart
import io.reactivex.Observable
import io.reactivex.Observable.concatArray
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Single
import com.obmenix.base.issues.IssueListMachine.IssueListState

/**
 * A LensMachine that reads and writes only the IssueListState part of FeedState through the lens;
 * its effects are the ten functions returned by focusEffects.
 */
class IssueListMachine(override val lens: Lens<FeedState, IssueListState>,
					   private val feedRepository: FeedRepository,
					   internal val placeProvider: PlaceProvider,
					   private val authManagerHelper: AuthManagerHelper,
					   private val searchIssuesRepository: SearchFilterRepository,
					   private val geocoderRepository: GeocoderRepository) : LensMachine<FeedState, IssueListState, PresenterAction>(lens) {

	/**
	 * Never mutates: every branch returns a copy, and any action not listed returns the same state
	 * object.
	 */
	override fun focusReduce(state: IssueListState, action: PresenterAction): IssueListState {
		return when (action) {
			is ErrorDetails -> {
				// Clears the pending transaction to 0, the same value a successful
				// ReplaceIssueList leaves behind.
				state.copy(pendingTransactionId = 0)
			}
			is ShowMoreIssues -> {
				// Only marks loading; the actual page fetch for ShowMoreIssues runs in the
				// showMoreIssues effect.
				state.copy(isLoading = true)
			}
			is ReplaceIssueList -> {
				replaceIssueList(action, state)
			}
			is AppendIssueList -> {
				appendIssueList(action, state)
			}
			is RefreshIssue -> {
				// Swaps the refreshed issue in by id and clears the selection to -1; if no issue
				// in the list has that id, the list is kept as is.
				state.copy(issueList = state.findAndReplaceIssue(action.issue), selectedIssueId = -1)
			}
			is UserAuthChanged -> {
				state.copy(isLoggedIn = action.isLoggedIn)
			}
			is CurrentPlaceUnknown -> {
				state.copy(currentPlaceUnknown = action.placeUnknown)
			}
			is LocationUpdated -> {
				// A null location or bounds in the action keeps the previous value rather than
				// clearing it.
				state.copy(latlng = action.latlng ?: state.latlng, latLngBounds = action.latLngBounds
						?: state.latLngBounds)
			}
			is IssueTransactionStart -> {
				// Stores the transaction id so that the matching ReplaceIssueList, which carries
				// the same id, can be recognised by acceptsResolution.
				state.copy(latlng = action.latlng ?: state.latlng, latLngBounds = action.bounds
						?: state.latLngBounds, pendingTransactionId = action.transactionId)
			}
			is MapReady -> {
				// Sets mapVersion to mapVersion + 1, so the first MapReady turns 0 into 1 and
				// makes mapIsReady true.
				state.copy(mapVersion = state.refresh)
			}
			is VoteOrRevoke -> {
				state.copy(selectedIssueId = action.issue.id)
			}
			is IssueCardClicked -> {
				state.copy(selectedIssueId = action.issue.id, selectedIssueIsPrivate = action.issue.privateIssue ?: false)
			}
			is IssueCommentClicked -> {
				state.copy(selectedIssueId = action.issue.id, selectedIssueIsPrivate = action.issue.privateIssue ?: false)
			}
			is IssueFeedTypeButtonClicked -> {
				// Uses the index from the action, not the state: 0 becomes 1 and any other value,
				// such as 1 or 2, becomes 0.
				state.copy(
						viewPagerIndex = when (action.viewPagerIndex) {
							0 -> 1
							else -> 0
						}
				)
			}
			is FilterStatusChanged -> {
				state.copy(isDefaultFilter = action.isDefaultFilter)
			}
			else -> state
		}
	}

	/**
	 * Appends only the page directly after lastLoadedPage. With lastLoadedPage 2, page 3 is
	 * appended and becomes lastLoadedPage; page 5 leaves the list untouched and keeps isLoading
	 * true.
	 */
	private fun appendIssueList(action: AppendIssueList, state: IssueListState) = when (action.newPageNumber != state.lastLoadedPage + 1) {
		true -> {
			state.copy(isLoading = true)
		}
		else -> {
			state.copy(
					issueList = state.issueList + action.list,
					lastLoadedPage = action.newPageNumber,
					lastPage = action.lastpage,
					isLoading = false)
		}
	}

	/**
	 * An accepted replace restarts paging at page 1, takes location and bounds from the action and
	 * clears the pending transaction; a rejected one returns the state unchanged.
	 */
	private fun replaceIssueList(action: ReplaceIssueList, state: IssueListState) =
			when (state.acceptsResolution(action)) {
				true -> {
					state.copy(
							issueList = action.list,
							lastLoadedPage = 1,
							lastPage = action.lastpage,
							isLoading = false,
							latlng = action.latlng,
							latLngBounds = action.bounds,
							pendingTransactionId = 0)
				}
				else -> {
					state
				}
			}

	/**
	 * Effects are built once and held in properties, so focusEffects hands out the same function
	 * instances each time.
	 */
	val showMoreIssues = showMoreIssues()

	/**
	 * Fetches the next page only once the map is ready; before that the ShowMoreIssues trigger
	 * yields no actions.
	 */
	private fun showMoreIssues(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = busyWrap(ShowMoreIssues::class.java) { _, getModel ->
		when (getModel().mapIsReady) {
			true -> {
				moreIssues(getModel())
			}
			else -> {
				empty<PresenterAction>()
			}
		}
	}

	val refreshIssues = refreshIssues()

	/**
	 * The start action is emitted first through startWith, so the state records its transaction id
	 * before the matching ReplaceIssueList can arrive.
	 */
	private fun refreshIssues(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = busyWrap(RefreshIssues::class.java) { _, getModel ->
		val model = getModel()
		when (model.mapIsReady) {
			true -> {
				val transactionStart = IssueTransactionStart(model.latlng, model.latLngBounds)
				replaceIssues(model.latlng, model.latLngBounds, transactionStart).startWith(transactionStart)
			}
			else -> {
				empty<PresenterAction>()
			}
		}
	}

	val issueDetailReturned = issueDetailReturned()

	private fun issueDetailReturned(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = busyWrap(IssueDetailReturned::class.java) { _, getModel ->
		val model = getModel()
		// Re-fetches the selected issue unless it is private and the user is logged out.
		when (model.isLoggedIn || !model.selectedIssueIsPrivate) {
			true -> {
				refreshSelectedIssue(model)
			}
			else -> {
				empty<PresenterAction>()
			}
		}
	}

	val observeUser = observeUser()

	/**
	 * For each user value, emits UserAuthChanged (logged in when the value is not blank) and then
	 * RefreshIssues; concatArray keeps that order, so the refresh sees the new login flag.
	 */
	private fun observeUser(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = sideEffectForAction(ObserveUser::class.java, { _, _ ->
		authManagerHelper.userObservable.flatMap {
			concatArray(
					UserAuthChanged(!it.isBlank()).toObservable(),
					RefreshIssues.toObservable())
		}
	})

	val observeFilterState: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
			sideEffectForAction(ObserveFilterStatus::class.java) { _, _ ->
				searchIssuesRepository.filterStatusObservable.flatMap {
					concatArray(
							FilterStatusChanged(it).toObservable(),
							RefreshIssues.toObservable())
				}
			}

	val observePlace = observePlace()

	private fun observePlace(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = sideEffectForAction(ObservePlace::class.java, { action, _ ->
		placeProvider.placeFlow.filter { it.second.isUnknown.not() && (it.first == PlaceProvider.Key.Issues) }.flatMap {
			val latlng = it.second.placeLatLng
			val transactionStart = IssueTransactionStart(latlng)
			concatArray(
					BusyState(action).toObservable(),
					transactionStart.toObservable(),
					CurrentPlaceUnknown(false).toObservable(),
					resetBounds(transactionStart, latlng),
					ReadyState(action).toObservable())
		}
	})

	val observeBounds = observeBounds()

	private fun observeBounds(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = sideEffectForAction(ObserveBounds::class.java, { action, _ ->
		placeProvider.boundsFlow.flatMap {
			val start = IssueTransactionStart(it.center, it)
			val boundsAction = resetBounds(start, it.center, it)
			concatArray(
					BusyState(action).toObservable(),
					start.toObservable(),
					boundsAction,
					ReadyState(action).toObservable())
		}
	})

	val cameraIdle = cameraIdle()
	private fun cameraIdle(): (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> = busyWrap(CameraIdle::class.java) { action, _ ->
		when (action.reason) {
			1 -> {
				placeProvider.emitBounds(action.latLngBounds)
				LabelMachine.Actions.SetLabel(Geo.point(action.latlng), PlaceProvider.Key.Issues).toObservable()
			}
			2 -> {
				val startAction = IssueTransactionStart(action.latlng, action.latLngBounds)
				replaceIssues(action.latlng, action.latLngBounds, startAction).startWith(startAction)
			}
			3 -> {
				placeProvider.setPlaceQuietly(PlaceProvider.Key.Issues, Place("", action.latlng))
				empty<PresenterAction>()
			}
			else -> empty<PresenterAction>()
		}
	}

	/**
	 * -1 is the no-selection value set by the reducer after a refresh.
	 */
	private fun refreshSelectedIssue(currentState: IssueListState): Observable<PresenterAction> {
		return when (currentState.selectedIssueId != -1) {
			true -> {
				issueAction(feedRepository.getIssue(currentState.selectedIssueId))
			}
			else -> {
				empty<PresenterAction>()
			}
		}
	}

	/**
	 * Fetches while the last page is unknown or not yet reached. With lastLoadedPage 2 and
	 * lastPage 5, page 3 is requested; with lastPage 2, nothing is emitted. The query uses the
	 * state's focus, so bounds win over the point.
	 */
	private fun moreIssues(model: IssueListState): Observable<PresenterAction> {
		val lastLoadedPage = model.lastLoadedPage
		val lastPage = model.lastPage
		return when {
			lastPage == null || lastLoadedPage != lastPage -> {
				val i = model.lastLoadedPage + 1
				getPage(i, model.focus) { page ->
					AppendIssueList(page.issues, i, page.pagination?.pages).toObservable()
				}
			}
			else -> {
				empty<PresenterAction>()
			}
		}
	}

	/**
	 * Queries by bounds when given, else by point, and emits the ReplaceIssueList followed by
	 * either a no-issues error or Nop.
	 */
	private fun replaceIssues(latLng: LatLng, bounds: LatLngBounds?, transactionStart: TransactionStart): Observable<PresenterAction> {
		return getPage(1, bounds?.eitherRight() ?: latLng.eitherLeft()) {
			just(ReplaceIssueList(it.issues,
					it.pagination?.pages,
					latLng,
					bounds,
					transactionStart.transactionId),
					noIssueAction(it.issues.isEmpty()))
		}
	}

	/**
	 * Differs from replaceIssues in the bounds it stores: they are computed from the returned
	 * issues, and are null when the page is empty.
	 */
	internal fun resetBounds(transactionStart: TransactionStart, latLng: LatLng, bounds: LatLngBounds? = null)
			: Observable<PresenterAction> {
		return getPage(1, bounds?.eitherRight() ?: latLng.eitherLeft()) {
			just(
					ReplaceIssueList(
							it.issues,
							it.pagination?.pages,
							latLng,
							getBounds(it.issues),
							transactionStart.transactionId),
					noIssueAction(it.issues.isEmpty())
			)
		}
	}

	/**
	 * Nop keeps the two-action emission the same shape whether or not issues were found.
	 */
	private fun noIssueAction(noIssues: Boolean): PresenterAction {
		return if (noIssues) {
			ErrorDetails(R.string.no_issues_nearby)
		} else {
			Nop()
		}
	}

	/**
	 * A failed query becomes one ErrorDetails and toActions is not called; otherwise toActions
	 * decides what to emit from the response.
	 */
	private fun getPage(pageNumber: Int, focus: Either<LatLng, LatLngBounds>, toActions: (IssuesResponse) -> Observable<PresenterAction>):
			Observable<PresenterAction> {
		return issuesQuery(pageNumber, focus).flatMapObservable {
			when (it) {
				is Either.Error -> {
					ErrorDetails(it.error).toObservable()
				}
				is Either.Value -> {
					toActions(it.value)
				}
			}
		}
	}

	/**
	 * The Error side of the focus holds a point and the Value side holds bounds, so each picks the
	 * matching getIssues overload.
	 */
	private fun issuesQuery(pageNumber: Int, focus: Either<LatLng, LatLngBounds>): Single<Either<Message, IssuesResponse>> {
		return when (focus) {
			is Either.Error -> {
				feedRepository.getIssues(pageNumber, focus.error)
			}
			is Either.Value -> {
				feedRepository.getIssues(pageNumber, focus.value)
			}
		}
	}

	/**
	 * Builds a box around all issue points, then offsets its corners by BOUNDS_PADDING metres
	 * towards the north-east and south-west and builds again. The builder is reused, so the second
	 * build holds both the points and the padded corners. An empty list gives null.
	 */
	fun getBounds(list: List<Issue>): LatLngBounds? {
		val latLngs = LatLngBounds.Builder()
		var issueListBounds: LatLngBounds? = null
		if (list.isNotEmpty()) {
			for (issue in list) {
				latLngs.include(issue.latLng())
			}
			issueListBounds = latLngs.build()
			val northEast =
					SphericalUtil.computeOffset(
							issueListBounds.northeast,
							BOUNDS_PADDING,
							NORTH_EAST_HEADING)
			val southWest =
					SphericalUtil.computeOffset(
							issueListBounds.southwest,
							BOUNDS_PADDING,
							SOUTH_WEST_HEADING)
			latLngs.include(northEast)
			latLngs.include(southWest)
			issueListBounds = latLngs.build()
		}
		return issueListBounds
	}

	/**
	 * Maps a single issue result to RefreshIssue on success or ErrorDetails on failure.
	 */
	private fun issueAction(single: Single<Either<Message, Issue>>): Observable<PresenterAction> {
		return single.map {
			when (it) {
				is Either.Error -> {
					ErrorDetails(it.error)
				}
				is Either.Value -> {
					RefreshIssue(it.value)
				}
			}
		}.toObservable()
	}

	val voteOrRevoke = voteOrRevoke()

	/**
	 * A previously voted issue is revoked, otherwise it is voted; either way the result comes back
	 * as RefreshIssue or ErrorDetails.
	 */
	private fun voteOrRevoke() = busyWrap(VoteOrRevoke::class.java) { action, model ->
		val observable = when (action.issue.isVotedBefore) {
			true -> issueAction(feedRepository.revoke(action.issue))
			else -> issueAction(feedRepository.vote(action.issue))
		}
		fun signedInVoteOrRevokeAndDetail() = observable.concatMap {
			when (it) {
				is RefreshIssue -> {
					just(it, ShowIssueDetail(it.issue))
				}
				else -> {
					just(it)
				}
			}
		}
		// When logged out, a successful RefreshIssue is followed by ShowIssueDetail; when logged
		// in, only the refresh is emitted. The chosen stream is then passed through forceSignin.
		val voteAndMaybeLogin = when (model().isLoggedIn) {
			true -> observable
			else -> signedInVoteOrRevokeAndDetail()
		}
		authManagerHelper.forceSignin(voteAndMaybeLogin)
	}

	val issueCardClicked = issueClicked()

	/**
	 * Opens the detail view; the selected id and privacy flag are stored by the reducer for the
	 * same action.
	 */
	private fun issueClicked() = busyWrap(IssueCardClicked::class.java) { action, _ ->
		ShowIssueDetail(action.issue).toObservable()
	}

	/**
	 * All ten effects are registered here; one left out of this list never runs.
	 */
	override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction>> {
		return listOf(
				showMoreIssues,
				refreshIssues,
				voteOrRevoke,
				observePlace,
				observeUser,
				observeFilterState,
				issueCardClicked,
				issueDetailReturned,
				observeBounds,
				cameraIdle)
	}

	/**
	 * Defaults start with loading on, no pages loaded, map not ready (mapVersion 0) and the
	 * location at the constant centre point with no bounds.
	 */
	data class IssueListState(
			val issueList: List<Issue> = emptyList(),
			val lastLoadedPage: Int = 0,
			val lastPage: Int? = null,
			val isLoading: Boolean = true,
			val mapVersion: Int = 0,
			val isLoggedIn: Boolean = false,
			val currentPlaceUnknown: Boolean = true,
			val latlng: LatLng = BaseLocationConstants.US_CENTER_LATLNG,
			val latLngBounds: LatLngBounds? = null,
			val selectedIssueId: Int = -1,
			val selectedIssueIsPrivate: Boolean = false,
			val viewPagerIndex: Int = 0,
			val isDefaultFilter: Boolean = true,
			override val pendingTransactionId: Int = 0
	) : TransactionSink {
		/**
		 * Prefers the bounds when set, falling back to the single point.
		 */
		val focus: Either<LatLng, LatLngBounds> get() {
			return latLngBounds?.eitherRight() ?: latlng.eitherLeft()
		}

		fun findAndReplaceIssue(newIssue: Issue): List<Issue> {
			// Replaces only the first issue whose id matches.
			val indexOfIssue = issueList.indexOfFirst { it.id == newIssue.id }
			return if (indexOfIssue == -1) issueList else issueList.replaceAt(indexOfIssue, newIssue)
		}

		/**
		 * Version that MapReady will store next, always one above the current mapVersion.
		 */
		val refresh get() = mapVersion + 1

		val mapIsReady get() = mapVersion > 0
	}

	companion object {
        /**
         * Padding distance in metres passed to computeOffset; the headings are degrees clockwise
         * from north, 45 for north-east and 225 for south-west.
         */
        const val BOUNDS_PADDING = 10.0
        const val NORTH_EAST_HEADING = 45.0
        const val SOUTH_WEST_HEADING = 225.0
	}
}
