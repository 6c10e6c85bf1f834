/*
 * Per-fragment Dagger subcomponent that fills UserCommentsFragment's fields; it must be given a
 * UserCommentsFragmentModule instance, because that module has no no-argument constructor.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;

import dagger.Subcomponent;

/**
 * Only UserCommentsFragment ("my comments") is injected through it.
 */
@PerFragment
@Subcomponent(modules = UserCommentsFragmentModule.class)
public interface UserCommentsFragmentComponent {

    void inject(final UserCommentsFragment userCommentsFragment);

}
