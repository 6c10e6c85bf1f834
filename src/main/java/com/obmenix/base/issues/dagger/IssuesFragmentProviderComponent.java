package com.obmenix.base.issues.dagger;

import android.app.Activity;

/**
 * Implemented by the application, which builds the feed fragments' component for their activity.
 */
public interface IssuesFragmentProviderComponent {

    /**
     * Called with the hosting activity, and returns the component that injects FeedFrag and
     * IssuesMapFrag.
     */
    IssuesFragmentComponent provideFeedFragComponent(Activity activity);
}
