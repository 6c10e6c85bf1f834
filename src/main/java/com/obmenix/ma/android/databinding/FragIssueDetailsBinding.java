/*
 * Holds typed references to the views of the issue details layout, so callers reach each widget
 * through a field instead of looking it up by id. Both inflate methods build the view tree from
 * R.layout.frag_issue_details and pass its root to bind. bind looks up every required child,
 * checks that none is null, and hands them all to the private constructor. Fields never change
 * after construction. If any required id is absent, bind throws instead of returning a partly
 * filled binding, so callers get either every field set or no binding at all.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class FragIssueDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final Button cannedMessageTab;

  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final LinearLayout commentTypeTabs;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final LinearLayout dtlCommentsContainer;

  @NonNull
  public final StyledTextView dtlCommentsHeaderTxt;

  @NonNull
  public final LinearLayout dtlRptScreen;

  @NonNull
  public final Button internalCommentTab;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  @NonNull
  public final ImageView noCommentImage;

  @NonNull
  public final ConstraintLayout noCommentsView;

  @NonNull
  public final Button publicCommentTab;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Unlike the other fields, this is not a child found by id but the root view itself, so it and
   * getRoot always refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout snackbarlocation;

  @NonNull
  public final Button statusChangeButton;

  @NonNull
  public final LinearLayout statusChangeDisplay;

  @NonNull
  public final ImageView statusChangeDisplayCancel;

  @NonNull
  public final ImageView statusChangeDisplayIndicator;

  @NonNull
  public final TextView statusChangeDisplayText;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order must
   * match the order bind uses, because several parameters share a type, such as the five Button
   * parameters, and a swapped pair would still compile.
   */
  private FragIssueDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull Button cannedMessageTab, @NonNull ConstraintLayout commentSectionContainer,
      @NonNull LinearLayout commentTypeTabs, @NonNull Button dtlAddcommentBtn,
      @NonNull EditText dtlAddcommentEditext, @NonNull LinearLayout dtlCommentsContainer,
      @NonNull StyledTextView dtlCommentsHeaderTxt, @NonNull LinearLayout dtlRptScreen,
      @NonNull Button internalCommentTab, @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull ImageView noCommentImage, @NonNull ConstraintLayout noCommentsView,
      @NonNull Button publicCommentTab, @NonNull ScrollView scrollView,
      @NonNull LinearLayout snackbarlocation, @NonNull Button statusChangeButton,
      @NonNull LinearLayout statusChangeDisplay, @NonNull ImageView statusChangeDisplayCancel,
      @NonNull ImageView statusChangeDisplayIndicator, @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.cannedMessageTab = cannedMessageTab;
    this.commentSectionContainer = commentSectionContainer;
    this.commentTypeTabs = commentTypeTabs;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.dtlCommentsContainer = dtlCommentsContainer;
    this.dtlCommentsHeaderTxt = dtlCommentsHeaderTxt;
    this.dtlRptScreen = dtlRptScreen;
    this.internalCommentTab = internalCommentTab;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.noCommentImage = noCommentImage;
    this.noCommentsView = noCommentsView;
    this.publicCommentTab = publicCommentTab;
    this.scrollView = scrollView;
    this.snackbarlocation = snackbarlocation;
    this.statusChangeButton = statusChangeButton;
    this.statusChangeDisplay = statusChangeDisplay;
    this.statusChangeDisplayCancel = statusChangeDisplayCancel;
    this.statusChangeDisplayIndicator = statusChangeDisplayIndicator;
    this.statusChangeDisplayText = statusChangeDisplayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent for layout parameters even when attachToParent is false. Passing true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below with addView means inflate always returns the
    // layout's own root, so bind receives that root. With true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.frag_issue_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a frag_issue_details layout. findViewById searches the whole subtree, so
   * the views need not be direct children of the root.
   */
  @NonNull
  public static FragIssueDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each step stores the id in id before looking it up. When a check fails and breaks out of
    // this block, id still holds the id that was missing, and the shared code after the block
    // reports it.
    missingId: {
      id = R.id.button_progress_bar;
      // findViewById is generic, so the result goes straight into the declared type. A view with
      // this id but of another class would raise ClassCastException here rather than the
      // missing-view error.
      ProgressBar buttonProgressBar = rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.canned_message_tab;
      Button cannedMessageTab = rootView.findViewById(id);
      if (cannedMessageTab == null) {
        break missingId;
      }

      id = R.id.comment_section_container;
      ConstraintLayout commentSectionContainer = rootView.findViewById(id);
      if (commentSectionContainer == null) {
        break missingId;
      }

      id = R.id.comment_type_tabs;
      LinearLayout commentTypeTabs = rootView.findViewById(id);
      if (commentTypeTabs == null) {
        break missingId;
      }

      id = R.id.dtl_addcomment_btn;
      Button dtlAddcommentBtn = rootView.findViewById(id);
      if (dtlAddcommentBtn == null) {
        break missingId;
      }

      id = R.id.dtl_addcomment_editext;
      EditText dtlAddcommentEditext = rootView.findViewById(id);
      if (dtlAddcommentEditext == null) {
        break missingId;
      }

      id = R.id.dtl_comments_container;
      LinearLayout dtlCommentsContainer = rootView.findViewById(id);
      if (dtlCommentsContainer == null) {
        break missingId;
      }

      id = R.id.dtl_comments_header_txt;
      // StyledTextView is the app's own view class, so the layout must declare this id on a view
      // of that class or a subclass, or the assignment fails with a cast error.
      StyledTextView dtlCommentsHeaderTxt = rootView.findViewById(id);
      if (dtlCommentsHeaderTxt == null) {
        break missingId;
      }

      id = R.id.dtl_rpt_screen;
      LinearLayout dtlRptScreen = rootView.findViewById(id);
      if (dtlRptScreen == null) {
        break missingId;
      }

      id = R.id.internal_comment_tab;
      Button internalCommentTab = rootView.findViewById(id);
      if (internalCommentTab == null) {
        break missingId;
      }

      id = R.id.issue_detail_attachment_preview;
      LinearLayout issueDetailAttachmentPreview = rootView.findViewById(id);
      if (issueDetailAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.issue_detail_attachment_preview_container;
      HorizontalScrollView issueDetailAttachmentPreviewContainer = rootView.findViewById(id);
      if (issueDetailAttachmentPreviewContainer == null) {
        break missingId;
      }

      // Checks run in a fixed order that decides which id is reported. For example, if
      // no_comment_image and status_change_button were both absent, the block exits here with id
      // equal to R.id.no_comment_image, and status_change_button is never looked up.
      id = R.id.no_comment_image;
      ImageView noCommentImage = rootView.findViewById(id);
      if (noCommentImage == null) {
        break missingId;
      }

      id = R.id.no_comments_view;
      ConstraintLayout noCommentsView = rootView.findViewById(id);
      if (noCommentsView == null) {
        break missingId;
      }

      id = R.id.public_comment_tab;
      Button publicCommentTab = rootView.findViewById(id);
      if (publicCommentTab == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is reused, so this step can never take the
      // missing-view path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout snackbarlocation = (LinearLayout) rootView;

      id = R.id.status_change_button;
      Button statusChangeButton = rootView.findViewById(id);
      if (statusChangeButton == null) {
        break missingId;
      }

      id = R.id.status_change_display;
      LinearLayout statusChangeDisplay = rootView.findViewById(id);
      if (statusChangeDisplay == null) {
        break missingId;
      }

      id = R.id.status_change_display_cancel;
      ImageView statusChangeDisplayCancel = rootView.findViewById(id);
      if (statusChangeDisplayCancel == null) {
        break missingId;
      }

      id = R.id.status_change_display_indicator;
      ImageView statusChangeDisplayIndicator = rootView.findViewById(id);
      if (statusChangeDisplayIndicator == null) {
        break missingId;
      }

      id = R.id.status_change_display_text;
      TextView statusChangeDisplayText = rootView.findViewById(id);
      if (statusChangeDisplayText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast to LinearLayout
      // again for the root field, matching the cast used for snackbarlocation.
      return new FragIssueDetailsBinding((LinearLayout) rootView, buttonProgressBar, cameraButton,
          cannedMessageTab, commentSectionContainer, commentTypeTabs, dtlAddcommentBtn,
          dtlAddcommentEditext, dtlCommentsContainer, dtlCommentsHeaderTxt, dtlRptScreen,
          internalCommentTab, issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer,
          noCommentImage, noCommentsView, publicCommentTab, scrollView, snackbarlocation,
          statusChangeButton, statusChangeDisplay, statusChangeDisplayCancel,
          statusChangeDisplayIndicator, statusChangeDisplayText);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // camera_button gives com.obmenix.ma.android:id/camera_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, so a
    // caller that wants to handle a missing view must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
