package com.obmenix.base.membership.dagger;

import com.obmenix.base.membership.MembershipActivity;

/**
 * Implemented by the application, which builds the membership picker's component.
 */
public interface MembershipActivityProviderComponent {

    /**
     * Gives the component that injects the given activity.
     */
    MembershipActivityComponent provideMembershipActivityComponent(MembershipActivity activity);
}
