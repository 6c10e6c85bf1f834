package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Sent when the issue detail screen closes, so the selected issue is fetched again.
 */
object IssueDetailReturned : InteractorAction()
