package com.obmenix.base.issues.dagger;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.issues.FeedFrag;
import com.obmenix.base.issues.IssuesMapFrag;

import dagger.Subcomponent;

/**
 * The feed's list and map fragments are injected from one instance, so they share its store and
 * view model.
 */
@PerFragment
@Subcomponent(modules = IssuesFragmentModule.class)
public interface IssuesFragmentComponent {

    void inject(final FeedFrag feedFrag);

    void inject(final IssuesMapFrag issuesMapFrag);
}
