package com.obmenix.ma.android.util;

/**
 * Array helpers.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * The index of the first element equal to item, or -1 when there is none or the array is null.
     */
    public static <T> int indexOf(T[] array, T item) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? item == null : array[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
