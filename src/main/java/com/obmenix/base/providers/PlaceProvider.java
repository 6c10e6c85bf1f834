package com.obmenix.base.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.base.R;
import com.obmenix.base.constants.BaseLocationConstants;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.location.Place;
import com.obmenix.base.util.LocationUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

import kotlin.Pair;

/**
 * One instance is shared so that every subscriber sees the same subjects and writes to the same
 * preference files.
 */
@Singleton
public class PlaceProvider {
    /**
     * Community places live in this file and issue places in the next one. Both use the same
     * PLACE_* keys, so the file name alone keeps the two places apart.
     */
    private static final String PREF_PLACE = "PLACE_PREFERENCES";
    private static final String PREF_ISSUE_PLACE = "ISSUE_PLACE_PREFERENCES";
    private static final String PREF_PLACE_LAT  = "PLACE_LAT";
    private static final String PREF_PLACE_LNG = "PLACE_LNG";
    private static final String PREF_PLACE_NAME = "PLACE_NAME";
    private static final String PREF_PLACE_AVAILABLE = "PLACE_AVAILABLE";

    private static final String PREF_COMMUNNITY_LABEL = "COMMUNITY_LABEL";
    private static final String PREF_COMMUNITY_LABEL_AVAILABLE = "COMMUNITY_LABEL_AVAILABLE";

    private static final String PREF_ISSUE_LABEL = "ISSUE_LABEL";
    private static final String PREF_ISSUE_LABEL_AVAILABLE = "ISSUE_LABEL_AVAILABLE";

    /**
     * Ways to select a place.
     * Issues are reported to an elected body interested in issues within an area defined by the place.
     * Community are browsed with the map centered over the place.
     */
    public enum Key { Issues(1913), Community(1914);
        private int intentCode;

        Key(int intentCode) {
            this.intentCode = intentCode;
        }

        public int intentCode() {
            return intentCode;
        }

        /**
         * Code 1906 maps to Issues as well as Issues' own code. Every unmatched code, including
         * Community's, falls to Community.
         */
        public static Key fromCode(int code) {
            switch ( code ) {
                case 1906:
                case 1913:
                    return Issues;
                default:
                    return Community;
            }
        }
    };
    private final Context context;

    ///
    // By default place and label are preferences. Normal location
    // works off of a location service.
    private LocationProviderAdapter locationAdapter;
    private Place defaultPlace;

    private BehaviorSubject<Pair<Key,Place>> placeFlow;
    private BehaviorSubject<String> issueLabelFlow;
    private BehaviorSubject<String> communityLabelFlow;
    private BehaviorSubject<LatLngBounds> boundsFlow;

    /**
     * use an explicit LocationAdapter
     * @param locationAdapter source of the device's last known location
     */
    public PlaceProvider( Context context, LocationProviderAdapter locationAdapter) {
        this.context = context;
        this.locationAdapter = locationAdapter;
        placeFlow = BehaviorSubject.create();
        issueLabelFlow = BehaviorSubject.create();
        communityLabelFlow = BehaviorSubject.create();
        boundsFlow = BehaviorSubject.create();
    }

    ///
    // Location could come from a location adapter or from a Place.
    // The default should be United States center if we don't have anything else to work off of.
    public LatLng getStartingLocation() {
        LatLng startingLatLng = null;

        //TODO: we should not be calling lastLocation if permissions are not set.
        Location deviceLastKnownLocation = locationAdapter.getLastLocationIfAvailable();
        if (deviceLastKnownLocation != null) {
            startingLatLng = LocationUtils.INSTANCE.latLng(deviceLastKnownLocation);
        } else if ( !getIssuesPlace().isUnknown() ) {
            startingLatLng = getIssuesPlace().getPlaceLatLng();
        } else if ( !getCommunityPlace().isUnknown() ) {
            startingLatLng = getCommunityPlace().getPlaceLatLng();
        } else {
            startingLatLng = BaseLocationConstants.US_CENTER_LATLNG;
        }
        return startingLatLng;
    }

    /**
     * Each subscriber first gets the current stored Community place, then the Issues place, both
     * read at subscribe time. After that it gets live updates. Updates pushed between the read and
     * the concat can be seen twice.
     */
    public Observable<Pair<Key, Place>> getPlaceFlow() {
        return Observable.defer(
            () -> Observable.just(
                new Pair<>(Key.Community, getCommunityPlace()),
                new Pair<>(Key.Issues, getIssuesPlace())
            )
        ).concatWith(placeFlow);
    }

    /**
     * Emits the stored label, or "" if none was saved, then later changes.
     */
    public Observable<String> getIssueLabelFlow() {
        return Observable.defer(
                () -> Observable.just(getStoredIssueLabel())
        ).concatWith(issueLabelFlow);
    }

    public Observable<String> getCommunityLabelFlow() {
        return Observable.defer(
                () -> Observable.just(getStoredCommunityLabel())
        ).concatWith(communityLabelFlow);
    }

    /**
     * This has no stored seed. A late subscriber gets only the last emitted bounds, or nothing if
     * none was emitted.
     */
    public Observable<LatLngBounds> getBoundsFlow() {
        return Observable.defer(() -> boundsFlow);
    }

    public Location getLastLocationIfAvailable() {
        return locationAdapter.getLastLocationIfAvailable();
    }

    /**
     * @return the place that defaults for issue reporting
     */
    public Place getIssuesPlace() {
        return getPlace(Key.Issues);
    }

    public void setIssuesPlace(Place issuesPlace) {
        setPlace(Key.Issues, issuesPlace);
    }

    /**
     * Clearing wipes the whole issues preference file, so the issue label goes too. Subscribers
     * are then sent the fallback place, either the default or unknown, not null.
     */
    public void clearIssuesPlace() {
        clearPlace(Key.Issues);
        onNext(Key.Issues, getIssuesPlace());
    }

    /**
     * @return the place used for community information display
     */
    public Place getCommunityPlace() {
        return getPlace(Key.Community);
    }

    public void setCommunityPlace(Place communityPlace) {
        setPlace(Key.Community, communityPlace);
    }

    /**
     * Clearing wipes the community preference file, so the community label is removed along with
     * the place.
     */
    public void clearCommunityPlace() {
        clearPlace(Key.Community);
        onNext(Key.Community, getCommunityPlace());
    }

    public void setDefaultPlace(Place defaultPlace) {
        this.defaultPlace = defaultPlace;
    }

    /**
     * The default is created lazily here. getPlace reads the field directly, so it sees null until
     * this method or the setter runs.
     */
    public Place getDefaultPlace() {
        if (defaultPlace == null) {
            defaultPlace = Place.unknown();
        }
        return defaultPlace;
    }

    /**
     * return the place for the given key and in the case it doesn't exist, return a default.
     */
    public Place getPlace(Key key) {
        Place placeResult = null;
        placeResult = getStoredPlace(key);
        if (placeResult == null) {
            placeResult = defaultPlace;
        }
        // Never returns null: stored place, then default place, then Place.unknown().
        return placeResult == null ? Place.unknown() : placeResult;
    }

    /**
     * A null place is ignored entirely. A place equal to the place currently stored for the same
     * key is saved but not emitted.
     */
    public void setPlace(Key key, Place place) {
        if (place != null) {
            boolean newPlaceIneligible = place.equals(getPlace(key));
            if (!newPlaceIneligible) {
                onNext(key, place);
            }
            // The save happens after onNext, so a subscriber reacting synchronously still reads
            // the previous stored place through getPlace.
            savePlace(key, place);
        }
    }

    public void emitBounds(LatLngBounds bounds) {
        onNext(bounds);
    }

    /**
     * Any key other than Issues is treated as Community.
     */
    public void setLabel(String label, Key key) {
        if (key == Key.Issues) {
            setIssueLabel(label);
        } else {
            setCommunityLabel(label);
        }
    }

    public void setIssueLabel(String label) {
        // The label is saved before it is emitted, so a new subscriber triggered by the emission
        // reads the new stored value.
        saveIssueLabel(label);
        onNextIssueLabel(label);
    }

    public void setCommunityLabel(String label) {
        saveCommunityLabel(label);
        onNextCommunityLabel(label);
    }

    /**
     * Set the place in storage, but do not notify any observers.
     *
     * For use in cases where the place is changing, but it is not as a result of a manual interaction with the
     * place UI, and therefore an onNext isn't appropriate.
     *
     * @param key the use for the place
     * @param place the place definition
     */
    public void setPlaceQuietly(Key key, Place place) {
        if (place != null) {
            savePlace(key, place);
        }
    }

    public void saveIssueLabel(String label) {
        getSharedPreferences(Key.Issues)
                .edit()
                .putString(PREF_ISSUE_LABEL, label)
                .putBoolean(PREF_ISSUE_LABEL_AVAILABLE, true)
                .apply();
    }

    public void saveCommunityLabel(String label) {
        getSharedPreferences(Key.Community)
                .edit()
                .putString(PREF_COMMUNNITY_LABEL, label)
                .putBoolean(PREF_COMMUNITY_LABEL_AVAILABLE, true)
                .apply();
    }

    /**
     * Coordinates are narrowed to float, about 7 significant digits. For example, 41.308274 may
     * read back as 41.30827. The stored name falls back to the "nearby" string when the place
     * gives none.
     */
    public void savePlace(Key key, Place place) {
        getSharedPreferences(key)
            .edit()
            .putFloat(PREF_PLACE_LAT, (float) place.getPlaceLat())
            .putFloat(PREF_PLACE_LNG, (float) place.getPlaceLng())
            .putString(PREF_PLACE_NAME, place.getName(context.getString(R.string.nearby)))
            .putBoolean(PREF_PLACE_AVAILABLE, true)
            .apply();
    }


    private void onNext(Key key, Place place) {
        placeFlow.onNext(new Pair<>(key, place));
    }

    private void onNextIssueLabel(String label) {
        issueLabelFlow.onNext(label);
    }

    private void onNextCommunityLabel(String label) {
        communityLabelFlow.onNext(label);
    }

    private void onNext(LatLngBounds bounds) {
        boundsFlow.onNext(bounds);
    }

    private String getStoredIssueLabel() {
        return getStoredLabel(Key.Issues, PREF_ISSUE_LABEL_AVAILABLE, PREF_ISSUE_LABEL);
    }

    private String getStoredCommunityLabel() {
        return getStoredLabel(Key.Community, PREF_COMMUNITY_LABEL_AVAILABLE, PREF_COMMUNNITY_LABEL);
    }

    /**
     * The availability flag, not the presence of the string, decides validity. If the flag is
     * missing, "" is returned even if a label is stored.
     */
    private String getStoredLabel(Key key, String validKey, String labelKey) {
        SharedPreferences sharedPreferences = getSharedPreferences(key);
        String labelResult = "";
        boolean valid = sharedPreferences.getBoolean(validKey, false);
        if (valid) {
            labelResult = sharedPreferences.getString(labelKey, "");
        }
        return labelResult;
    }

    private Place getStoredPlace(Key key) {
        Place placeResult = null;

        SharedPreferences mySharedPreferences = getSharedPreferences(key);
        boolean valid = mySharedPreferences.getBoolean(PREF_PLACE_AVAILABLE,false);
        if (valid) {
            // The -1 defaults apply only if the flag is set but a coordinate is missing.
            double lat = mySharedPreferences.getFloat(PREF_PLACE_LAT, -1);
            double lng = mySharedPreferences.getFloat(PREF_PLACE_LNG, -1);
            String name = mySharedPreferences.getString(PREF_PLACE_NAME,null);
            placeResult = new Place(name, new LatLng(lat, lng));
        }
        return placeResult;
    }

    /**
     * This removes every key in the file, including the label and its flag, not just the place
     * keys.
     */
    private void clearPlace(Key key) {
        getSharedPreferences(key)
            .edit()
            .clear()
            .apply();
    }

    /**
     * Any key other than Community reads the issues file.
     */
    private SharedPreferences getSharedPreferences(Key key) {
        if (key == Key.Community) {
            return context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE);
        } else {
            // default to issues
            return context.getSharedPreferences(PREF_ISSUE_PLACE, Context.MODE_PRIVATE);
        }
    }
}
