/*
 * Exposes the boot-time configuration step to the view layer: the presenter keeps a view and an
 * interactor, both set after construction, and configurationComplete returns the interactor's
 * Completable unchanged.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import io.reactivex.Completable;

import javax.inject.Inject;

@PerActivity
public class BootPresenter extends BasePresenter<BootView> {

    private BootApplicationInteractor bootApplicationInteractor;
    private BootView view;

    @Inject
    public BootPresenter() {
    }

    @Override
    public void setView(BootView view) {
        this.view = view;
    }

    /**
     * Runs as method injection after the empty constructor, so configurationComplete throws a
     * NullPointerException if called before this.
     */
    @Inject
    public void setBootApplicationInteractor(BootApplicationInteractor interactor) {
        this.bootApplicationInteractor = interactor;
    }

    public Completable configurationComplete(){
        return bootApplicationInteractor.configurationComplete();
    }
}
