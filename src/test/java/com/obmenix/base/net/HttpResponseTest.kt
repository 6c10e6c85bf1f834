/*
 * Checks the response pipeline over Retrofit responses. toHttpResponse sorts a status code into
 * its HttpResponse case. normalize followed by toEither or toEitherUnit turns a Single of Response
 * into an Either holding the body or a Message for the user. Failures never surface as Rx errors:
 * a missing body, a failing status, an unreadable error body and a transport exception each end as
 * Either.Error. Only a 422 body has its validation texts read.
 */
package com.obmenix.base.net

import com.obmenix.base.FakeServer
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.net.SocketTimeoutException

class HttpResponseTest {
    private val gson = FakeServer.gson
    /**
     * Builds a non-2xx response with a JSON media type and the given body, empty by default.
     */
    private fun failing(code: Int, body: String = "") =
            Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body))
    /**
     * normalize, then toEither with the shared gson, awaited.
     */
    private fun either(r: Response<String>) = Single.just(r).normalize().toEither(gson).blockingGet()

    @Test
    fun eachStatusMapsToItsCaseWithinItsFamily() {
        // 206, 418 and 502 have no case of their own, so each lands in its family's catch-all.
        // Codes below 300 are built as successes, the rest as errors.
        val expected = mapOf(200 to HttpResponse.Ok::class, 201 to HttpResponse.Created::class, 202 to HttpResponse.Accepted::class,
                204 to HttpResponse.NoContent::class, 206 to HttpResponse.OtherSuccess::class,
                400 to HttpResponse.BadRequest::class, 401 to HttpResponse.Unauthorized::class, 403 to HttpResponse.Forbidden::class,
                404 to HttpResponse.NotFound::class, 409 to HttpResponse.Conflict::class, 422 to HttpResponse.Unprocessible::class,
                429 to HttpResponse.TooManyRequests::class, 500 to HttpResponse.ServerError::class,
                503 to HttpResponse.ServiceUnavailable::class, 418 to HttpResponse.OtherFailure::class, 502 to HttpResponse.OtherFailure::class)
        expected.forEach { (code, kind) ->
            val r = if (code < 300) Response.success(code, "b") else failing(code)
            assertEquals("$code", kind, r.toHttpResponse()::class)
        }
    }

    @Test
    fun successNeedsABodyAndFailuresGiveTheServerMessage() {
        assertEquals(Either.Value("b"), either(Response.success(200, "b")))
        // A 200 with a null body counts as an error with defaultErrorMessage, not as a value.
        assertEquals(Either.Error(HttpResponse.defaultErrorMessage), either(Response.success<String>(200, null as String?)))
        // A 404 gives the generic err_server text; its body's errors are ignored.
        assertEquals(Either.Error(Message(textId = R.string.err_server)), either(failing(404, """{"errors":{"a":["b"]}}""")))
    }

    @Test
    fun unprocessableJoinsEveryValidationMessageOrFallsBack() {
        val body = """{"errors":{"summary":["can't be blank"],"email":["is invalid","is taken"]}}"""
        // Every message of every field is joined with newlines in body order: summary's one, then
        // email's two.
        assertEquals(Either.Error(Message(text = "can't be blank\nis invalid\nis taken")), either(failing(422, body)))
        // A body that is not JSON falls back to defaultErrorMessage.
        assertEquals(Either.Error(HttpResponse.defaultErrorMessage), either(failing(422, "<html>")))
    }

    @Test
    fun unitResultIsOnlyForNoContent() {
        fun unit(r: Response<String>) = Single.just(r).normalize().toEitherUnit(gson).blockingGet()
        assertEquals(Either.Value(Unit), unit(Response.success<String>(204, null as String?)))
        // Under toEitherUnit a 200 with a body is err_server_response; only 204 gives Unit.
        assertEquals(Either.Error(Message(textId = R.string.err_server_response)), unit(Response.success(200, "b")))
    }

    @Test
    fun transportFailureBecomesAMessageInsteadOfAnError() {
        // The upstream SocketTimeoutException comes out as a value, so blockingGet returns instead
        // of throwing.
        val r = Single.error<Response<String>>(SocketTimeoutException()).normalize().toEither(gson).blockingGet()
        assertEquals(Either.Error(Message(textId = R.string.err_disconnected_warning)), r)
    }
}
