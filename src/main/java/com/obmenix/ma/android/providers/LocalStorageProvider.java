/*
 * Wraps a private shared-preferences file, named from the application info, in RxSharedPreferences
 * and hands out typed Preference objects for single keys.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class LocalStorageProvider {

    protected RxSharedPreferences preferences;
    private Context context;


    public LocalStorageProvider(Context context) {
        // The context must be set before getSharedPreferences runs, because the file name is built
        // from it. A subclass override of either method runs here, before that subclass's own
        // fields are set.
        this.context = context;
        preferences = getSharedPreferences();
    }

    protected String sharedPreferencesName() {
        return context.getApplicationInfo().name + ".prefs";
    }

    private RxSharedPreferences getPreferences() {
        return preferences;
    }

    protected RxSharedPreferences getSharedPreferences() {
        return RxSharedPreferences.create(context.getSharedPreferences(sharedPreferencesName(), Context.MODE_PRIVATE));
    }

    public Preference<Boolean> getBoolean(String name, Boolean defaultValue) {
        return getPreferences().getBoolean(name, defaultValue);
    }

    public Preference<String> getString(String name, String defaultValue) {
        return getPreferences().getString(name, defaultValue);
    }

}
