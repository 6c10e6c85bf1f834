// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// Places: the SDK's entry point.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Holds the API key given to {@link #initialize} and hands out clients once it has one.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    /**
     * @throws IllegalStateException when {@link #initialize} has not been called
     */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new UnreachablePlacesClient();
    }
}
