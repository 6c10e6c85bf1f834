package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.base.util.either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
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
    fun maybeValue(): Either<Message, T> {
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
            this is Success -> Message(wording = R.string.err_server_response).eitherError()
            else -> toMessage(gson).eitherError()
        }
    }

    fun toMessage(gson: Gson): Message = when (this) {
        is Failure -> when (this) {
            is Unprocessible -> this.unprocessibleMessage(gson)
            is ThrowableError -> ErrorDetails.messageFromException(error)
            else -> Message(wording = R.string.err_server)
        }
        is Success -> Message(wording = R.string.req_success)
        else -> Message(wording = R.string.err_unknown)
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
            is Either.Value -> errResponse.value.run { Message(deprecatedMessage = this.errorMessages()) }
        }

        return msg
    }

    companion object {
        /**
         * Shared fallback for every parse or body failure, so those cases are indistinguishable to
         * callers.
         */
        val defaultErrorMessage = Message(wording = R.string.err_server_response)
    }
}
