/*
 * Interactor action carrying one required message string, with no default value.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class CannedMessageClicked(val message : String) : InteractorAction()
