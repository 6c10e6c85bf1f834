/*
 * Navigation action naming the target report step, unlike the back and forward moves, which carry
 * no payload.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction
import com.obmenix.ma.android.report.ReportState

data class MoveTo constructor(val step : ReportState.Step) : NavigationAction() {
}
