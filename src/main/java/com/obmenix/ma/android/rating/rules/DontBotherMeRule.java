package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

/**
 * Rating rule that turns the prompt off for good once the user asked not to be bothered again (or
 * was already sent to the rating page).
 */
public class DontBotherMeRule implements Rule {

    public static final String DONT_BOTHER_ME_RULE_NAME = "DontBotherMeRule";
    /**
     * This key is persisted. Renaming it would bring the prompt back for users who already turned
     * it off.
     */
    private static final String SHARED_PREF_DONT_BOTHER_ME = "DontBotherMe:Boolean:ObmeNixRatingHandler";

    /**
     * Must be set before evaluate() or apply() runs, because both read it.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // A missing key reads as false, so the rule holds until apply() is first called.
        return !sharedPreferences.getBoolean(SHARED_PREF_DONT_BOTHER_ME, false);
    }

    @Override
    public void apply() {
        // The write to disk happens in the background, but the in-memory value changes at once. A
        // following evaluate() therefore already sees true.
        sharedPreferences.edit().putBoolean(SHARED_PREF_DONT_BOTHER_ME, true).apply();
    }

    @Override
    public void setSharedPreferences(final SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    @Override
    public String getName() {
        return DONT_BOTHER_ME_RULE_NAME;
    }

    @Override
    public boolean isInternal() {
        return true;
    }
}
