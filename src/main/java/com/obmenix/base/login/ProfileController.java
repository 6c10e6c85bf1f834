package com.obmenix.base.login;

import com.obmenix.base.objects.Membership;
import com.obmenix.base.objects.User;

/**
 * Keeps the signed-in user and the chosen membership.
 */
public interface ProfileController {

    void clearUser();

    void setUser(User user);

    User getUserIfAvail();

    void clearMembership();

    void setMembership(Membership newMembership);

    Membership getMembershipIfAvail();
}
