/*
 * Binds the views of the comment_form_alt layout to typed final fields, so callers can use them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on a tree inflated elsewhere; it finds each required child by id in a fixed
 * order and creates the instance through the private constructor. An instance keeps the references
 * found at bind time and never looks them up again. If a required child is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class CommentFormAltBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the given root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  /**
   * bind does not look this up as a child: it assigns the root itself, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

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
   * Private, so bind is the only way an instance is created; the references are stored unchecked
   * because bind has already rejected nulls.
   */
  private CommentFormAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull ConstraintLayout commentSectionContainer, @NonNull Button dtlAddcommentBtn,
      @NonNull EditText dtlAddcommentEditext, @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull Button statusChangeButton, @NonNull LinearLayout statusChangeDisplay,
      @NonNull ImageView statusChangeDisplayCancel,
      @NonNull ImageView statusChangeDisplayIndicator, @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.commentSectionContainer = commentSectionContainer;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.statusChangeButton = statusChangeButton;
    this.statusChangeDisplay = statusChangeDisplay;
    this.statusChangeDisplayCancel = statusChangeDisplayCancel;
    this.statusChangeDisplayIndicator = statusChangeDisplayIndicator;
    this.statusChangeDisplayText = statusChangeDisplayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the view stays detached.
   */
  @NonNull
  public static CommentFormAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies LayoutParams. Attaching happens
    // below, so bind receives the inflated root rather than the parent that inflate would return
    // on attach.
    View root = inflater.inflate(R.layout.comment_form_alt, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, which decides the id reported when several views are absent; if
   * camera_button and status_change_button are both absent, the message names camera_button.
   */
  @NonNull
  public static CommentFormAltBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Child ids are read from the com.obmenix.memphis311.app R class, while inflate takes the
      // layout id from com.obmenix.ma.android.R.
      id = com.obmenix.memphis311.app.R.id.button_progress_bar;
      ProgressBar buttonProgressBar = rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.camera_button;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once those two views were found, before the later ids are
      // checked.
      ConstraintLayout commentSectionContainer = (ConstraintLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.dtl_addcomment_btn;
      Button dtlAddcommentBtn = rootView.findViewById(id);
      if (dtlAddcommentBtn == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.dtl_addcomment_editext;
      EditText dtlAddcommentEditext = rootView.findViewById(id);
      if (dtlAddcommentEditext == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issue_detail_attachment_preview;
      LinearLayout issueDetailAttachmentPreview = rootView.findViewById(id);
      if (issueDetailAttachmentPreview == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issue_detail_attachment_preview_container;
      HorizontalScrollView issueDetailAttachmentPreviewContainer = rootView.findViewById(id);
      if (issueDetailAttachmentPreviewContainer == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_change_button;
      Button statusChangeButton = rootView.findViewById(id);
      if (statusChangeButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_change_display;
      LinearLayout statusChangeDisplay = rootView.findViewById(id);
      if (statusChangeDisplay == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_change_display_cancel;
      ImageView statusChangeDisplayCancel = rootView.findViewById(id);
      if (statusChangeDisplayCancel == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_change_display_indicator;
      ImageView statusChangeDisplayIndicator = rootView.findViewById(id);
      if (statusChangeDisplayIndicator == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_change_display_text;
      TextView statusChangeDisplayText = rootView.findViewById(id);
      if (statusChangeDisplayText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as the root and as
      // commentSectionContainer.
      return new CommentFormAltBinding((ConstraintLayout) rootView, buttonProgressBar, cameraButton,
          commentSectionContainer, dtlAddcommentBtn, dtlAddcommentEditext,
          issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer, statusChangeButton,
          statusChangeDisplay, statusChangeDisplayCancel, statusChangeDisplayIndicator,
          statusChangeDisplayText);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
