package com.obmenix.ma.android.actions

/**
 * Marks a UI action that starts another activity.
 */
interface StartActivity
