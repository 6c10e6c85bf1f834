/*
 * Immutable state with text fields, boolean flags and a nested StepState, all defaulted so a
 * no-argument instance starts empty and false.
 */
package com.obmenix.ma.android.report

/**
 * Changes go through copy(), which returns a new instance and leaves the current one as it was.
 */
data class PersonalInformationState(
    val user: String = "",
    val disguiseReporter: Boolean = false,
    val stepState: StepState = StepState(),
    val privateRequestTypeSelected: Boolean = false,
    val requestName: String = "",
    val orgName: String = "",
    val permitGuestReporting: Boolean = false
)
