package com.obmenix.ma.android.dagger.notice;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.notices.NoticesFragment;

import dagger.Subcomponent;

/**
 * Has no module: the notices view model is built from bindings of the network graph.
 */
@PerFragment
@Subcomponent
public interface NoticeFragmentComponent {

    /**
     * Everything it injects comes from parent graphs.
     */
    void inject(final NoticesFragment noticesFragment);

}
