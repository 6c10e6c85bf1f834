package com.obmenix.ma.android.rating;

import android.content.Context;

import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.List;

/**
 * Decides when to ask the user for a rating, from a set of named rules.
 */
public interface RatingHandler {

    /**
     * Registers the rules; they are looked up later by their names.
     */
    void setRules(List<Rule> rules);

    /**
     * Records that the event behind the named rule happened.
     */
    void applyRule(String rule);

    /**
     * Starts the rating prompt when the named rule (and every internal rule) holds.
     */
    void evaluateRule(String rule, Context context, ObmeNixRatingHandler.ActionsListener listener,
                      OptionsProvider optionsProvider);
}
