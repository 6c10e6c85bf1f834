/*
 * Presenter action carrying a nullable status string, which is null when built without arguments.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

data class QueueStatusChange(val newStatus: String? = null) : PresenterAction()
