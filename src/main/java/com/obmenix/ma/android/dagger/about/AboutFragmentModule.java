package com.obmenix.ma.android.dagger.about;

import dagger.Module;

/**
 * Provides nothing: the About fragment takes all it needs from the parent graphs.
 */
@Module
public class AboutFragmentModule {
}
