// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// AddressComponent: one part of a place's address (street number, route, locality ...) with its types.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK's AddressComponent, there is no getShortName here.
 */
public final class AddressComponent {
    private final String name;
    private final List<String> types;

    /**
     * @param types the component's types, most specific first, e.g. "street_number" or "route"
     */
    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = Collections.unmodifiableList(types);
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
