package com.obmenix.ma.android.dagger.splash;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.boot.presentation.SplashFrag;

import dagger.Subcomponent;

/**
 * Child of the application graph: the splash screen needs only the base fragment's bindings.
 */
@PerFragment
@Subcomponent(modules = SplashFragmentModule.class)
public interface SplashFragmentComponent {

    /**
     * No bindings of its own; the splash fragment draws on the application graph.
     */
    void inject(final SplashFrag frag);

}
