/*
 * Opens a time picker dialog for each upstream item and emits the chosen hour and minute as a
 * TimePair.
 */
package com.obmenix.base.util

import androidx.fragment.app.FragmentManager

import com.obmenix.base.data.TimePair

import io.reactivex.Observable

fun Observable<Any>.timeStream(fragmentManager: FragmentManager): Observable<TimePair> = flatMap {
  val timePickerFragment = TimePickerFragment()
  timePickerFragment.show(fragmentManager, "date")
  timePickerFragment.timeSingle().toObservable()
}
