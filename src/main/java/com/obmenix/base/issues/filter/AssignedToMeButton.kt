package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * "Assigned to me": the assignee filter becomes the signed-in user alone.
 */
object AssignedToMeButton : InteractorAction()
