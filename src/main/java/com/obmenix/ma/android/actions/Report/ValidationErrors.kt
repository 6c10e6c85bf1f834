/*
 * Groups error messages under string keys and is empty by default; arrays compare by reference, so
 * equal contents don't make two instances equal.
 */
package com.obmenix.ma.android.actions.Report

data class ValidationErrors(val errors: Map<String, Array<String>> = mapOf())
