/*
 * Binds the row_my_report layout, exposing the report's attachments image, address, creation time,
 * status, summary and votes views, plus the row container. Callers inflate through inflate, which
 * builds the row and passes it to bind, or call bind on a root inflated elsewhere. bind checks the
 * children one by one and throws at the first missing id, so a holder exists only when every
 * required view was found. The container field is the root itself, not a separate child.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class RowMyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myReportAttachments;

  /**
   * Same object as rootView: bind casts the root and stores it here, so layout changes to either
   * field affect the other.
   */
  @NonNull
  public final LinearLayout myReportContainer;

  @NonNull
  public final TextView myReportsAddress;

  @NonNull
  public final TextView myReportsCreatedAt;

  @NonNull
  public final TextView myReportsStatus;

  @NonNull
  public final TextView myReportsSummary;

  @NonNull
  public final TextView myReportsVotes;

  private RowMyReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myReportAttachments, @NonNull LinearLayout myReportContainer,
      @NonNull TextView myReportsAddress, @NonNull TextView myReportsCreatedAt,
      @NonNull TextView myReportsStatus, @NonNull TextView myReportsSummary,
      @NonNull TextView myReportsVotes) {
    this.rootView = rootView;
    this.myReportAttachments = myReportAttachments;
    this.myReportContainer = myReportContainer;
    this.myReportsAddress = myReportsAddress;
    this.myReportsCreatedAt = myReportsCreatedAt;
    this.myReportsStatus = myReportsStatus;
    this.myReportsSummary = myReportsSummary;
    this.myReportsVotes = myReportsVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create matching layout params, while attachToRoot false
    // keeps the returned view as the row for bind.
    View root = inflater.inflate(R.layout.row_my_report, parent, false);
    // Requires a non-null parent whenever the flag is true; the one-argument inflate never sets
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.my_report_attachments;
      ImageView myReportAttachments = rootView.findViewById(id);
      if (myReportAttachments == null) {
        break missingId;
      }

      // The root is cast here, between the attachments lookup and the address lookup, without
      // reassigning id. A non-LinearLayout root throws ClassCastException at this point.
      LinearLayout myReportContainer = (LinearLayout) rootView;

      id = R.id.my_reports_address;
      TextView myReportsAddress = rootView.findViewById(id);
      if (myReportsAddress == null) {
        break missingId;
      }

      id = R.id.my_reports_created_at;
      TextView myReportsCreatedAt = rootView.findViewById(id);
      if (myReportsCreatedAt == null) {
        break missingId;
      }

      id = R.id.my_reports_status;
      TextView myReportsStatus = rootView.findViewById(id);
      if (myReportsStatus == null) {
        break missingId;
      }

      id = R.id.my_reports_summary;
      TextView myReportsSummary = rootView.findViewById(id);
      if (myReportsSummary == null) {
        break missingId;
      }

      // The last of six id checks. Reaching the constructor means all six were non-null.
      id = R.id.my_reports_votes;
      TextView myReportsVotes = rootView.findViewById(id);
      if (myReportsVotes == null) {
        break missingId;
      }

      return new RowMyReportBinding((LinearLayout) rootView, myReportAttachments,
          myReportContainer, myReportsAddress, myReportsCreatedAt, myReportsStatus,
          myReportsSummary, myReportsVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
