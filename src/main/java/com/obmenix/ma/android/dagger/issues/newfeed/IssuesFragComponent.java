package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.ma.android.issues.IssuesFragment;

import dagger.Subcomponent;

/**
 * The issues tab and its map page share one feed store through this component.
 */
@PerFragment
@Subcomponent(modules = IssuesFragModule.class)
public interface IssuesFragComponent {

    /**
     * The feed store is shared only when both fragments are injected from the same component
     * instance.
     */
    void inject(final IssuesFragment issuesFragment);

    void inject(final IssuesMapFrag issuesMapFrag);

}
