package com.obmenix.ma.android.util;

import android.content.Intent;
import android.net.Uri;

import com.obmenix.ma.android.BuildConfig;

import java.util.regex.Pattern;

/**
 * Tells apart the intents the app is started with: a tapped notice notification, images shared
 * into the app, and deep links (com.obmenix.memphis311.app://deeplink/report,
 * .../deeplink/issues/{id}).
 */
public final class IntentUtil {

    public static final String NOTICE_INTENT_EXTRA = "scf_notice_intent";
    public static final String DEEP_LINK_SCHEME = BuildConfig.APPLICATION_ID;
    public static final String DEEP_LINK_HOST = "deeplink";

    private IntentUtil() {
    }

    /**
     * A notice notification's intent carries the notice's own intent under "scf_notice_intent".
     */
    public static boolean isNoticeIntent(Intent intent) {
        return intent != null && intent.hasExtra(NOTICE_INTENT_EXTRA);
    }

    public static boolean isShareImageIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        final String action = intent.getAction();
        final String type = intent.getType();
        return (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action))
                && type != null && type.startsWith("image/");
    }

    /**
     * True for a deep link whose path matches pathPattern, where "*" stands for one path segment
     * ("/issues/*" matches "/issues/42").
     */
    public static boolean isDeepLink(Intent intent, String pathPattern) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return false;
        }
        final Uri data = intent.getData();
        if (data == null || !DEEP_LINK_SCHEME.equals(data.getScheme())
                || !DEEP_LINK_HOST.equals(data.getHost())) {
            return false;
        }
        final String path = data.getPath();
        return path != null && toRegex(pathPattern).matcher(path).matches();
    }

    private static Pattern toRegex(String pathPattern) {
        final StringBuilder regex = new StringBuilder();
        final String[] parts = pathPattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append("[^/]+");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        // A trailing slash is allowed, as in "/report/".
        regex.append("/?");
        return Pattern.compile(regex.toString());
    }
}
