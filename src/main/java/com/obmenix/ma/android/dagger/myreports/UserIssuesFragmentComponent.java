/*
 * Per-fragment Dagger subcomponent that fills UserIssuesFrag's fields from
 * UserIssuesFragmentModule and the bindings of the graph it is created from.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;

import dagger.Subcomponent;

/**
 * Only UserIssuesFrag ("my reports") is injected through it.
 */
@PerFragment
@Subcomponent(modules = UserIssuesFragmentModule.class)
public interface UserIssuesFragmentComponent {

    void inject(final UserIssuesFrag userIssuesFrag);

}
