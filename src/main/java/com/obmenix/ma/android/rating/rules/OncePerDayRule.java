package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Rating rule that lets the prompt show at most once a day: apply() stores when it was shown, and
 * evaluate() holds again only a day after that.
 */
public class OncePerDayRule implements Rule {

    public static final String ONCE_PER_DAY_RULE_NAME = "OncePerDayRule";
    /**
     * This key is persisted. Renaming it makes every user count as never prompted.
     */
    private static final String SHARED_PREF_LAST_PROMPT = "LastPrompt:Long:ObmeNixRatingHandler";
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        final long lastPrompt = sharedPreferences.getLong(SHARED_PREF_LAST_PROMPT, 0L);
        // With no stored time, lastPrompt is 0 and the rule holds at once. For example, a prompt
        // at 10:00 lets the rule hold again from 10:00 the next day. If the clock is set back, the
        // difference can go negative and the rule fails until the clock catches up.
        return System.currentTimeMillis() - lastPrompt >= ONE_DAY_MILLIS;
    }

    @Override
    public void apply() {
        // Stores the wall-clock time. evaluate() compares against the same clock.
        sharedPreferences.edit().putLong(SHARED_PREF_LAST_PROMPT, System.currentTimeMillis()).apply();
    }

    @Override
    public void setSharedPreferences(final SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    @Override
    public String getName() {
        return ONCE_PER_DAY_RULE_NAME;
    }

    @Override
    public boolean isInternal() {
        return true;
    }
}
