/*
 * Counts user reports in shared preferences and treats the rating rule as met on the first report
 * and on every fifth one after it. Preferences must be set before evaluate or apply.
 */
package com.obmenix.ma.android.rating.rules;

import android.content.SharedPreferences;

public class ReportsRule implements Rule {

    public static final String REPORTS_RULE_NAME = "ReportsRule";
    private static final String SHARED_PREF_USER_REPORTS = "UserReports:Int:ObmeNixRatingHandler";
    private static final int USER_REPORT_REVIEW_TRIGGER = 5;

    private SharedPreferences sharedPreferences;

    @Override
    public boolean evaluate() {
        // A stored count of 1, 6, 11 and so on leaves remainder 1. The count reads as 0 when
        // absent, so nothing matches before the first apply.
        return getCurrentUserReports() % USER_REPORT_REVIEW_TRIGGER == 1;
    }

    @Override
    public void apply() {
        final int currentAppStarts = getCurrentUserReports();
        sharedPreferences.edit().putInt(SHARED_PREF_USER_REPORTS, currentAppStarts + 1).apply();
    }

    @Override
    public void setSharedPreferences(final SharedPreferences preferences) {
        this.sharedPreferences = preferences;
    }

    private int getCurrentUserReports() {
        return sharedPreferences.getInt(SHARED_PREF_USER_REPORTS, 0);
    }

    @Override
    public String getName() {
        return REPORTS_RULE_NAME;
    }

    @Override
    public boolean isInternal() {
        return false;
    }
}
