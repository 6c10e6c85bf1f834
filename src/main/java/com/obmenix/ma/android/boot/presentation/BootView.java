package com.obmenix.ma.android.boot.presentation;

/**
 * The start screen as its presenter sees it.
 */
public interface BootView {

    /**
     * The view only displays the title it is given; the presenter decides its text.
     */
    void setTitle(String title);

    /**
     * Called once a default location is known, so the home screen can open.
     */
    void showDefaultLocation();
}
