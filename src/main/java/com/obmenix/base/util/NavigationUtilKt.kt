/*
 * Reports whether the current destination is the graph's start; false when there is none.
 */
package com.obmenix.base.util

import androidx.navigation.NavController

fun NavController.isStartDestination() =
	currentDestination?.let { it.id == graph.startDestination } ?: false
