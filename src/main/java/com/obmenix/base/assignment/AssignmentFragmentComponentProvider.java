package com.obmenix.base.assignment;

import android.app.Activity;

/**
 * Implemented by the activity that hosts AssignmentFragment, which builds the fragment's component.
 */
public interface AssignmentFragmentComponentProvider {

    /**
     * activity is the host whose component becomes the parent of the one returned.
     */
    AssignmentFragmentComponent provideAssignmentFragmentComponent(Activity activity);
}
