/*
 * Holds one static helper that gives fragment transactions fade animations; the private
 * constructor prevents instances.
 */
package com.obmenix.ma.android.anim;

import androidx.fragment.app.FragmentTransaction;

/**
 * The animations used when one fragment replaces another.
 */
public final class Transitions {

    private Transitions() {
    }

    public static void setFragTransAnim(FragmentTransaction transaction) {
        // The arguments are enter, exit, popEnter and popExit, so going back fades too.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
