package com.obmenix.base.api.objects

/**
 * Options the server attaches to the status transitions. No caller reads a member; it is
 * carried from the issue into the comment form state.
 */
class TransitionOptions {
    override fun equals(other: Any?): Boolean = other is TransitionOptions
    override fun hashCode(): Int = 0
}
