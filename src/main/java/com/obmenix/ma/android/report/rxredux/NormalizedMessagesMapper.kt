/*
 * Ignores the input string and always returns a new, empty mutable message list.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.Message

internal object NormalizedMessagesMapper : (String) -> List<Message> {
    override fun invoke(it: String): List<Message> =
        arrayListOf()
}
