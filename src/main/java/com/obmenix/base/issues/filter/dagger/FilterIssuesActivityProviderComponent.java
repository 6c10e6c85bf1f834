package com.obmenix.base.issues.filter.dagger;

import android.app.Activity;

/**
 * Implemented by the application, which builds the filter screens' component for their activity.
 */
public interface FilterIssuesActivityProviderComponent {

    /**
     * Called with the filter activity, and returns the component for it and its fragments.
     */
    FilterIssuesActivityComponent provideFilterIssuesActivityComponent(Activity activity);
}
