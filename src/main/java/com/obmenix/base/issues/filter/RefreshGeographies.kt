package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Fetches the organization's geographies for the geography filter.
 */
object RefreshGeographies : InteractorAction()
