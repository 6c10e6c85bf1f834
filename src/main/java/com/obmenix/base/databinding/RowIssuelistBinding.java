/*
 * Holds direct references to every view of one issue list row, whose root is a CardView. Either
 * inflate overload loads the row layout, optionally adds it to a parent, and passes the root to
 * bind. bind checks each of the 18 child IDs in a fixed order and stops at the first one not
 * found, so a binding is either complete or not created at all. The root itself is also exposed as
 * issueListRow. The remaining fields are the row's text views, image buttons, vote controls and a
 * constraint Group for the privacy label.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class RowIssuelistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final ImageView crmButton;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout divideLine;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as the root returned by getRoot; bind assigns it by casting the root rather
   * than by an ID lookup.
   */
  @NonNull
  public final CardView issueListRow;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView primaryId;

  @NonNull
  public final TextView privacyIndicator;

  @NonNull
  public final TextView privacyIndicatorSeparator;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group privacyLabel;

  @NonNull
  public final ConstraintLayout rowIssBtn;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final TextView statusIndicatorText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final CheckedTextView voteButton;

  @NonNull
  public final LinearLayout voteButtonWrapper;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private RowIssuelistBinding(@NonNull CardView rootView, @NonNull ImageView commentsButton,
      @NonNull ImageView crmButton, @NonNull TextView dateAndTime, @NonNull TextView description,
      @NonNull FrameLayout divideLine, @NonNull ImageView icon, @NonNull CardView issueListRow,
      @NonNull TextView location, @NonNull TextView primaryId, @NonNull TextView privacyIndicator,
      @NonNull TextView privacyIndicatorSeparator, @NonNull Group privacyLabel,
      @NonNull ConstraintLayout rowIssBtn, @NonNull ImageView shareButton,
      @NonNull ImageView statusIndicator, @NonNull TextView statusIndicatorText,
      @NonNull TextView summary, @NonNull CheckedTextView voteButton,
      @NonNull LinearLayout voteButtonWrapper) {
    this.rootView = rootView;
    this.commentsButton = commentsButton;
    this.crmButton = crmButton;
    this.dateAndTime = dateAndTime;
    this.description = description;
    this.divideLine = divideLine;
    this.icon = icon;
    this.issueListRow = issueListRow;
    this.location = location;
    this.primaryId = primaryId;
    this.privacyIndicator = privacyIndicator;
    this.privacyIndicatorSeparator = privacyIndicatorSeparator;
    this.privacyLabel = privacyLabel;
    this.rowIssBtn = rowIssBtn;
    this.shareButton = shareButton;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorText = statusIndicatorText;
    this.summary = summary;
    this.voteButton = voteButton;
    this.voteButtonWrapper = voteButtonWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; because attachToRoot is false, the returned view
    // is the row's root itself, which bind then casts.
    View root = inflater.inflate(R.layout.row_issuelist, parent, false);
    // Attaching is done here by hand; a true flag needs a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssuelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before findViewById, so a break carries the ID of the failing lookup out
    // of the block. The order of the steps decides which ID is reported when several are absent:
    // with both date_and_time and summary missing, date_and_time is reported.
    missingId: {
      id = R.id.comments_button;
      ImageView commentsButton = rootView.findViewById(id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.crm_button;
      ImageView crmButton = rootView.findViewById(id);
      if (crmButton == null) {
        break missingId;
      }

      id = R.id.date_and_time;
      TextView dateAndTime = rootView.findViewById(id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divide_line;
      FrameLayout divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id assignment or null check is needed. A root
      // that is not a CardView throws ClassCastException here, after the six lookups above have
      // run.
      CardView issueListRow = (CardView) rootView;

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.primary_id;
      TextView primaryId = rootView.findViewById(id);
      if (primaryId == null) {
        break missingId;
      }

      id = R.id.privacy_indicator;
      TextView privacyIndicator = rootView.findViewById(id);
      if (privacyIndicator == null) {
        break missingId;
      }

      id = R.id.privacy_indicator_separator;
      TextView privacyIndicatorSeparator = rootView.findViewById(id);
      if (privacyIndicatorSeparator == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      // findViewById searches the root and all its descendants, so a Group placed anywhere in the
      // row is found.
      Group privacyLabel = rootView.findViewById(id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.row_iss_btn;
      ConstraintLayout rowIssBtn = rootView.findViewById(id);
      if (rowIssBtn == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ImageView statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.status_indicator_text;
      TextView statusIndicatorText = rootView.findViewById(id);
      if (statusIndicatorText == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.vote_button;
      CheckedTextView voteButton = rootView.findViewById(id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.vote_button_wrapper;
      LinearLayout voteButtonWrapper = rootView.findViewById(id);
      if (voteButtonWrapper == null) {
        break missingId;
      }

      // All 18 lookups have succeeded by this point, which is what lets every field be declared
      // NonNull.
      return new RowIssuelistBinding((CardView) rootView, commentsButton, crmButton, dateAndTime,
          description, divideLine, icon, issueListRow, location, primaryId, privacyIndicator,
          privacyIndicatorSeparator, privacyLabel, rowIssBtn, shareButton, statusIndicator,
          statusIndicatorText, summary, voteButton, voteButtonWrapper);
    }
    // Converts the numeric ID to a package:type/entry string so the exception names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
