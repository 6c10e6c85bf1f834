package com.obmenix.ma.android.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Request codes must stay distinct within one caller, since results and permission callbacks are
 * matched by these values alone.
 */
public class RequestCodes {

    /**
     * The permission codes sit in their own numeric ranges, 1000s, 2000s and 3000s, apart from
     * activity result codes in the 1800s.
     */
    public static final int PERMISSIONS_REPORT_REQUEST_CAMERA = 1000;
    public static final int PERMISSIONS_REPORT_REQUEST_WRITE_STORAGE = 1002;
    public static final int PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION = 1003;
    public static final int PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT = 1004;

    public static final int REPORT_GALLERY = 1801;
    public static final int REPORT_CAMERA = 1802;


    public static final int REQUEST_ISSUE_DETAIL = 1807;
    public static final int REQUEST_ISSUE_DETAIL_WITH_REFRESH = 1811;
    public static final int REQUEST_COMMUNITY_PLACE = 1810;
    public static final int REQUEST_ABOUT = 1812;

    public static final int REPORT_STEPPER_DRAFT = 1815;

    /**
     * Constant for the permissions issue detail request camera.
     */
    public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_CAMERA = 2000;

    /**
     * Constant for the permissions issue detail request write storage.
     */
    public static final int PERMISSIONS_ISSUE_DETAIL_REQUEST_WRITE_STORAGE = 2001;

    /**
     * Constant for the permissions search place request fine location.
     */
    public static final int PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION = 3000;

    /**
     * Request code for connection failure resolution.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION = 2600;

    /**
     * Source retention only, so the annotation disappears at compile time and cannot be checked by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
    }
}
