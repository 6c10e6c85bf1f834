package com.obmenix.base.util;

import android.graphics.Color;

/**
 * Colour parsing that never throws.
 */
public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Parses "#RRGGBB", "#AARRGGBB" or a colour name; a missing or malformed value gives the
     * default colour. A value without the leading '#' is tried with one.
     */
    public static int parseColor(String color, int defaultColor) {
        // Blank input returns here, so Color.parseColor never sees null or whitespace only.
        if (StringUtils.isBlank(color)) {
            return defaultColor;
        }
        String value = color.trim();
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            // Lets "FF0000" parse as "#FF0000". A value that already starts with '#' has nothing
            // to add and goes to the default.
            if (!value.startsWith("#")) {
                try {
                    return Color.parseColor("#" + value);
                } catch (IllegalArgumentException ignored) {
                    // falls through to the default
                }
            }
            return defaultColor;
        }
    }
}
