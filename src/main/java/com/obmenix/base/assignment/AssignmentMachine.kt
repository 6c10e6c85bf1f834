/*
 * Drives an issue-assignee picker as a reducer plus side effects over an AssignmentState reached
 * through a lens. Interactor actions change the search text, the chosen member and the visibility
 * in focusReduce. The effects call AssignmentService: RefreshAssignees loads the starting assignee
 * id and member list, SelectVisibility re-dispatches MakeAssignment, and MakeAssignment assigns or
 * unassigns and reports the outcome. The state builds its picker rows from its own fields when it
 * is created, so every change produces a new state through copy.
 */
package com.obmenix.base.assignment

import com.obmenix.base.R
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapFold
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable
import io.reactivex.Single

class AssignmentMachine<L>(
        override val lens: Lens<L, AssignmentState>,
        private val assignmentService: AssignmentService
) : LensMachine<L, AssignmentMachine.AssignmentState, PresenterAction>(lens) {

    interface Actions {
        /**
         * The pair holds the assignee id the issue starts with and the members that can be chosen;
         * the reducer stores that id as both the starting and the current assignee.
         */
        data class SetAssignmentContext(val assignmentContext: Pair<Int, List<Membership>>) : InteractorAction()
        data class Query(val query: String) : InteractorAction()
        data class Select(val assigneeId: Int) : InteractorAction()
        object SelectNoOne: InteractorAction()
        object ResetAssignee : InteractorAction()
        data class SelectVisibility(val visibility: Visibility) : InteractorAction()
        object RefreshAssignees : InteractorAction()
        object MakeAssignment: InteractorAction()
        data class AssignmentOutcome(val issue: Issue, val message: Message) : InteractorAction()
        object AssignmentComplete : UIAction()
        object LaunchAssignment: UIAction()
    }

    enum class Visibility {
        PUBLIC,
        INTERNAL;

        fun isInternal(): Boolean = this == Visibility.INTERNAL
    }

    /**
     * Every derived val below is computed once from the constructor values, so changes go through
     * copy, as the reducer does, to get rows that match the fields.
     */
    data class AssignmentState(
            var issueUrl: String = "",
            var query: String = "",
            var assignees: List<Membership> = emptyList(),
            var startingAssigneeId: Either<Unit, Int> = eitherLeft(Unit),
            var currentAssigneeId: Int? = null,
            var visibility: Visibility = Visibility.INTERNAL
    ) {
        val currentAssignee = assignees.firstOrNull { it.id == currentAssigneeId }

        /**
         * Stays false until a starting id has been set. With starting id 5 and current 7 it is
         * true, and assignmentChoices then keeps only the rows marked selected, here the row for
         * member 7.
         */
        val hasAssigneeChanged =
                when (startingAssigneeId) {
                    is Either.Error -> false
                    is Either.Value -> startingAssigneeId.value != currentAssigneeId
                }

        private val selectedAssignee: Triple<User, Boolean, PresenterAction>? =
                currentAssignee?.let {
                    Triple(first =  it.user, second =  true, third =  Actions.Select(it.id))
                }

        /**
         * Drops the current assignee, which selectedAssignee shows separately, then keeps members
         * whose name or handle contains the query, ignoring case; an empty query keeps them all.
         */
        private val filteredAssignees: List<Triple<User, Boolean, PresenterAction>> = assignees.filter { currentAssigneeId == null || it.id != currentAssigneeId }
                .filter {
                    query.isEmpty() ||
                            it.user.name?.contains(query, true) ?: false ||
                            it.handle?.contains(query, true) ?: false
                }.map { Triple(first =  it.user, second =  it.id == currentAssigneeId, third =  Actions.Select(it.id)) }

        // Once the assignee has changed, only the selected choices remain.
        fun assignmentChoices(unassignmentLabel: String): List<Triple<User, Boolean, PresenterAction>> =
                (listOf(noAssignment(unassignmentLabel)) + listOfNotNull(selectedAssignee) + filteredAssignees)
                        .filter { !(hasAssigneeChanged && !it.second ) }

        /**
         * The unassign row carries a blank User named with the label and is marked selected only
         * while no assignee is chosen.
         */
        fun noAssignment(label: String): Triple<User, Boolean, PresenterAction> = Triple(first = User().apply { name = label}, second =  currentAssigneeId == null, third = Actions.SelectNoOne)
    }


    interface AssignmentService {
        fun assignees(): Single<Either<Message, Pair<Int, List<Membership>>>>
        fun assign(assignee: Membership, visibility: Visibility): Single<Either<Message, Issue>>
        fun unassign(visibility: Visibility): Single<Either<Message, Issue>>
    }

    override fun focusReduce(state: AssignmentState, action: PresenterAction): AssignmentState {
        return when (action) {
            is Actions.Query -> state.copy(query = action.query)
            is Actions.Select -> state.copy(currentAssigneeId = state.assignees.find { it.id == action.assigneeId }?.id)
            is Actions.SelectVisibility -> state.copy(query = "", visibility = action.visibility)
            Actions.SelectNoOne -> state.copy(currentAssigneeId = null)
            // Restores the starting assignee and the default INTERNAL visibility.
            Actions.ResetAssignee -> state.copy(currentAssigneeId = state.startingAssigneeId.value, visibility = Visibility.INTERNAL)
            is Actions.SetAssignmentContext -> state.copy(
                    assignees = action.assignmentContext.second,
                    startingAssigneeId = eitherValue(action.assignmentContext.first),
                    currentAssigneeId = action.assignmentContext.first)
            else -> state
        }
    }

    override fun focusEffects() = listOf(assign, selectVisibility, refreshAssignees)

    val assign = sideEffectForAction<Actions.MakeAssignment, AssignmentState> { _, state ->
        val currentState = state()

        // The call depends on whether the current id matches a loaded member: a match is assigned,
        // otherwise the issue is unassigned, and each call is paired with its success message.
        val (call, messageId) =
            currentState.currentAssignee?.let { assignment ->
                assignmentService.assign(assignment, currentState.visibility) to R.string.assigned
            } ?: assignmentService.unassign(currentState.visibility) to R.string.unassigned

        // A failed call becomes ErrorDetails; a success emits the outcome with the returned issue,
        // followed by AssignmentComplete.
        call.toObservable().flatMapFold({
            ErrorDetails(it).toObservable() },
            {
                Observable.just(Actions.AssignmentOutcome(it, Message(textId = messageId)), Actions.AssignmentComplete)
            })
    }

    /**
     * Picking a visibility triggers an assignment by emitting MakeAssignment.
     */
    val selectVisibility =
        busyWrap<Actions.SelectVisibility, AssignmentState> { _, _ -> Actions.MakeAssignment.toObservable()}

    /**
     * Loads the starting assignee and the members; success emits SetAssignmentContext and failure
     * emits ErrorDetails, both cast to PresenterAction so the result is one observable type.
     */
    val refreshAssignees =
        busyWrap<Actions.RefreshAssignees, AssignmentState> { _, _ ->
            assignmentService.assignees().fold(
                    { ErrorDetails(it) as PresenterAction },
                    { Actions.SetAssignmentContext(it) as PresenterAction })
                    .cast(PresenterAction::class.java)
                    .toObservable()
        }
}
