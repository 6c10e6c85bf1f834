/*
 * Evaluates the result arrays of a permission request and reports each permission's outcome to an
 * EventTracker. verifyPermissions walks the results and the permission names side by side. It
 * sends a granted or denied event for location, storage and camera, and silently skips any other
 * permission.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.obmenix.base.analytics.EventTracker;

public class PermissionUtil {

    /**
     * Returns true only when the results are non-empty and every entry is granted. An empty array
     * returns false without tracking anything. Permissions are indexed by the length of
     * grantResults, so that array must not be longer than permissions. The loop keeps going after
     * a denial so that every permission is tracked. For example, [GRANTED, DENIED] sends one
     * granted event and one denied event, and returns false.
     */
    public static boolean verifyPermissions(int[] grantResults, String[] permissions, EventTracker eventTracker) {

        if (grantResults.length  == 0){
            return false;
        }

        Boolean success = true;

        for (int i = 0; grantResults.length  > i; ++i) {
            String permission = permissions[i];
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                sendPermissionDeniedFirebaseAnalytics(eventTracker, permission);
                success = false;
            } else {
                sendPermissionGrantedFirebaseAnalytics(eventTracker, permission);
            }
        }
        return success;
    }

    /**
     * Each known permission records two events: a specific one and a generic one tagged with its
     * EventTracker.Permission category.
     */
    private static void sendPermissionGrantedFirebaseAnalytics(EventTracker eventTracker, String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackGrantedPermissionFineLocation();
                eventTracker.trackPermissionGranted(EventTracker.Permission.LOCATION);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackGrantedPermissionWriteStorage();
                eventTracker.trackPermissionGranted(EventTracker.Permission.STORAGE);
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackGrantedPermissionCamera();
                eventTracker.trackPermissionGranted(EventTracker.Permission.CAMERA);
                break;
        }
    }

    /**
     * Mirrors the granted mapping for denials, and likewise sends nothing for unlisted
     * permissions.
     */
    private static void sendPermissionDeniedFirebaseAnalytics(EventTracker eventTracker, String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackDeniedPermissionFineLocation();
                eventTracker.trackPermissionDenied(EventTracker.Permission.LOCATION);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackDeniedPermissionWriteStorage();
                eventTracker.trackPermissionDenied(EventTracker.Permission.STORAGE);
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackDeniedPermissionCamera();
                eventTracker.trackPermissionDenied(EventTracker.Permission.CAMERA);
                break;
        }

    }

}
