package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

/**
 * Graph of the home screen: its store, place picker and display helpers live as long as the
 * activity.
 */
@PerActivity
@Subcomponent(modules = ObmeNixActivityModule.class)
public interface ObmeNixActivityComponent {

    void inject(final ObmenixActivity obmenixActivity);

    /**
     * A second way to inject FlagDialog, here with the home activity's bindings and scope.
     */
    void inject(final FlagDialog flagDialog);

}
