package com.obmenix.ma.android.events;

/**
 * Posted on the event bus once the user has signed out.
 */
public class LogoutEvent {
}
