/*
 * Single-line text question field that inflates field_text and adds itself to the container on
 * construction. It pins the line range to exactly one line.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import kotlin.ranges.IntRange

/**
 * Single field text value
 */
internal open class TextFieldView(container: ViewGroup, question: Question, value: String = "") :
    TextFieldBaseView(container, question, value) {

    init {
        buildView(R.layout.field_text, R.id.field_text)
        container.addView(layout)
    }

    override fun lineCountRange(): IntRange = TEXT_LINE_COUNT_RANGE

    override val validBorderDrawableId: Int
        get() = R.drawable.grey1_stroke_bottom_background
}
