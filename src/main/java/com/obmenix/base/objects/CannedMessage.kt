/*
 * Holds a reusable message as a required title and body pair.
 */
package com.obmenix.base.objects

data class CannedMessage(
        val title: String,
        val body: String
)
