// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// AddressComponents: the parts of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = Collections.unmodifiableList(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
