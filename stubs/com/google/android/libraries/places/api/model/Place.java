// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// Place: a place with the fields a request asked for; Parcelable, so it travels in a result Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A place. Fields not asked for are null.
 */
public final class Place implements Parcelable {

    /** The fields a request can ask for. */
    public enum Field {
        /**
         * Only six fields are declared here, while the SDK's Place.Field has many more, such as
         * PHONE_NUMBER, RATING, VIEWPORT and WEBSITE_URI.
         */
        ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS, TYPES
    }

    /** The place types the app tells apart. */
    public enum Type {
        /**
         * Only four types are declared here, while the SDK's Place.Type lists many more, such as
         * AIRPORT, LOCALITY and ROUTE.
         */
        INTERSECTION, PREMISE, STREET_ADDRESS, SUBPREMISE
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final AddressComponents addressComponents;
    private final List<Type> types;
    private final List<String> attributions;

    /**
     * A public constructor, whereas the SDK's Place is abstract and is built through
     * Place.builder().
     */
    public Place(String id, String name, LatLng latLng, String address, AddressComponents addressComponents,
                 List<Type> types, List<String> attributions) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.addressComponents = addressComponents;
        this.types = types;
        this.attributions = attributions;
    }

    /**
     * This stub has no getId(), though the SDK's Place has one.
     */
    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public List<Type> getTypes() {
        return types;
    }

    public List<String> getAttributions() {
        return attributions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(latLng, flags);
        dest.writeString(address);
        if (addressComponents == null) {
            dest.writeInt(-1);
        } else {
            List<AddressComponent> components = addressComponents.asList();
            dest.writeInt(components.size());
            for (AddressComponent component : components) {
                dest.writeString(component.getName());
                dest.writeStringList(component.getTypes());
            }
        }
        if (types == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(types.size());
            for (Type type : types) {
                dest.writeString(type.name());
            }
        }
        dest.writeInt(attributions == null ? 0 : 1);
        if (attributions != null) {
            dest.writeStringList(attributions);
        }
    }

    private static Place readFromParcel(Parcel in) {
        String id = in.readString();
        String name = in.readString();
        LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
        String address = in.readString();
        AddressComponents addressComponents = null;
        int componentCount = in.readInt();
        if (componentCount >= 0) {
            List<AddressComponent> components = new ArrayList<>(componentCount);
            for (int i = 0; i < componentCount; i++) {
                String componentName = in.readString();
                List<String> componentTypes = new ArrayList<>();
                in.readStringList(componentTypes);
                components.add(new AddressComponent(componentName, componentTypes));
            }
            addressComponents = new AddressComponents(components);
        }
        List<Type> types = null;
        int typeCount = in.readInt();
        if (typeCount >= 0) {
            types = new ArrayList<>(typeCount);
            for (int i = 0; i < typeCount; i++) {
                types.add(Type.valueOf(in.readString()));
            }
        }
        List<String> attributions = null;
        if (in.readInt() == 1) {
            attributions = new ArrayList<>();
            in.readStringList(attributions);
        }
        return new Place(id, name, latLng, address, addressComponents, types, attributions);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", latLng=" + latLng + ", address=" + address + "}";
    }
}
