/*
 * UI action holding a failure message string, which has no default value.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowFacebookShareFailure(val message: String): UIAction()
