package com.obmenix.ma.android.dagger.splash;

import dagger.Module;

/**
 * Provides nothing of its own.
 */
@Module
public class SplashFragmentModule {
}
