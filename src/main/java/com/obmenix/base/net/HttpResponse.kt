package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.Unit
import retrofit2.Response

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
