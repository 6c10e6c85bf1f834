/*
 * Immutable snapshot of navigation: a busy flag and the current report step.
 */
package com.obmenix.ma.android.report

internal data class NavigationState(
        val busy: Boolean = false,
        val currentStep: ReportState.Step = ReportState.Step.Location) {
}
