package com.obmenix.ma.android.dagger.home;

import dagger.Module;

/**
 * Provides nothing: the flag dialog reads its resource type and id from its arguments.
 */
@Module
public class FlagDialogFragmentModule {
}
