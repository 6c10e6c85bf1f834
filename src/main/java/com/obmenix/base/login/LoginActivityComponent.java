/*
 * The activity-scoped subcomponent, built from LoginActivityModule, that fills a LoginActivity
 * through inject.
 */
package com.obmenix.base.login;

import com.obmenix.base.dagger.common.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per login activity.
 */
@PerActivity
@Subcomponent(modules = LoginActivityModule.class)
public interface LoginActivityComponent {

    void inject(final LoginActivity loginActivity);
}
