package com.obmenix.base.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.util.LocationUtils;

import java.util.List;

/**
 * A named point the user picked or the app found: the Issues place or the Community place.
 * The unknown place sits at (0, 0), "null island".
 */
public class Place implements Parcelable {

    /**
     * How a place search was started: the user typed a place, or asked for the current location.
     */
    public enum SearchFlavor { Explicit, Nearby }

    /**
     * (0, 0) marks the unknown place, and isUnknown tests for exactly these coordinates.
     */
    private static final LatLng NULL_ISLAND = new LatLng(0.0, 0.0);

    private final String name;
    private final LatLng placeLatLng;
    private final String attribution;

    public Place(String name, LatLng latLng) {
        this(name, latLng, null);
    }

    public Place(String name, LatLng latLng, String attribution) {
        this.name = name;
        // A null point becomes (0, 0), so placeLatLng is never null and the getters need no null
        // check.
        this.placeLatLng = latLng == null ? NULL_ISLAND : latLng;
        this.attribution = attribution;
    }

    public static Place unknown() {
        return new Place(null, NULL_ISLAND);
    }

    /**
     * The place used before any place is known.
     */
    public static Place defaultPlace() {
        return unknown();
    }

    /**
     * An unnamed place at the given point, or the unknown place for null.
     */
    public static Place from(LatLng latLng) {
        return latLng == null ? unknown() : new Place(null, latLng);
    }

    /**
     * A place picked through the Places SDK: named by its address (else its name, else the
     * given default), with the SDK's attributions joined by ", ".
     */
    public static Place fromGooglePlace(com.google.android.libraries.places.api.model.Place googlePlace,
                                        String defaultAddress) {
        String name = googlePlace.getAddress();
        // Blank counts as missing, so the fallback runs address, then name, then defaultAddress.
        // defaultAddress may itself be null or blank.
        if (name == null || name.trim().isEmpty()) {
            name = googlePlace.getName();
        }
        if (name == null || name.trim().isEmpty()) {
            name = defaultAddress;
        }
        String attribution = null;
        List<String> attributions = googlePlace.getAttributions();
        if (attributions != null && !attributions.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String part : attributions) {
                // The separator goes between parts only. For example, ["A", "B"] gives "A, B" and
                // ["A"] gives "A".
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
            attribution = builder.toString();
        }
        return new Place(name, googlePlace.getLatLng(), attribution);
    }

    public boolean isUnknown() {
        // Any place at exactly (0, 0) counts as unknown, whether or not it has a name.
        return placeLatLng.latitude == 0.0 && placeLatLng.longitude == 0.0;
    }

    public LatLng getPlaceLatLng() {
        return placeLatLng;
    }

    public double getPlaceLat() {
        return placeLatLng.latitude;
    }

    public double getPlaceLng() {
        return placeLatLng.longitude;
    }

    /**
     * @return the name, or the fallback when the place has no name
     */
    public String getName(String fallback) {
        // A name that is only spaces also yields the fallback.
        return name == null || name.trim().isEmpty() ? fallback : name;
    }

    /**
     * HTML attribution the place's source requires to be shown, or "" when there is none.
     */
    public String getAttribution() {
        return attribution == null ? "" : attribution;
    }

    /**
     * True when the other place lies within LocationUtils.PlaceEpsilonMeters of this one.
     */
    public boolean isNear(Place other) {
        // A null other place is never near.
        return other != null
                && LocationUtils.INSTANCE.within(placeLatLng, other.placeLatLng, LocationUtils.PlaceEpsilonMeters);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Place)) return false;
        Place place = (Place) o;
        // Attribution is left out of equality and of hashCode, so places differing only in
        // attribution are equal.
        return placeLatLng.equals(place.placeLatLng)
                && (name == null ? place.name == null : name.equals(place.name));
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals: the point and the name. A null name hashes as 0.
        return 31 * placeLatLng.hashCode() + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Place{" + name + ", " + placeLatLng + "}";
    }

    /**
     * Fields are read in the order writeToParcel writes them: name, latitude, longitude,
     * attribution. Changing one side means changing both.
     */
    protected Place(Parcel in) {
        name = in.readString();
        // Java evaluates arguments left to right, so latitude is read before longitude.
        placeLatLng = new LatLng(in.readDouble(), in.readDouble());
        attribution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(placeLatLng.latitude);
        dest.writeDouble(placeLatLng.longitude);
        dest.writeString(attribution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
