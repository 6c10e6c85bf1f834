/*
 * Builders and combinators for Either: the constructors wrap a value, either() turns a thrown
 * exception into an Error, and map, flatMap, apply, fold and onError branch on the case, running
 * the supplied function only on the matching side and passing the other side through unchanged.
 */
package com.obmenix.base.util

fun <V> eitherValue(value: V): Either<Nothing, V> = Either.Value(value)
fun <E> eitherError(value: E): Either<E, Nothing> = Either.Error(value)

fun <V> eitherRight(value: V): Either<Nothing, V> = Either.Value(value)
fun <E> eitherLeft(value: E): Either<E, Nothing> = Either.Error(value)

/**
 * Only Exception subclasses are caught; other Throwables, such as JVM Errors, propagate out of
 * this call.
 */
fun <V> either(action: () -> V): Either<Exception, V> =
	try {
		eitherValue(action())
	} catch (e: Exception) {
		eitherError(e)
	}

fun <E, V, V2> Either<E, V>.map(f: (V) -> V2): Either<E, V2> =
	when (this) {
		is Either.Error -> this
		is Either.Value -> Either.Value(f(value))
	}

/**
 * Short-circuits on the first Error: if the function side is an Error it is returned even when f
 * is also an Error.
 */
fun <E, V, V2> Either<E, (V) -> V2>.apply(f: Either<E, V>): Either<E, V2> =
	when (this) {
		is Either.Error -> this
		is Either.Value -> when (f) {
			is Either.Error -> f
			is Either.Value -> eitherValue(value(f.value))
		}
	}

/**
 * Unlike map, the Either returned by f is used as is, so an Error from f ends the chain.
 */
fun <E, V, V2> Either<E, V>.flatMap(f: (V) -> Either<E, V2>): Either<E, V2> =
	when (this) {
		is Either.Error -> this
		is Either.Value -> f(value)
	}

fun <E, E2, V> Either<E, V>.mapError(f: (E) -> E2): Either<E2, V> =
	when (this) {
		is Either.Error -> Either.Error(f(error))
		is Either.Value -> this
	}

fun <E, E2, V> Either<E, V>.mapLeft(f: (E) -> E2): Either<E2, V> =
	when (this) {
		is Either.Error -> Either.Error(f(error))
		is Either.Value -> this
	}

fun <E, V, A> Either<E, V>.fold(e: (E) -> A, v: (V) -> A): A =
	when (this) {
		is Either.Error -> e(error)
		is Either.Value -> v(value)
	}

/**
 * Runs a only for a Value, for side effects, and returns this same instance so chaining continues.
 */
fun <E, V> Either<E, V>.alsoValue(a: (V) -> Unit): Either<E, V> {
	if (this is Either.Value) a(value)
	return this
}

fun <E, V> Either<E, V>.alsoRight(a: (V) -> Unit) = alsoValue(a)

@JvmName("toEitherValue")
fun <V> V.eitherValue(): Either<Nothing, V> = eitherValue(this)

@JvmName("toEitherError")
fun <E> E.eitherError(): Either<E, Nothing> = eitherError(this)

@JvmName("toEitherRight")
fun <V> V.eitherRight(): Either<Nothing, V> = eitherRight(this)

@JvmName("toEitherLeft")
fun <E> E.eitherLeft(): Either<E, Nothing> = eitherLeft(this)

/**
 * Turns an Error into the Either that f gives for its error; a Value passes through unchanged.
 */
fun <E, E2, V> Either<E, V>.onError(f: (E) -> Either<E2, V>): Either<E2, V> =
	when (this) {
		is Either.Error -> f(error)
		is Either.Value -> this
	}
