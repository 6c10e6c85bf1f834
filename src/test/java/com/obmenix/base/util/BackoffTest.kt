/*
 * Checks withRetry and withRetryMaybe on a Single whose first two subscriptions throw IOException.
 * TestScheduler drives a virtual clock, so the waits between retries pass only when the test
 * advances time.
 */
package com.obmenix.base.util

import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Test
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class BackoffTest {
    /**
     * Each subscription bumps calls; calls 1 and 2 throw and the third yields "up".
     */
    private fun failingTwice(calls: AtomicInteger): Single<String> = Single.fromCallable {
        if (calls.incrementAndGet() <= 2) throw IOException("down") else "up"
    }

    @Test
    fun retriesWaitTwoThenFourSecondsAndThenSucceed() {
        val scheduler = TestScheduler()
        val calls = AtomicInteger()
        val observer = failingTwice(calls).withRetry(retries = 3, scheduler = scheduler).test()
        // Nothing yet at 1 s; at 2 s the first retry has run; after 4 s more (6 s total) the
        // second retry succeeds.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        observer.assertNoValues()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assert(calls.get() == 2)
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
        observer.assertValue("up")
    }

    @Test
    fun errorPassesThroughOnceRetriesAreSpent() {
        val scheduler = TestScheduler()
        // A single retry also fails, so the IOException reaches the observer.
        val observer = failingTwice(AtomicInteger()).withRetry(retries = 1, scheduler = scheduler).test()
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        observer.assertError(IOException::class.java)
    }

    @Test
    fun swallowedErrorEndsTheMaybeEmpty() {
        val scheduler = TestScheduler()
        // With swallowError the spent retries end the Maybe complete and empty.
        val observer = failingTwice(AtomicInteger()).withRetryMaybe(retries = 1, swallowError = true, scheduler = scheduler).test()
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        observer.assertComplete().assertNoValues()
    }
}
