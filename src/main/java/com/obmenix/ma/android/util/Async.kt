package com.obmenix.ma.android.util

/**
 * Generic class for async data.
 */
abstract class Async<out T : Any>(val value: T?, val status: Status = Status.Loading) {
    /**
     * A value may be present while Loading or Failure, so status, not nullness, tells the state.
     */
    enum class Status { Loading, Success, Failure }
}
