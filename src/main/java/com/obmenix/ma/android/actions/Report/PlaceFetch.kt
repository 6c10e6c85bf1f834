/*
 * Interactor action carrying a single place id string; two instances are equal when their ids
 * match.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class PlaceFetch(val id: String) : InteractorAction()
