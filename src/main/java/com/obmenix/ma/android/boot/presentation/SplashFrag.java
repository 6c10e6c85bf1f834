/*
 * Fragment that shows the splash layout. onAttach builds a subcomponent from the application
 * component with a SplashFragmentModule and injects itself; onCreateView inflates
 * FragSplashBinding and keeps its root in rootFrag.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.databinding.FragSplashBinding;

/**
 * The splash picture shown while the app starts.
 */
public class SplashFrag extends BaseFrag {

    public static SplashFrag newInstance() {
        return new SplashFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // base fragment's onAttach runs.
        application().getApplicationComponent().plus(new SplashFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        FragSplashBinding binding = FragSplashBinding.inflate(inflater, container, false);
        rootFrag = binding.getRoot();
        return rootFrag;
    }
}
