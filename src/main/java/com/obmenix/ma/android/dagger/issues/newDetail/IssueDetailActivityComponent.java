package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.assignment.AssignmentFragmentComponent;
import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;

import dagger.Subcomponent;

/**
 * One per issue detail activity; the fragments of the screen and the assignment fragment get their
 * components from it, so they share its store and view model factory.
 */
@PerActivity
@Subcomponent(modules = IssueDetailActivityModule.class)
public interface IssueDetailActivityComponent {

    void inject(final IssueDetailActivity issueDetailActivity);

    /**
     * Each call returns a new child component; per-fragment instances are shared only within one
     * such component.
     */
    IssueDetailFragComponent issueDetailFragComponent();

    /**
     * The assignment fragment sees the same activity-scoped bindings as the detail fragments.
     */
    AssignmentFragmentComponent assignmentFragmentComponent();

}
