package com.obmenix.base.assignment;

import com.obmenix.base.dagger.common.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of the hosting activity's component; it adds no bindings and uses that component's view
 * model factory.
 */
@PerFragment
@Subcomponent
public interface AssignmentFragmentComponent {

    /**
     * Fills the fragment's view model factory; the fragment must call it before it reads the
     * factory.
     */
    void inject(final AssignmentFragment assignmentFragment);
}
