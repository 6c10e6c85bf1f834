/*
 * Asks the package manager which apps open a plain web link, keeps those that also expose a Custom
 * Tabs service, and prefers the one the system resolves as the default. No state is kept, so each
 * call queries the package manager afresh.
 */
package com.obmenix.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a browser that can show Chrome Custom Tabs.
 */
public class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package to bind Custom Tabs to: the default browser when it supports them, else the
     * first browser that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // Any http URL would do here; it only makes web browsers match the view intent.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

        String defaultBrowser = null;
        ResolveInfo defaultInfo = pm.resolveActivity(viewIntent, 0);
        if (defaultInfo != null && defaultInfo.activityInfo != null) {
            defaultBrowser = defaultInfo.activityInfo.packageName;
        }

        List<String> supporting = new ArrayList<>();
        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : browsers) {
            if (info.activityInfo == null) {
                continue;
            }
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A browser counts only if its own package answers the Custom Tabs connection action.
            if (pm.resolveService(serviceIntent, 0) != null) {
                supporting.add(info.activityInfo.packageName);
            }
        }

        if (supporting.isEmpty()) {
            return null;
        }
        // Example: browsers A and B both support Custom Tabs and the default is B, so B is
        // returned; if the default were C without support, A is returned.
        if (!TextUtils.isEmpty(defaultBrowser) && supporting.contains(defaultBrowser)) {
            return defaultBrowser;
        }
        return supporting.get(0);
    }
}
