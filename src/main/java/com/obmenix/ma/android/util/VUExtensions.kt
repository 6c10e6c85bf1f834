package com.obmenix.ma.android.util

import android.view.View

import androidx.constraintlayout.widget.Group

/**
   * Convenience function to set the same on click listener to all the
   * views that are referenced by this group view
   */
fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    // Each referenced id must exist under rootView, otherwise findViewById returns null and
    // setting the listener fails.
    for (id in referencedIds) {
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
