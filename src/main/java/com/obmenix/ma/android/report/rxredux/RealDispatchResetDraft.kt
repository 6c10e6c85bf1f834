/*
 * Copies the draft with progressVisible false, leaving every other field as it was.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

object RealDispatchResetDraft : Function1<Draft, Draft> {
    override fun invoke(it: Draft): Draft {
        return it
                .copy(progressVisible = false)
    }
}
