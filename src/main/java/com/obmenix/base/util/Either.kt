/*
 * Result type holding either a Value or an Error; left/right mirror error/value, and the absent
 * side reads null.
 */
package com.obmenix.base.util

sealed class Either<out E, out V> {
	open val error: E? = null
	open val value: V? = null

	open val left: E? = null
	open val right: V? = null

	data class Value<out V>(override val value: V) : Either<Nothing, V>() {
		override val right: V? = value
	}

	data class Error<out E>(override val error: E) : Either<E, Nothing>() {
		override val left: E? = error
	}
}
