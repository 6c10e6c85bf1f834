/*
 * Action requesting the current location; each instance gets a random transaction id from 1 up to
 * Int.MAX_VALUE minus one, never 0.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

data class UseCurrentLocation(val transactionId : Int = Random.nextInt(1,
    Int.MAX_VALUE)) : InteractorAction()
