/*
 * Interactor action with no payload; its defaulted placeholder field lets callers construct it
 * without arguments.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class FetchDuplicateIssues constructor(val nothing: Any = false) : InteractorAction()
