/*
 * Wires the "my comments" screen: the interactor comes from the enclosing graph's comments
 * repository and auth helper, and the presenter from that interactor and the view passed to this
 * module's constructor.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractorImpl;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsView;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the view the presenter reports to, so each fragment builds its own module.
 */
@Module
public class UserCommentsFragmentModule {

    private final UserCommentsView view;

    public UserCommentsFragmentModule(UserCommentsView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    UserCommentsInteractor provideUserCommentsInteractor(UserCommentsRepository repository, AuthManagerHelper authManagerHelper) {
        return new UserCommentsInteractorImpl(repository, authManagerHelper);
    }

    /**
     * Both bindings are per fragment, so one component yields one presenter holding one
     * interactor, however often they are injected.
     */
    @PerFragment
    @Provides
    UserCommentsPresenter provideUserCommentsPresenter(UserCommentsInteractor userCommentsInteractor) {
        // The presenter reports to the constructor's view; a new view needs a new module and
        // component.
        return new UserCommentsPresenter(view, userCommentsInteractor);
    }
}
