// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// AutocompletePrediction: one place suggestion for a query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String secondaryText;

    /**
     * @param fullText      the whole description, e.g. "100 Main St, Springfield"
     * @param secondaryText the part that places it, e.g. "Springfield"
     */
    public AutocompletePrediction(String placeId, String fullText, String secondaryText) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The whole description, with {@code style} over all of it when one is given. */
    public SpannableString getFullText(CharacterStyle style) {
        return styled(fullText, style);
    }

    /** The secondary text, with {@code style} over all of it when one is given. */
    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    /**
     * The SDK styles only the parts that match the query. This stub styles the whole text.
     */
    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (style != null && result.length() > 0) {
            result.setSpan(CharacterStyle.wrap(style), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
