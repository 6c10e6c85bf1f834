/*
 * Counts app starts in shared preferences and reports the rating rule as met only when the stored
 * count equals three. setSharedPreferences must run before evaluate or apply, since both read the
 * preferences field.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class BootRule implements Rule {

    public static final String BOOT_RULE_NAME = "BootRule";
    private static final String SHARED_PREF_APP_STARTS = "AppStarts:Int:ObmeNixRatingHandler";
    public static final int APP_START_REVIEW_TRIGGER = 3;

    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // This is an equality test, not a threshold. Start count 3 matches, but apply keeps
        // incrementing, so counts 4 and later do not match.
        return getCurrentAppBoots() == APP_START_REVIEW_TRIGGER;
    }

    @Override
    public void apply() {
        final int currentAppStarts = getCurrentAppBoots();
        sharedPreferences.edit().putInt(SHARED_PREF_APP_STARTS, currentAppStarts + 1).apply();
    }

    @Override
    public void setSharedPreferences(final SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    private int getCurrentAppBoots() {
        return sharedPreferences.getInt(SHARED_PREF_APP_STARTS, 0);
    }

    @Override
    public String getName() {
        return BOOT_RULE_NAME;
    }

    @Override
    public boolean isInternal() {
        return false;
    }
}
