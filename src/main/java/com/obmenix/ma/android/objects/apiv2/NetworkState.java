package com.obmenix.ma.android.objects.apiv2;

/**
 * The state of a screen's data load.
 */
public enum NetworkState {
    /**
     * Code that switches on these values has to handle every one, so any value added here must be
     * handled there too.
     */
    SUCCESS,
    LOADING,
    FAILED,
    NOT_AUTHENTICATED,
    EMPTY
}
