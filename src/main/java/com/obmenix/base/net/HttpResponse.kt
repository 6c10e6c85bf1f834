package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.base.util.either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.onError
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.Unit
import retrofit2.Response

// sealed hierarchy covering all http responses.
sealed class HttpResponse<T>(open val response: Response<T>? = null) {

    /**
     * Marker interfaces let callers group responses with a single "is" check instead of listing
     * every subclass.
     */
    interface Success
    interface Failure

    data class Ok<T>(override val response: Response<T>) : HttpResponse<T>(response), Success

    data class Created<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class Accepted<T>(override val response: Response<T>) : HttpResponse<T>(response), Success

    // successful response without a body. subclass of Success
    data class NoContent<T>(override val response: Response<T>) : HttpResponse<T>(response), Success

    // other successful responses. subclass of Success
    data class OtherSuccess<T>(override val response: Response<T>) : HttpResponse<T>(response), Success

    // 400 - Bad request. Server refused to process contents of request. subclass of Failure
    data class BadRequest<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 401 - Unauthorized. Supply credentials to gain access. subclass of Failure
    data class Unauthorized<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 403 - Forbidden. User's credentials do not allow them access to resource. subclass of Failure
    data class Forbidden<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 404 - Not found. resource does not exist. subclass of Failure
    data class NotFound<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    data class Conflict<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    data class Unprocessible<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 429 - too many requests. slow down. subclass of Failure
    data class TooManyRequests<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 500 - server error. subclass of Failure
    data class ServerError<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // 503 - Server is not ready to handle request. subclass of Failure
    data class ServiceUnavailable<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // other failure responses. subclass of Failure
    data class OtherFailure<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure

    // pass along okhttp errors so we don't have to do exception handling at the call site
    data class ThrowableError<T>(val error: Throwable) : HttpResponse<T>(null), Failure

    /**
     * Any non-Success, including ThrowableError, collapses to defaultErrorMessage; use toMessage
     * to keep failure detail.
     */
    fun maybeValue(): Either<Message, T?> {
            return when (this) {
                is Success -> either {
                        response?.body()
                }.onError {
                    Either.Error(defaultErrorMessage)
                }
                else -> defaultErrorMessage.eitherError()
            }
        }

    /**
     * Narrows maybeValue so a Success with a null body (as NoContent usually has) becomes
     * defaultErrorMessage instead of a Value holding null.
     */
    fun value(): Either<Message, T> = when (val a = maybeValue()) {
        is Either.Error -> a
        is Either.Value -> a.value?.eitherValue() ?: defaultErrorMessage.eitherError()
    }

    inline fun <reified E> maybeErrorValue(gson: Gson): Either<Message, E> {
        return either<Message, E> {
            // A missing error body parses the empty string, which Gson turns into null; the !!
            // then throws and onError maps that to defaultErrorMessage, so an absent body never
            // yields a null E.
            gson.fromJson(response?.errorBody()?.string() ?: "", E::class.java)!!
        }.onError {
            Either.Error(defaultErrorMessage)
        }
    }

    fun toEither(gson: Gson): Either<Message, T> = when (this) {
        is Success -> value()
        else -> toMessage(gson).eitherError()
    }

    fun toEitherUnit(gson: Gson): Either<Message, Unit> {
        return when {
            this is NoContent -> Unit.eitherValue()
            // Any Success other than NoContent counts as an error here, so callers of toEitherUnit
            // get a Value only for a bodiless success.
            this is Success -> Message(textId = R.string.err_server_response).eitherError()
            else -> toMessage(gson).eitherError()
        }
    }

    fun toMessage(gson: Gson): Message = when (this) {
        is Failure -> when (this) {
            is Unprocessible -> this.unprocessibleMessage(gson)
            is ThrowableError -> ErrorDetails.messageFromException(error)
            else -> Message(textId = R.string.err_server)
        }
        is Success -> Message(textId = R.string.req_success)
        else -> Message(textId = R.string.err_unknown)
    }

    private fun unprocessibleMessage(gson: Gson): Message {
        val errResponse = either<Message, ErrorResponse> {
            // Same empty-string path as maybeErrorValue: no error body makes fromJson return null,
            // the !! throws, and the result falls back to defaultErrorMessage.
            gson.fromJson<ErrorResponse>(response?.errorBody()?.string() ?: "", ErrorResponse::class.java)!!
        }.onError {
            Either.Error(defaultErrorMessage)
        }


        val msg = when (errResponse) {
            is Either.Error -> errResponse.error
            is Either.Value -> errResponse.value.run { Message(text = this.errorMessages()) }
        }

        return msg
    }

    companion object {
        /**
         * Shared fallback for every parse or body failure, so those cases are indistinguishable to
         * callers.
         */
        val defaultErrorMessage = Message(textId = R.string.err_server_response)
    }
}

/**
 * For situations where APIs you expect to use might return a http status instead of an error type.
 * Only handles Success or failure cases through the error
 */
fun <T> Single<Response<T>>.normalize(): Single<HttpResponse<T>> = subscribeOn(Schedulers.io())
        .map(Response<T>::toHttpResponse)
        .onErrorReturn { e: Throwable -> HttpResponse.ThrowableError(e) }

/**
 * Each HttpResponse is converted with the given Gson, which is presumably used to parse error
 * bodies into a Message.
 */
fun <T> Single<HttpResponse<T>>.toEither(gson: Gson): Single<Either<Message, T>> {
    return this.map { response ->
        response.toEither(gson)
    }
}

/**
 * Same as toEither, but any success is reduced to Unit, for calls whose body the caller ignores.
 */
fun <T> Single<HttpResponse<T>>.toEitherUnit(gson: Gson): Single<Either<Message, Unit>> {
    return this.map { response -> response.toEitherUnit(gson) }
}

/**
 * Success codes are matched before failure codes, so a code is classified only within its own
 * group; unlisted codes fall to OtherSuccess or OtherFailure.
 */
fun <T> Response<T>.toHttpResponse(): HttpResponse<T> = when {
    this.isSuccessful -> when (this.code()) {
        200 -> HttpResponse.Ok(this)
        201 -> HttpResponse.Created(this)
        202 -> HttpResponse.Accepted(this)
        204 -> HttpResponse.NoContent(this)
        else -> HttpResponse.OtherSuccess(this)
    }

    else -> when (this.code()) {
        400 -> HttpResponse.BadRequest(this)
        401 -> HttpResponse.Unauthorized(this)
        403 -> HttpResponse.Forbidden(this)
        404 -> HttpResponse.NotFound(this)
        409 -> HttpResponse.Conflict(this)
        422 -> HttpResponse.Unprocessible(this)
        429 -> HttpResponse.TooManyRequests(this)
        500 -> HttpResponse.ServerError(this)
        503 -> HttpResponse.ServiceUnavailable(this)
        else -> HttpResponse.OtherFailure(this)
    }
}

/**
 * Runs action and keeps what it returns, or the Exception it throws, as [either] does. E names
 * the error type that the caller's onError turns that exception into.
 */
fun <E, V> either(action: () -> V): Either<Exception, V> = com.obmenix.base.util.either(action)
