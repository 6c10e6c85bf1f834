package com.obmenix.base.assignment;

/**
 * Implemented by the activity that hosts the assignment screens, which share its view model.
 */
public interface AssignmentViewModelProvider {

    /**
     * Returning the same instance on each call is what lets the screens share state.
     */
    AssignmentViewModel provideAssignmentViewModel();
}
