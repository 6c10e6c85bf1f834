/*
 * Opens a URL in whatever app handles ACTION_VIEW, starting it from a stored Context. Browser
 * extras ask the browser to reuse one tab keyed by the package name plus a caller-given prefix.
 * When no app can handle the intent, a simple dialog with an OK button is shown instead.
 */
package com.obmenix.ma.android.issues;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import androidx.appcompat.app.AlertDialog;

import com.obmenix.ma.android.R;

public class CrmNavigator {
    private Context context;

    public CrmNavigator(Context context) {
        this.context = context;
    }

    public void linkToCrm(String url, String tabNamePrefix){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Needed when the stored context is not an Activity, since starting an activity from
            // another context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Together with EXTRA_APPLICATION_ID below, this asks the browser to load into the
            // existing tab for that id instead of opening a new one.
            intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
            //This help reuse Tab based on package name
            intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                    this.browserTabId(tabNamePrefix));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showDialog(context.getString(R.string.dlg_noactivity_title), context.getString(R.string.dlg_noactivity_msg));
        }
    }

    public String browserTabId(String suffix){
        // Example: package "a.b" with suffix "issues" gives "a.b.issues"; a null suffix gives
        // "a.b.null".
        return context.getPackageName() + "." + suffix;
    }

    public void showDialog(String title, String msg) {
        // Building and showing a dialog needs a context that can hold a window, such as an
        // Activity.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // OK only dismisses the dialog, with no further action.
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }
}
