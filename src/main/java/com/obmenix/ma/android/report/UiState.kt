/*
 * Screen-wide display state, holding only a low-visibility flag that is off by default.
 */
package com.obmenix.ma.android.report

data class UiState(val lowVisibility: Boolean = false)
