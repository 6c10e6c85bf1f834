package com.obmenix.base.api.objects

/**
 * A question of the category with the reporter's answer, both as display text.
 */
data class Question(val question: String = "", val answer: String = "")
