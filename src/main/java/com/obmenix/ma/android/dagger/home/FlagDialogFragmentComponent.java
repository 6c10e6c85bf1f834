package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

/**
 * The flag dialog takes nothing from the graph; the component only gives it a scope.
 */
@PerFragment
@Subcomponent(modules = FlagDialogFragmentModule.class)
public interface FlagDialogFragmentComponent {

    /**
     * FlagDialog can also be injected through ObmeNixActivityComponent.
     */
    void inject(final FlagDialog fragment);

}
