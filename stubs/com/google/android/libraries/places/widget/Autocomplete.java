// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// Autocomplete: the Intent that starts the SDK's place search screen, and the place read back from its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK also has getStatusFromIntent for error results. This stub does not.
 */
public final class Autocomplete {
    /** The search screen the Intent names; the SDK's screen, which this stand-in does not carry. */
    static final String ACTIVITY_CLASS = "com.google.android.libraries.places.widget.AutocompleteActivity";
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_HINT = "places/hint";
    static final String EXTRA_TYPE_FILTER = "places/type_filter";
    static final String EXTRA_LOCATION_BIAS = "places/location_bias";
    /** The extra of a result Intent that carries the chosen {@link Place} (a Parcelable). */
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    /**
     * The place chosen on the search screen, from the result Intent it returned; null when the
     * Intent carries none.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        intent.setExtrasClassLoader(Place.class.getClassLoader());
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /** Builds the Intent that starts the place search screen for the given fields. */
    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private RectangularBounds locationBias;
        private TypeFilter typeFilter;
        private String hint;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public IntentBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent().setClassName(context, ACTIVITY_CLASS);
            intent.putExtra(EXTRA_MODE, mode);
            intent.putExtra(EXTRA_FIELDS, new ArrayList<>(fields));
            if (hint != null) {
                intent.putExtra(EXTRA_HINT, hint);
            }
            if (typeFilter != null) {
                intent.putExtra(EXTRA_TYPE_FILTER, typeFilter);
            }
            if (locationBias != null) {
                intent.putExtra(EXTRA_LOCATION_BIAS,
                        new LatLngBounds(locationBias.getSouthwest(), locationBias.getNortheast()));
            }
            return intent;
        }
    }
}
