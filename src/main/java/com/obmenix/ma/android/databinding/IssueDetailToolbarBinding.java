/*
 * Wraps the views of the issue_detail_toolbar layout in one object, so callers reach the crm,
 * flag, share and vote controls and the title without looking them up. The inflate overloads build
 * the layout and hand its root to bind, and a caller holding an already inflated root can call
 * bind directly. bind finds each child by ID and stops at the first one that returns null,
 * throwing NullPointerException with that ID's resource name; otherwise it builds the binding. The
 * root must be a Toolbar, and it is exposed both through getRoot() and as toolbarIssueDetail.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class IssueDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton issueDetailCrm;

  @NonNull
  public final ImageButton issueDetailFlag;

  @NonNull
  public final ImageButton issueDetailShare;

  @NonNull
  public final CheckedTextView issueDetailVote;

  @NonNull
  public final TextView title;

  /**
   * The same Toolbar object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbarIssueDetail;

  private IssueDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton issueDetailCrm,
      @NonNull ImageButton issueDetailFlag, @NonNull ImageButton issueDetailShare,
      @NonNull CheckedTextView issueDetailVote, @NonNull TextView title,
      @NonNull Toolbar toolbarIssueDetail) {
    this.rootView = rootView;
    this.issueDetailCrm = issueDetailCrm;
    this.issueDetailFlag = issueDetailFlag;
    this.issueDetailShare = issueDetailShare;
    this.issueDetailVote = issueDetailVote;
    this.title = title;
    this.toolbarIssueDetail = toolbarIssueDetail;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is then done with addView, so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.issue_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; a break leaves it set, so the message after the block names
    // the first view that was not found.
    int id;
    missingId: {
      // The four control IDs come from com.obmenix.memphis311.app.R and title comes from this
      // package's R; each is only an int passed to findViewById on rootView.
      id = com.obmenix.memphis311.app.R.id.issue_detail_crm;
      ImageButton issueDetailCrm = rootView.findViewById(id);
      if (issueDetailCrm == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issue_detail_flag;
      ImageButton issueDetailFlag = rootView.findViewById(id);
      if (issueDetailFlag == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issue_detail_share;
      ImageButton issueDetailShare = rootView.findViewById(id);
      if (issueDetailShare == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issue_detail_vote;
      CheckedTextView issueDetailVote = rootView.findViewById(id);
      if (issueDetailVote == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root of another type throws
      // ClassCastException here instead of the missing-ID error.
      Toolbar toolbarIssueDetail = (Toolbar) rootView;

      return new IssueDetailToolbarBinding((Toolbar) rootView, issueDetailCrm, issueDetailFlag,
          issueDetailShare, issueDetailVote, title, toolbarIssueDetail);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
