/*
 * UI action carrying the single issue that a share sheet is for.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

data class DisplayShareSheet(val issue: Issue): UIAction()
