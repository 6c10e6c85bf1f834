/*
 * Dagger subcomponent injecting MeFrag from ProfileFragmentModule; its scope is @PerActivity, so
 * its scoped bindings last as long as this component.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.profile.MeFrag;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ProfileFragmentModule.class)
public interface ProfileFragmentComponent {

    void inject(final MeFrag meFrag);

}
