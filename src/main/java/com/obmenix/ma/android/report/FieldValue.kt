/*
 * Holds one form field's entered value, its required flag and validation messages, and turns it
 * into request parameters. The date-time is kept twice: as a transient ZonedDateTime and as an ISO
 * 8601 string, which survives serialization.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.Question
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.util.DateUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Message

import org.threeten.bp.ZonedDateTime

data class FieldValue(val textValue: String = "",
                      @Transient val zonedDateTime: ZonedDateTime? = null,
                      val multiValue: Set<String> = emptySet(),
                      val isRequired: Boolean = false,
                      val messages: List<Message> = emptyList()) {

  /**
   * Computed at construction from zonedDateTime, so copy recomputes it only from the zonedDateTime
   * it is given.
   */
  private val datetimeValue: String? = zonedDateTime?.let {
    DateUtil.toISO8601(it)
  }

  @delegate:Transient
  val datetime: ZonedDateTime? by lazy {
    // After deserialization zonedDateTime is null, so the value is parsed back from the stored
    // string.
    zonedDateTime ?: datetimeValue?.let {
      DateUtil.fromISO8601(it)
    }
  }

  fun isBlank(): Boolean {
    return textValue.isBlank() && datetimeValue.isNullOrBlank() && multiValue.isEmpty()
  }

  val hasNoErrors get() = messages.isEmpty()

  private fun isNeeded() = isRequired && isBlank()

  /**
   * Existing messages take precedence; only otherwise does a required blank field yield the single
   * required message.
   */
  fun fieldMessages(): List<Message> = when {
    messages.isNotEmpty() -> messages
    isNeeded() -> listOf(Message(textId = R.string.rpt_required))
    else -> emptyList()
  }


  fun params(question: Question, keyFormat: String): SimpleMultiMap<String, String> {

    // For example, keyFormat "field_%s" with primaryKey 12 gives "field_12"; a multivaluelist with
    // {a, b} then adds two entries under "field_12[]".
    val key = String.format(keyFormat, question.primaryKey)
    val result = SimpleMultiMap<String, String>()


    when (question.questionType) {
      "select" -> {
        result.put(key, textValue)
      }
      "text" -> {
        result.put(key, textValue)
      }
      "textarea" -> {
        result.put(key, textValue)
      }
      "number" -> {
        result.put(key, textValue)
      }
      "datetime" -> {
        // A missing date adds no entry at all.
        datetimeValue?.let { result.put(key, it) }
      }
      "multivaluelist" -> {
        multiValue.forEach { result.put(key + "[]", it) }
      }
      else -> result.put(key, textValue)
    }
    return result
  }

  /**
   * Passes datetime back in so the copy recomputes datetimeValue even when zonedDateTime itself
   * was lost to serialization.
   */
  fun withErrors(messages: List<Message>) = copy(zonedDateTime = datetime, messages = this.messages + messages)
  fun withoutMessages() = copy(zonedDateTime = datetime, messages = emptyList())

}
