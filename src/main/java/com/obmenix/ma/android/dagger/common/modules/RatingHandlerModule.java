/*
 * Dagger module that binds RatingHandler to a single ObmeNixRatingHandler for the whole
 * application.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Supplies the rating prompt handler, whose rules keep their counts in the ratings preferences.
 */
@Module
public class RatingHandlerModule {

    @Provides
    @Singleton
    public RatingHandler provideRatingHandler(@Named("ratings") SharedPreferences sharedPreferences,
                                              BuildInfo buildInfo) {
        return new ObmeNixRatingHandler(sharedPreferences, buildInfo);
    }
}
