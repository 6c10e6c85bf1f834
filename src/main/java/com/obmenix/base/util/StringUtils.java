package com.obmenix.base.util;

import java.util.List;

/**
 * Null-safe string checks. Blank means null, empty or only whitespace; empty means null or of
 * length zero.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            // Character.isWhitespace counts tabs and line breaks, but not the non-breaking space.
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Two nulls are equal; a null never equals a non-null.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Compares characters, not types, so a String and a StringBuilder with the same content
        // are equal.
        return a.toString().contentEquals(b);
    }

    /**
     * Joins the items' string forms with the separator; a null or empty list gives "", and a null
     * item adds an empty string.
     */
    public static String join(List<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between items: [a, b] with "," gives "a,b".
            if (i > 0) {
                builder.append(separator);
            }
            Object item = items.get(i);
            // A null item leaves an empty slot: [a, null, b] gives "a,,b".
            if (item != null) {
                builder.append(item);
            }
        }
        return builder.toString();
    }
}
