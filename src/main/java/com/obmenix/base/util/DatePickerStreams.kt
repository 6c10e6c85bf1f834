/*
 * Replaces each incoming date with a picker opened at that date and emits the picked date. A
 * cancelled picker emits nothing for that date.
 */
@file:JvmName("DatePickerFragmentKt")

package com.obmenix.base.util

import androidx.fragment.app.FragmentManager

import com.obmenix.base.data.DateTriple

import io.reactivex.Observable
import io.reactivex.Single

fun Observable<DateTriple>.dateStream(fragmentManager: FragmentManager): Observable<DateTriple> =
    flatMap { date ->
        Single.create<DateTriple> {
            DatePickerFragment(it, date).show(fragmentManager, "date")
        }.toObservable()
    }
