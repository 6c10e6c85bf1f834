/*
 * UI action holding a latitude and longitude as two required Double values, without range checks.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class LaunchGoogleMaps(val lat: Double, val lng: Double) : UIAction()
