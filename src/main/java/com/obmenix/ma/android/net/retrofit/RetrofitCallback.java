/*
 * Adapts Retrofit's Callback so subclasses get each outcome wrapped in a RetrofitResult. Any
 * server response, whatever its status, goes to onResponse together with the Retrofit instance,
 * and a transport failure goes to onFailure.
 */
package com.obmenix.ma.android.net.retrofit;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class RetrofitCallback<T> implements Callback<T> {

    private static final String TAG = "RetrofitCallback";

    protected final Retrofit retrofit;

    public RetrofitCallback(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        onResponse(new RetrofitResult<T>(retrofit, response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // Cancelled calls are only logged, so subclasses never get onFailure for a call that was
        // cancelled.
        if(call.isCanceled()) {
            Log.d(TAG,"Cancelled => " + call.request().toString());
        } else {
            onFailure(new RetrofitResult<T>(t));
        }
    }

    public abstract void onResponse(RetrofitResult<T> result);

    public abstract void onFailure(RetrofitResult<T> result);

}
