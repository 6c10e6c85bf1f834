/*
 * Returns the second draft of a pair and discards the first.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

import io.reactivex.functions.Function

import kotlin.Pair

internal object CurrentDraftSelector : Function<Pair<Draft, Draft>, Draft> {
    override fun apply(t: Pair<Draft, Draft>): Draft = t.second
}
