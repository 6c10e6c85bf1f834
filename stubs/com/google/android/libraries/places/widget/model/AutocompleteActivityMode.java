// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// AutocompleteActivityMode: how the place search screen is shown.
package com.google.android.libraries.places.widget.model;

/**
 * The SDK also has FULLSCREEN.
 */
public enum AutocompleteActivityMode {
    /** Shown over the calling screen. */
    OVERLAY
}
