/*
 * Reducer that returns the very draft instance it receives, unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.data.report.Draft

object ReportRefreshIdentity : Function1<Draft, Draft> {
    override fun invoke(it: Draft): Draft {
        return it
    }
}
