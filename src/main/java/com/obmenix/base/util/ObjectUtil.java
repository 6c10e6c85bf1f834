package com.obmenix.base.util;

/**
 * Null-safe object helpers.
 */
public class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * The first non-null of the values, in order, or the default when all are null.
     */
    @SafeVarargs
    public static <T> T firstNonNullOrDefault(T defaultValue, T... values) {
        // An explicit null passed as the varargs array is treated like no values.
        if (values != null) {
            for (T value : values) {
                if (value != null) {
                    return value;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Two nulls are equal; otherwise a.equals(b).
     */
    public static boolean equals(Object a, Object b) {
        // Same result as java.util.Objects.equals.
        return a == null ? b == null : a.equals(b);
    }
}
