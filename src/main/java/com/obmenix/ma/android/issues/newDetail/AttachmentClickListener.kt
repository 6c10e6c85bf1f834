/*
 * Passes a click on an attachment view to onClick with the index fixed at construction, so each
 * attachment view needs its own listener.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.View
import android.view.ViewGroup

internal class AttachmentClickListener(
        private val index: Int,
        private val frag: IssueDetailFrag,
        private val container: ViewGroup,
        private val onClick: (index: Int) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onClick.invoke(index)
        }
    }
