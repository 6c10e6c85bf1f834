/*
 * Chooses the field view for a question from its questionType string. Each known type maps to one
 * view class, and an unrecognised type returns null, so callers must skip or handle that question.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.obmenix.base.objects.Question

class FieldFactory {

  companion object {
    fun buildView(activity: FragmentActivity, container: ViewGroup, question: Question): FieldView? {
      return when (question.questionType) {
        "select" -> SelectFieldView(activity, container, question)
        "text" -> TextFieldView(container, question)
        "textarea" -> TextAreaFieldView(container, question)
        "number" -> NumberFieldView(container, question)
        "datetime" -> DateTimeFieldView(activity, container, question)
        "multivaluelist" -> MultiSelectFieldView(container, question)
        "note" -> NoteFieldView(container, question)
        else -> null
      }
    }
  }
}
