// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// PlacesClient: the requests the app makes.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * The SDK also has fetchPhoto and findCurrentPlace.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
