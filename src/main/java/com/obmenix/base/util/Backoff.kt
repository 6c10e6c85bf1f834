/*
 * Adds exponential-backoff retry to RxJava types through retryWhen. The exponential helper pairs
 * each upstream error with an attempt number n and waits 2^n seconds before resubscribing, so the
 * waits are 2 s, 4 s, 8 s and so on. Once the attempts are used up, it either rethrows the error
 * or completes, and completing makes retryWhen finish empty.
 */
package com.obmenix.base.util

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.pow

/**
 * With retries=2 and swallowError false, the range yields 1..3 and the third error is thrown. With
 * swallowError true, the range stops at 2, zip completes and the source ends empty.
 */
fun <T : Throwable> Flowable<T>.exponential(retries: Int = 1, swallowError: Boolean = false, scheduler: Scheduler = Schedulers.computation()): Flowable<Long> =
    zipWith(Flowable.range(1, if (swallowError) retries else retries + 1),
        BiFunction<T, Int, Int> { error, attempt ->
            when {
                attempt > retries -> {
                    throw error
                }
                else -> {
                    attempt
                }
            }
        }).flatMap { Flowable.timer(2.0.pow(it.toDouble()).toLong(), TimeUnit.SECONDS, scheduler) }

/**
 * A Single cannot complete empty, so this version never swallows the error.
 */
fun <T> Single<T>.withRetry(retries: Int = 1, scheduler: Scheduler = Schedulers.computation()): Single<T> =
    retryWhen { it.exponential(retries, scheduler = scheduler) }

/**
 * The conversion to Maybe lets a swallowed error end as empty completion.
 */
fun <T> Single<T>.withRetryMaybe(retries: Int = 1, swallowError: Boolean = false, scheduler: Scheduler = Schedulers.computation()): Maybe<T> =
    toMaybe().retryWhen { it.exponential(retries, swallowError, scheduler) }

fun <T> Maybe<T>.withRetry(retries: Int = 1, swallowError: Boolean = false, scheduler: Scheduler = Schedulers.computation()): Maybe<T> =
    retryWhen { it.exponential(retries, swallowError, scheduler) }
