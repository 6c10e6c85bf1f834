/*
 * Nine members-injection methods share one activity-scoped graph, so a @PerActivity binding
 * reaches the activity and every fragment injected by the same component as one instance. Java
 * picks the overload by the argument's static type, and each method injects the members of its
 * declared type.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment;
import com.obmenix.base.issues.filter.fragments.FilterFragment;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment;

import dagger.Subcomponent;

/**
 * Injects the filter activity and each of its eight filter fragments.
 */
@PerActivity
@Subcomponent(modules = FilterIssuesActivityModule.class)
public interface FilterIssuesActivityComponent {

    void inject(final FilterIssuesActivity activity);

    /**
     * Passing a subclass typed as FilterFragment injects only FilterFragment's own fields, not
     * those the subclass adds.
     */
    void inject(final FilterFragment fragment);

    void inject(final DueDateFilterFragment fragment);

    void inject(final CreatedFilterFragment fragment);

    void inject(final ClosedFilterFragment fragment);

    void inject(final StatusFilterFragment fragment);

    void inject(final AssigneeFilterFragment fragment);

    void inject(final GeographyFilterFragment fragment);

    void inject(final CategoryFilterFragment fragment);
}
