package com.obmenix.base.objects;

import com.obmenix.base.util.DateUtil;

import org.threeten.bp.ZonedDateTime;

import java.util.Date;

/**
 * A public or internal comment on an issue, as the v2 API returns it. Field names map to the
 * snake_case JSON keys through the LOWER_CASE_WITH_UNDERSCORES policy.
 */
public class CommentV2 {
    /**
     * Filled by Gson through reflection, which is why the class has no setters.
     */
    private User commenter;
    private String comment;
    private String body;
    /**
     * False when the key is missing.
     */
    private boolean internal;
    private String imageFullUrl;
    private String imageSquareUrl;
    private String issueUrl;
    private String flagUrl;
    /**
     * Null when the key is missing.
     */
    private Date createdAt;

    public CommentV2() {
    }

    public User getCommenter() {
        return commenter;
    }

    public String getComment() {
        return comment;
    }

    public String getBody() {
        return body;
    }

    public boolean isInternal() {
        return internal;
    }

    public String getImageFullUrl() {
        return imageFullUrl;
    }

    public String getImageSquareUrl() {
        return imageSquareUrl;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public ZonedDateTime localCreatedAt() {
        // Null when the server sent no date, so callers must check before formatting.
        return createdAt == null ? null : DateUtil.toZonedDateTime(createdAt);
    }
}
