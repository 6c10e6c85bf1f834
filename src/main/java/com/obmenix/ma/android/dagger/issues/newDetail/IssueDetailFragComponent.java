/*
 * Per-fragment Dagger subcomponent with no modules of its own. The three fragments it injects draw
 * every binding from the parent IssueDetailActivityComponent, so they share its store and view
 * model factory.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag;

import dagger.Subcomponent;

/**
 * The fragments shown inside the issue detail activity.
 */
@PerFragment
@Subcomponent
public interface IssueDetailFragComponent {

    void inject(final IssueDetailFrag issueDetailFrag);

    void inject(final IssueDetailsMapFrag issueDetailsMapFrag);

    void inject(final CannedMessageFragment cannedMessageFragment);

}
