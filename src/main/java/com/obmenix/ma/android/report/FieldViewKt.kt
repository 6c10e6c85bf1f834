/*
 * Wraps one kind of answer (text, a date-time or a set of choices) into a FieldValue. The result
 * is paired with the question's primaryKey, and the question's isRequired flag is copied in.
 */
@file:JvmName("FieldViewKt")

package com.obmenix.ma.android.report

import com.obmenix.base.objects.Question

import org.threeten.bp.ZonedDateTime

fun Question.fieldPair(textValue: String) =
    Pair(primaryKey, FieldValue(textValue = textValue, isRequired = isRequired))

fun Question.fieldPair(zonedDateTime: ZonedDateTime) =
    Pair(primaryKey, FieldValue(zonedDateTime = zonedDateTime, isRequired = isRequired))

fun Question.fieldPair(multiValue: Set<String>) =
    Pair(primaryKey, FieldValue(multiValue = multiValue, isRequired = isRequired))
