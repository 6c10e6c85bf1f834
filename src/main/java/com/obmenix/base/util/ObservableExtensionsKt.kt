/*
 * Extensions that delay a PresenterAction by a fixed number of milliseconds and turn stream errors
 * into ErrorDetails actions. They also chain Single or Observable streams of Either so that
 * mapping runs only on the Value side while an Error passes through, or so that both sides fold
 * into one type.
 */
package com.obmenix.base.util

import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * Milliseconds. Observable.timer emits once and completes, and map swaps that tick for the
 * receiver, so each delayed stream yields the action a single time.
 */
const val DELAY_TIME = 500L
const val LONG_DELAY_TIME = 1200L

fun PresenterAction.toDelayedObservable(): Observable<PresenterAction> = Observable.timer(DELAY_TIME, MILLISECONDS).map { this }

fun PresenterAction.toLongDelayedObservable(): Observable<PresenterAction> = Observable
  .timer(LONG_DELAY_TIME, MILLISECONDS).map { this }

/**
 * An upstream error ends the stream with one ErrorDetails action wrapping the throwable instead of
 * an onError signal; actions emitted before the error still reach the subscriber.
 */
fun Observable<PresenterAction>.mapError(): Observable<PresenterAction> = onErrorReturn { ErrorDetails(it) }

fun Maybe<PresenterAction>.mapError(): Maybe<PresenterAction> = onErrorReturn { ErrorDetails(it) }

/**
 * Maps the Either<L,R> success type only
 */
fun <L, R, R2> Single<Either<L, R>>.mapRight(mapper: (R) -> R2): Single<Either<L, R2>> = map { either ->
  when (either) {
    is Either.Error -> either
    is Either.Value -> Either.Value(mapper(either.value))
  }
}

/**
 * An Error short-circuits: it is rewrapped with Single.just and the mapper is never called, so no
 * follow-up Single is subscribed.
 */
fun <L, R, R2> Single<Either<L, R>>.flatMapRight(mapper: (R) -> Single<Either<L, R2>>): Single<Either<L, R2>> = flatMap { either ->
  when (either) {
    is Either.Value -> mapper(either.value)
    is Either.Error -> Single.just(either)
  }
}

fun <L, R, R2> Single<Either<L, R>>.flatMapRightObservable(mapper: (R) -> Observable<Either<L, R2>>): Observable<Either<L, R2>> =
  flatMapObservable { either ->
  when (either) {
    is Either.Value -> mapper(either.value)
    is Either.Error -> Observable.just(either)
  }
}

/**
 * Returns R2 for both Left and Right paths
 */
fun <L, R, R2> Single<Either<L, R>>.fold(errorMap: (L) -> R2, valueMap: (R) -> R2) = map { either ->
  when (either) {
    is Either.Error -> errorMap(either.error)
    is Either.Value -> valueMap(either.value)
  }
}

/**
 * flatMap subscribes to the inner Observables concurrently, so outputs for different upstream
 * items may interleave; concatSwap below uses concatMap to keep order.
 */
fun <L, R, R2> Observable<Either<L, R>>.flatMapFold(errorMap: (L) -> Observable<R2>,
                                                    valueMap: (R) -> Observable<R2>) = flatMap { either ->
  when (either) {
    is Either.Error -> errorMap(either.error)
    is Either.Value -> valueMap(either.value)
  }
}

/**
 * Returns R2 for both Left and Right paths
 */
fun <L, R, R2> Single<Either<L, R>>.flatMapFold(errorMap: (L) -> Single<R2>,
                                                valueMap: (R) -> Single<R2>) = flatMap { either ->
  when (either) {
    is Either.Error -> errorMap(either.error)
    is Either.Value -> valueMap(either.value)
  }
}

/**
 * Applies [mapper] to actions of type [T]; other actions pass through unchanged
 */
inline fun <reified T, U> Observable<U>.concatSwap(noinline mapper: (T) -> Observable<U>): Observable<U> = concatMap { action ->
  if (action is T) mapper(action) else Observable.just(action)
}
