package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

/**
 * A condition of the rating prompt, kept in the ratings preferences. Internal rules are checked
 * before every prompt; the others only when asked for by name.
 */
public interface Rule {

    boolean evaluate();

    void apply();

    /**
     * The rules shown here read these preferences in evaluate() and apply(), so they must be set
     * first.
     */
    void setSharedPreferences(SharedPreferences preferences);

    String getName();

    boolean isInternal();
}
