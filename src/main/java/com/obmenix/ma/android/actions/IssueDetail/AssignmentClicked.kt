package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The assignee row was tapped; starts the assignment flow.
 */
object AssignmentClicked : InteractorAction()
