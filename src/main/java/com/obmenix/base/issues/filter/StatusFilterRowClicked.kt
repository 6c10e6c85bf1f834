package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

/** Status filter row click; the id defaults to "open". */
data class StatusFilterRowClicked(override val id: String = "open") : PresenterAction(),
    FilterRowClicked
