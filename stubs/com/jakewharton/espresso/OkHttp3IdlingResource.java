// Stands for com.jakewharton.espresso:okhttp3-idling-resource (OkHttp3IdlingResource). The served artifact
// implements the pre-AndroidX espresso IdlingResource; this small replacement implements the AndroidX one.
// Only the member the app calls (create) is here; written from the caller in NetworkModule.
package com.jakewharton.espresso;

import androidx.annotation.NonNull;
import androidx.test.espresso.IdlingResource;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Idle while the client's dispatcher runs no calls; told by the dispatcher's idle callback. */
public final class OkHttp3IdlingResource implements IdlingResource {

    /** Makes an idling resource for the calls of {@code client}; replaces the dispatcher's idle callback. */
    @NonNull
    public static OkHttp3IdlingResource create(@NonNull String name, @NonNull OkHttpClient client) {
        if (name == null) throw new NullPointerException("name == null");
        if (client == null) throw new NullPointerException("client == null");
        return new OkHttp3IdlingResource(name, client.dispatcher());
    }

    private final String name;
    private final Dispatcher dispatcher;
    private volatile ResourceCallback callback;

    private OkHttp3IdlingResource(String name, Dispatcher dispatcher) {
        this.name = name;
        this.dispatcher = dispatcher;
        dispatcher.setIdleCallback(new Runnable() {
            @Override
            public void run() {
                ResourceCallback current = callback;
                if (current != null) {
                    current.onTransitionToIdle();
                }
            }
        });
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isIdleNow() {
        return dispatcher.runningCallsCount() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }
}
