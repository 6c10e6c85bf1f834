/*
 * Singleton interactor action with no fields, so all references are the same object.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

object ObserveIssueLabel : InteractorAction()
