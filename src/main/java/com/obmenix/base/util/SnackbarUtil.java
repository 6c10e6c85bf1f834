/*
 * Builds and shows Material Snackbars anchored to a view of the held activity. The view is looked
 * up by id on each call, so it reflects the activity's current layout. The @StringRes overloads
 * resolve their text through the activity and then defer to the String versions.
 */
package com.obmenix.base.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    private Activity activity;
    private int content;
    private int snackbarLocation;

    public SnackbarUtil(Activity activity, @IdRes int snackbarLocation, @IdRes int content) {
        this.activity = activity;
        this.content = content;
        this.snackbarLocation = snackbarLocation;
    }

    public Snackbar createSnackbar(String message, int length) {
        View view = activity.findViewById(snackbarLocation);

        // Fall back to the content view when the activity has no snackbar location view
        view = view != null ? view : activity.findViewById(content);

        // make needs a non-null view, so at least one of the two ids must exist in the activity's
        // current layout.
        return Snackbar.make(view, message, length);
    }

    public Snackbar createSnackbar(@StringRes int messageResId, int length) {
        return createSnackbar(activity.getString(messageResId), length);
    }

    public void showSnackbar(String message, int length) {
        Snackbar snackbar = createSnackbar(message, length);
        snackbar.show();
    }

    public void showSnackbar(@StringRes int messageResId, int length) {
        showSnackbar(activity.getString(messageResId), length);
    }
}
