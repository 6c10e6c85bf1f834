/*
 * Presenter action holding a list of CannedMessage values, which callers must always supply.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CannedMessage
import com.obmenix.ma.android.actions.PresenterAction

data class ShowCannedMessages(val messages: List<CannedMessage>): PresenterAction()
