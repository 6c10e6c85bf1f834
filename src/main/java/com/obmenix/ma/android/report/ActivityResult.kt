/*
 * Holds the request code, result code and optional Intent of one activity result.
 */
package com.obmenix.ma.android.report

import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
