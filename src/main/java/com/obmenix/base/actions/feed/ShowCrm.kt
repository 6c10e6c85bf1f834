/*
 * UI action carrying a URL string together with an issue id.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.UIAction

data class ShowCrm(val url: String = "", val issueId: Int) : UIAction()
