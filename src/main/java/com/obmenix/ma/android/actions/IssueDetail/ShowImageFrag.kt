package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/*
 * specifies which screen to show when displaying image
 */
data class ShowImageFrag(val url: String, val summary: String, val comment: String): UIAction()
