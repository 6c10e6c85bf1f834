package com.obmenix.base.forwarder

import java.security.SecureRandom

/**
 * Makes the random state value of an OAuth request; a class of its own so tests can give a
 * known value.
 */
open class OAuthStateServiceForwarder {

    private val random = SecureRandom()

    /**
     * A random string of length letters and digits.
     */
    open fun generateState(length: Int): String {
        // A negative length throws here, before any character is drawn. A length of 0 gives an
        // empty string.
        val builder = StringBuilder(length)
        // nextInt(62) picks each of the 62 characters evenly. For example, length 32 gives about
        // 190 bits of randomness.
        repeat(length) { builder.append(CHARACTERS[random.nextInt(CHARACTERS.length)]) }
        return builder.toString()
    }

    companion object {
        private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
