/*
 * Bundles one or more runtime permissions with a rationale string resource and a request code, and
 * runs the check, explain and request flow. permitted() checks the grant state. If a permission is
 * missing, it either shows a Snackbar whose Allow action calls back into onClick to request the
 * permissions, or requests them at once. Requests go through the fragment when one is set and
 * otherwise through the activity, so results come back to that component with this request code.
 * Static factories build single-permission guards for location, camera and storage, and merge()
 * combines guards into one request.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.ma.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionGuard implements View.OnClickListener {

    private ArrayList<String> permissions;

    private int rationaleId;

    private int requestCode;

    private Fragment fragment;

    private Activity activity;

    /**
     * fragment may be null, and then the activity handles rationale checks and requests. The
     * activity is always used by granted(), so it must not be null.
     */
    public PermissionGuard(ArrayList<String> permissions, int rationaleId, int requestcode, Activity activity, Fragment fragment){

        this.fragment = fragment;

        this.activity = activity;

        this.permissions = permissions;

        this.rationaleId = rationaleId;

        this.requestCode = requestcode;

    }

    public PermissionGuard(String permission, int rationaleId, int requestcode, Activity activity, Fragment fragment){

        this(new ArrayList<>(Arrays.asList(permission)), rationaleId, requestcode, activity, fragment);

    }

    public PermissionGuard(String permission, int rationaleId, int requestcode, Fragment fragment){

        // The activity is read from the fragment once, here, so the fragment must already be
        // attached when the guard is built.
        this(permission, rationaleId, requestcode, fragment.getActivity(), fragment);

    }

    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Activity activity){

        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, activity, null);

    }


    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Fragment fragment){

        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, fragment);

    }

    public static PermissionGuard cameraGuard(int rationaleId, int requestCode, Fragment fragment){

        return new PermissionGuard(Manifest.permission.CAMERA, rationaleId, requestCode, fragment);

    }

    public static PermissionGuard cameraGuard(int rationaleId, int requestCode, Activity activity){

        return new PermissionGuard(Manifest.permission.CAMERA, rationaleId, requestCode, activity, null);

    }

    public static PermissionGuard storageGuard(int rationaleId, int requestCode, Fragment fragment){

        return new PermissionGuard(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationaleId, requestCode, fragment);

    }

    public static PermissionGuard storageGuard(int rationaleId, int requestCode, Activity activity){

        return new PermissionGuard(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationaleId, requestCode, activity, null);

    }



    /**
     * Builds a new guard with this guard's permissions followed by the other guard's. The
     * rationale, request code, activity and fragment all come from the other guard, and duplicates
     * are kept. For example, locationGuard(a, 1, f).merge(cameraGuard(b, 2, f)) asks for both
     * permissions under code 2 with rationale b.
     */
    public PermissionGuard merge(PermissionGuard other){

        ArrayList<String> newPermissions = new ArrayList<String>(permissions);
        newPermissions.addAll(other.permissions);
        return new PermissionGuard(newPermissions, other.rationaleId, other.requestCode, other.activity, other.fragment);
    }

    /**
     * True only if every permission is granted. It stops at the first missing one, and an empty
     * list yields true.
     */
    public boolean granted(){

        for (String permission : permissions){
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }

    /**
     * True if the system says a rationale is due for any of the permissions. The fragment's check
     * is used whenever a fragment is set.
     */
    public boolean showRationale(){

        boolean result = false;

        for(String permission : permissions){
            if (fragment != null){
                result = result || fragment.shouldShowRequestPermissionRationale(permission);
            } else {
                result = result || (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
            }
        }

        return result;
    }

    /**
     * All permissions go in one request, so their results arrive together under requestCode.
     */
    public void requestPermission(){

        if (fragment != null) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }

    }

    /**
     * The Snackbar stays until it is dismissed, and its action button triggers onClick on this
     * guard.
     */
    public void showSnackbarRationale(View view){

        Snackbar.make(view, rationaleId, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.allow_action, this)
                .show();

    }

    @Override
    public void onClick(View view){
        requestPermission();
    }

    /**
     * Returns only the current grant state. When it is false, the request or rationale has only
     * been started, and the outcome arrives later in the owning component's
     * onRequestPermissionsResult with this request code.
     */
    public boolean permitted(View view){

        boolean granted = granted();

        if (!granted){

            boolean show = showRationale();

            if (show) {
                showSnackbarRationale(view);
             } else {
                requestPermission();
             }

        }

        return granted;

    }

}
