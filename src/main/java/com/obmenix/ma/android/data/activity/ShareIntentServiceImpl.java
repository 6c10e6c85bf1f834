/*
 * Builds a plain-text ACTION_SEND intent carrying an issue's share URL and lists the installed
 * activities that can handle it. resolveTargets builds that intent through shareIntentFor, asks
 * the PackageManager for matching activities, and keeps each match that
 * IntentTarget.extractFromResolveInfo turns into a target.
 */
package com.obmenix.ma.android.data.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obmenix.base.config.UrlConfig;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.ArrayList;
import java.util.List;

public class ShareIntentServiceImpl implements ShareIntentService {

    private Context context;
    private AppBuild appBuild;

    public ShareIntentServiceImpl(Context context, AppBuild appBuild) {
        this.context = context;
        this.appBuild = appBuild;
    }

    @Override
    public List<IntentTarget> resolveTargets(Issue issue) {
        List<IntentTarget> targets = new ArrayList<>();
        Intent share = shareIntentFor(issue);

        PackageManager pm = context.getPackageManager();

        // Flags of 0 ask for the default query, with no extra match options.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(share, 0);
        for (ResolveInfo info : resolveInfoList) {
            // Entries that yield no target are dropped, so the list can be shorter than
            // resolveInfoList, or empty when nothing matches.
            IntentTarget.extractFromResolveInfo(info, pm).ifPresent(targets::add);
        }

        return targets;
    }

    @Override
    public Intent shareIntentFor(Issue issue) {
        // The URL comes from the build config and the issue id, so issue must not be null.
        String shareUrl = UrlConfig.getIssueShareUrl(appBuild, issue.getId());
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        // Only activities that accept text/plain match this intent.
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareUrl);
        return share;
    }
}
