/*
 * Singleton interactor action with no data, so every use shares the one instance.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

object RefreshCannedMessage : InteractorAction()
