/*
 * UI action carrying a clicked marker's issue id, which may be null.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.UIAction

data class IssueMarkerClicked(val issueId: Int?) : UIAction()
