package com.obmenix.ma.android.net.retrofit;

import com.obmenix.base.net.ErrorResponse;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call: an HTTP error response (its body read as the server's ErrorResponse) or a
 * failure that kept any response from arriving.
 */
public class RetrofitException extends RuntimeException {

    private final Response<?> response;
    private final Retrofit retrofit;

    private RetrofitException(String message, Response<?> response, Retrofit retrofit, Throwable cause) {
        super(message, cause);
        this.response = response;
        this.retrofit = retrofit;
    }

    static RetrofitException httpError(Response<?> response, Retrofit retrofit) {
        // Example: a 404 gives "404 Not Found". The error body is read only later, by
        // getErrorMessages.
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, response, retrofit, null);
    }

    static RetrofitException failure(Throwable cause) {
        // A null cause gives a null message, and getErrorMessages then returns "".
        return new RetrofitException(cause != null ? cause.getMessage() : null, null, null, cause);
    }

    /**
     * The server's error messages when the error body can be read, else the status line or the
     * failure's message.
     */
    public String getErrorMessages() {
        if (response != null && retrofit != null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    Converter<ResponseBody, ErrorResponse> converter =
                            retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                    // The error body is a one-shot stream, so a second call finds it already read
                    // and falls back to the status line.
                    ErrorResponse errorResponse = converter.convert(errorBody);
                    if (errorResponse != null) {
                        String messages = errorResponse.errorMessages();
                        if (messages != null && !messages.isEmpty()) {
                            return messages;
                        }
                    }
                } catch (Exception ignored) {
                    // an unreadable error body falls back to the status line
                }
            }
        }
        String message = getMessage();
        return message != null ? message : "";
    }
}
