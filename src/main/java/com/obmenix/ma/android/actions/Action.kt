package com.obmenix.ma.android.actions

/**
 * Root of every action; PresenterAction and its branches build on it.
 */
open class Action
