package com.obmenix.ma.android.net.retrofit;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One outcome of a Retrofit call: either the HTTP response (successful or not) or the failure that
 * kept it from arriving.
 */
public class RetrofitResult<T> {

    private final Retrofit retrofit;
    private final Response<T> response;
    private final Throwable throwable;

    /**
     * For any HTTP answer, successful or not; retrofit is kept so the error body can be read
     * later.
     */
    public RetrofitResult(Retrofit retrofit, Response<T> response) {
        this.retrofit = retrofit;
        this.response = response;
        this.throwable = null;
    }

    /**
     * For a call that got no response at all, such as one with no network.
     */
    public RetrofitResult(Throwable throwable) {
        this.retrofit = null;
        this.response = null;
        this.throwable = throwable;
    }

    /**
     * True only for an HTTP response with a 2xx code.
     */
    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    public T getResponseBody() {
        return response != null ? response.body() : null;
    }

    /**
     * Describes why the call did not succeed: the error response, or the failure.
     */
    public RetrofitException getException() {
        // Checked before success, so a successful result still gives an httpError with its 2xx
        // status line; call this only after isSuccessful is false.
        if (response != null) {
            return RetrofitException.httpError(response, retrofit);
        }
        return RetrofitException.failure(throwable);
    }
}
