package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obmenix.base.R;
import com.obmenix.base.api.objects.Question;
import com.obmenix.base.api.objects.RemoteIntegration;
import com.obmenix.base.api.objects.ServiceRequest;
import com.obmenix.base.api.objects.TransitionOptions;
import com.obmenix.base.util.DateUtil;
import com.obmenix.base.util.StringRef;

import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java9.util.Optional;

/**
 * An issue as the v2 API returns it. Field names map to the snake_case JSON keys through the
 * LOWER_CASE_WITH_UNDERSCORES policy. Lists and maps default to empty and urls to "" so callers
 * can test them without null checks; the vote urls are exposed as Optionals.
 */
public class Issue implements Parcelable {

    /**
     * How much of the issue the current user sees. A citizen view of an issue that also has an
     * organization view (orgIssueUrl set) is ORG_PARTIAL; the organization view itself, which
     * carries the internal comments url, is ORG_FULL.
     */
    public enum IssueType { PUBLIC, ORG_PARTIAL, ORG_FULL }

    /**
     * The kind of comment a new comment is posted as; UNDECIDED when the issue takes neither kind.
     */
    public enum CommentType { UNDECIDED, PUBLIC, INTERNAL }

    private int id;
    /**
     * Gson builds issues with the no-arg constructor, so these defaults survive a missing key, but
     * an explicit JSON null overwrites them; the getters map null back.
     */
    private String status = "";
    private String summary = "";
    private String description = "";
    private String address = "";
    /**
     * Both stay 0 when missing, so latLng() then answers 0,0.
     */
    private double lat;
    private double lng;
    private int rating;

    private Date createdAt;
    private Date updatedAt;
    private Date closedAt;
    private Date acknowledgedAt;

    private User reporter = new User();
    /**
     * Null when nobody is assigned.
     */
    private User assignee;

    private String photoLargeUrl;
    private String photoSmallUrl;
    private String categoryIcon;

    /**
     * Boxed so that "not sent" (null) differs from false.
     */
    private Boolean privateIssue;
    private Boolean privateVisibility;

    /**
     * No default: both null and "" mean the action is not offered.
     */
    private String voteUrl;
    private String revokeVoteUrl;
    private String commentUrl = "";
    private String internalCommentsUrl = "";
    private String crmIssueUrl = "";
    private String orgIssueUrl = "";

    private Map<String, Boolean> userRelationships = new HashMap<>();
    private List<String> transitions = new ArrayList<>();
    private TransitionOptions transitionOptions = new TransitionOptions();
    private List<RemoteIntegration> remoteIntegrations = new ArrayList<>();
    private List<Question> questions = new ArrayList<>();
    private List<CommentV2> comments = new ArrayList<>();
    private List<CommentV2> internalComments = new ArrayList<>();

    private ServiceRequest serviceRequest = new ServiceRequest();
    private ServiceRequestType requestCategory;
    private IntegrationDescription integrationDescription;

    public Issue() {
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public int getRating() {
        return rating;
    }

    /**
     * A new LatLng on each call.
     */
    public LatLng latLng() {
        return new LatLng(lat, lng);
    }

    public ZonedDateTime localCreatedAt() {
        return createdAt == null ? null : DateUtil.toZonedDateTime(createdAt);
    }

    public ZonedDateTime localUpdatedAt() {
        return updatedAt == null ? null : DateUtil.toZonedDateTime(updatedAt);
    }

    /**
     * Null while the issue is open.
     */
    public ZonedDateTime getClosedAt() {
        return closedAt == null ? null : DateUtil.toZonedDateTime(closedAt);
    }

    public ZonedDateTime getAcknowledgedAt() {
        return acknowledgedAt == null ? null : DateUtil.toZonedDateTime(acknowledgedAt);
    }

    /**
     * The service level deadline is kept on the service request.
     */
    public ZonedDateTime getSlaExpiresAt() {
        // A missing service request passes null to the parser rather than falling back to an empty
        // request.
        return DateUtil.fromISO8601(serviceRequest == null ? null : serviceRequest.getSla_expires_at());
    }

    /**
     * The due date is kept on the service request.
     */
    public ZonedDateTime getDueAt() {
        return DateUtil.fromISO8601(serviceRequest == null ? null : serviceRequest.getDue_at());
    }

    public User getReporter() {
        return reporter;
    }

    public User getAssignee() {
        return assignee;
    }

    public String getPhotoLargeUrl() {
        return photoLargeUrl;
    }

    public String getPhotoSmallUrl() {
        return photoSmallUrl;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public Boolean getPrivateIssue() {
        return privateIssue;
    }

    public Boolean getPrivateVisibility() {
        return privateVisibility;
    }

    public Optional<String> getVoteUrl() {
        // An empty url counts as absent, as a null one does.
        return Optional.ofNullable(voteUrl).filter(url -> !url.isEmpty());
    }

    public Optional<String> getRevokeVoteUrl() {
        return Optional.ofNullable(revokeVoteUrl).filter(url -> !url.isEmpty());
    }

    /**
     * The server offers the revoke url only to a user who has voted on this issue.
     */
    public boolean isVotedBefore() {
        return getRevokeVoteUrl().isPresent();
    }

    public String getCommentUrl() {
        return commentUrl == null ? "" : commentUrl;
    }

    public String getInternalCommentsUrl() {
        return internalCommentsUrl == null ? "" : internalCommentsUrl;
    }

    public String getCrmIssueUrl() {
        return crmIssueUrl == null ? "" : crmIssueUrl;
    }

    public String getOrgIssueUrl() {
        return orgIssueUrl == null ? "" : orgIssueUrl;
    }

    public Map<String, Boolean> getUserRelationships() {
        // On null a fresh empty map is returned, so writes to it are lost.
        return userRelationships == null ? new HashMap<>() : userRelationships;
    }

    public List<String> getTransitions() {
        return transitions == null ? new ArrayList<>() : transitions;
    }

    public TransitionOptions getTransitionOptions() {
        return transitionOptions == null ? new TransitionOptions() : transitionOptions;
    }

    public List<RemoteIntegration> getRemoteIntegrations() {
        return remoteIntegrations == null ? new ArrayList<>() : remoteIntegrations;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<CommentV2> getComments() {
        return comments == null ? new ArrayList<>() : comments;
    }

    public List<CommentV2> getInternalComments() {
        return internalComments == null ? new ArrayList<>() : internalComments;
    }

    public ServiceRequest getServiceRequest() {
        return serviceRequest == null ? new ServiceRequest() : serviceRequest;
    }

    public ServiceRequestType getRequestCategory() {
        return requestCategory;
    }

    public IntegrationDescription getIntegrationDescription() {
        return integrationDescription;
    }

    /**
     * The assignee can be changed only when the service request offers its assignees url.
     */
    public boolean isAssigneeWritable() {
        String url = getServiceRequest().getAssigneesUrl();
        // A blank url counts as absent.
        return url != null && !url.trim().isEmpty();
    }

    public IssueType getIssueType() {
        // Checked first: an issue with both urls, for example internal comments url and org issue
        // url set, is ORG_FULL.
        if (!getInternalCommentsUrl().trim().isEmpty()) {
            return IssueType.ORG_FULL;
        } else if (!getOrgIssueUrl().trim().isEmpty()) {
            return IssueType.ORG_PARTIAL;
        } else {
            return IssueType.PUBLIC;
        }
    }

    /**
     * The id shown on a card, for example "#1234".
     */
    public Optional<StringRef> getPrimaryIssue() {
        // Always present; a missing id shows as 0.
        return Optional.of(new StringRef(R.string.issue_number, String.valueOf(id)));
    }

    /**
     * Public when the issue takes public comments, else internal when it takes internal ones,
     * else undecided.
     */
    public CommentType getDefaultCommentType() {
        // Public wins when the issue takes both kinds.
        if (!getCommentUrl().isEmpty()) {
            return CommentType.PUBLIC;
        } else if (!getInternalCommentsUrl().trim().isEmpty()) {
            return CommentType.INTERNAL;
        } else {
            return CommentType.UNDECIDED;
        }
    }

    /**
     * Keeps the given choice while this issue still takes that kind of comment, otherwise falls
     * back to the default.
     */
    public CommentType newCommentType(CommentType current) {
        // For example, INTERNAL on an issue that has only a comment url becomes PUBLIC.
        if (current == CommentType.PUBLIC && !getCommentUrl().isEmpty()) {
            return current;
        } else if (current == CommentType.INTERNAL && !getInternalCommentsUrl().trim().isEmpty()) {
            return current;
        } else {
            return getDefaultCommentType();
        }
    }

    /**
     * Integration of the issue with an outside system (for example a CRM): the system's name and
     * the id the issue has there.
     */
    public static class IntegrationDescription {
        private String system;
        private String externalId;

        public String getSystem() {
            return system;
        }

        /**
         * Null when the issue has no id in the outside system.
         */
        public StringRef getIntegrationText() {
            return externalId == null || externalId.isEmpty()
                    ? null
                    : new StringRef(R.string.issue_number, externalId);
        }
    }

    public static final DiffUtil.ItemCallback<Issue> DIFF_CALLBACK = new DiffUtil.ItemCallback<Issue>() {
        @Override
        public boolean areItemsTheSame(@NonNull Issue oldItem, @NonNull Issue newItem) {
            // Same id means the same row, even when other fields changed.
            return oldItem.id == newItem.id;
        }

        /**
         * Compares the serialized form, so any changed field (vote, status, comments...) redraws
         * the row.
         */
        @Override
        public boolean areContentsTheSame(@NonNull Issue oldItem, @NonNull Issue newItem) {
            // PARCEL_GSON is declared further down; it is only read when this runs, after class
            // initialisation.
            return PARCEL_GSON.toJson(oldItem).equals(PARCEL_GSON.toJson(newItem));
        }
    };

    // Parcelable: the issue and its nested objects travel as their JSON form.

    private static final Gson PARCEL_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .create();

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole issue travels as one string; null fields are left out, and reading falls back
        // to the field defaults.
        dest.writeString(PARCEL_GSON.toJson(this));
    }

    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            // Goes through the no-arg constructor, so defaults apply to keys that were null when
            // written.
            return PARCEL_GSON.fromJson(in.readString(), Issue.class);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };
}
