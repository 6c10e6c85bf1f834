package com.obmenix.ma.android.base.presentation;

/**
 * A presenter drives one view, which it is given once the view exists.
 *
 * @param <V> the view type
 */
public abstract class BasePresenter<V> {

    /**
     * The presenter must not use the view before this is called with it.
     */
    public abstract void setView(V view);
}
