package com.obmenix.ma.android.data.activity;

import android.content.Intent;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.List;

/**
 * Shares an issue's link: the plain-text intent and the activities that can take it.
 */
public interface ShareIntentService {

    /**
     * Lists the activities able to receive the issue's share intent.
     */
    List<IntentTarget> resolveTargets(Issue issue);

    Intent shareIntentFor(Issue issue);
}
