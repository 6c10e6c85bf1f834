package com.obmenix.ma.android.dagger.help;

import dagger.Module;

/**
 * Provides nothing: the help text comes from the mobile config preferences of the parent graph.
 */
@Module
public class HelpFragmentModule {
}
