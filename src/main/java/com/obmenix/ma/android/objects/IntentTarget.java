/*
 * Describes one activity that can take a share intent: the label and icon to show, and the
 * component to launch it explicitly. extractFromResolveInfo builds one from a PackageManager query
 * result. The three fields are set once and are only read afterwards.
 */
package com.obmenix.ma.android.objects;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java9.util.Optional;

/**
 * An activity that can take a share intent, with the label and icon shown for it.
 */
public class IntentTarget {

    private final String friendlyName;
    private final Drawable iconDrawable;
    private final ComponentName componentName;

    public IntentTarget(String friendlyName, Drawable iconDrawable, ComponentName componentName) {
        this.friendlyName = friendlyName;
        this.iconDrawable = iconDrawable;
        this.componentName = componentName;
    }

    /**
     * Empty when the resolve info names no activity.
     */
    public static Optional<IntentTarget> extractFromResolveInfo(ResolveInfo info, PackageManager pm) {
        ActivityInfo activityInfo = info.activityInfo;
        // A ComponentName needs both package and class. A resolve info for a service or provider
        // has no activityInfo.
        if (activityInfo == null || activityInfo.packageName == null || activityInfo.name == null) {
            return Optional.empty();
        }
        // When no label loads, the package name is shown instead.
        CharSequence label = info.loadLabel(pm);
        // The icon is loaded here, so building a list of targets loads every icon up front.
        return Optional.of(new IntentTarget(
                label != null ? label.toString() : activityInfo.packageName,
                info.loadIcon(pm),
                new ComponentName(activityInfo.packageName, activityInfo.name)));
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public ComponentName getComponentName() {
        return componentName;
    }
}
