package com.obmenix.base.net

/**
 * The body of a 422 answer: {"errors": {"<key>": ["message", ...]}}.
 */
data class ErrorResponse(val errors: Map<String, Array<String>>? = null) {

    /**
     * Every message of every key, one per line, in the order the server sent them.
     */
    fun errorMessages(): String = errors.orEmpty().values.flatMap { it.asList() }.joinToString("\n")
}
