/*
 * Builds a text-area field for a question from the field_textarea layout, with a grey stroke as
 * its valid border, and adds it to container when constructed.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup

import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R

internal class TextAreaFieldView(
        container: ViewGroup,
        question: Question,
        value: String = ""
) : TextFieldBaseView(container, question, value) {

    override val validBorderDrawableId = R.drawable.grey1_stroke_background

    init {
        buildView(R.layout.field_textarea, R.id.field_textarea)

        container.addView(this.layout)
    }
}
