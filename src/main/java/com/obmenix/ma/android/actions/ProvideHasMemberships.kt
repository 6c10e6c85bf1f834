/*
 * Presenter action reporting whether the user has any memberships.
 */
package com.obmenix.ma.android.actions

data class ProvideHasMemberships(val hasMemberships: Boolean) : PresenterAction()
