package com.obmenix.ma.android.util

import android.net.Uri

/**
 * Reads the issue id from an issue url or deep link, such as ".../issues/123" or ".../issues/123/comments".
 */
class IssueUri {

    /**
     * The number after the "issues" segment, else the last numeric segment; -1 when there is none.
     */
    fun getId(url: String?): Int {
        if (url.isNullOrBlank()) return -1
        val segments = Uri.parse(url).pathSegments ?: return -1
        val afterIssues = segments.indexOf("issues").takeIf { it >= 0 }?.let { segments.getOrNull(it + 1)?.toIntOrNull() }
        return afterIssues ?: segments.lastOrNull { it.toIntOrNull() != null }?.toInt() ?: -1
    }
}
