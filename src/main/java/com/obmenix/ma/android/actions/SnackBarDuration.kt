/*
 * Snack bar display lengths that a SnackBarEvent can ask for.
 */
package com.obmenix.ma.android.actions

enum class SnackBarDuration {
    SHORT,
    LONG,
    INDEFINITE
}
