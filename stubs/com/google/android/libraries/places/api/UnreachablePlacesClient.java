// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// The client that Places.createClient hands out.
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * A client for a Places service that can't be reached: every request ends in a failed task with
 * an {@link ApiException} of status {@link CommonStatusCodes#NETWORK_ERROR}, as a request without a
 * connection to the service would.
 */
final class UnreachablePlacesClient implements PlacesClient {

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        return Tasks.forException(unreachable());
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(unreachable());
    }

    private static ApiException unreachable() {
        return new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                "The Places service is unreachable"));
    }
}
