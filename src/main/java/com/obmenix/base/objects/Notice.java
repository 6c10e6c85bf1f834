/*
 * Holds one notice from the v2 notices list and turns its creation time into a zoned time for
 * display. Its DIFF_CALLBACK tells a list adapter when two notices are the same row and when that
 * row must be redrawn.
 */
package com.obmenix.base.objects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.obmenix.base.util.DateUtil;

import org.threeten.bp.ZonedDateTime;

import java.util.Date;

/**
 * A notice an organization sent to the user, as the v2 notices list returns it.
 */
public class Notice {
    private int id;
    private String sender;
    private String subject;
    private String htmlUrl;
    private String organizationLogoUrl;
    private Date createdAt;

    public String getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getOrganizationLogoUrl() {
        return organizationLogoUrl;
    }

    public ZonedDateTime localCreatedAt() {
        return createdAt == null ? null : DateUtil.toZonedDateTime(createdAt);
    }

    public static final DiffUtil.ItemCallback<Notice> DIFF_CALLBACK = new DiffUtil.ItemCallback<Notice>() {
        @Override
        public boolean areItemsTheSame(@NonNull Notice oldItem, @NonNull Notice newItem) {
            // Rows are matched by id alone, so a notice whose subject changed keeps its row and is
            // only rebound.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Notice oldItem, @NonNull Notice newItem) {
            // Compares the id and every other field, so a change in sender, subject, either url or
            // creation time redraws the row.
            return oldItem.id == newItem.id
                    && equal(oldItem.sender, newItem.sender)
                    && equal(oldItem.subject, newItem.subject)
                    && equal(oldItem.htmlUrl, newItem.htmlUrl)
                    && equal(oldItem.organizationLogoUrl, newItem.organizationLogoUrl)
                    && equal(oldItem.createdAt, newItem.createdAt);
        }

        // Null-aware equality: two nulls match, a null and a value do not.
        private boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    };
}
