package com.obmenix.ma.android.dagger.about;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.about.AboutActivity;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;

import dagger.Subcomponent;

/**
 * Child of the application graph for the About screen; it needs no network bindings.
 */
@PerActivity
@Subcomponent(modules = BaseActivityModule.class)
public interface AboutActivityComponent {

    /**
     * Fills AboutActivity from BaseActivityModule and the application graph; its injected fields
     * are unset until this is called.
     */
    void inject(final AboutActivity activity);

}
