/*
 * Binds the views of the comment_form layout to typed final fields, including the tabs row, the
 * public and internal comment tab buttons and a second progress bar. inflate builds the tree and
 * passes it to bind. bind can also take a tree from elsewhere; it checks sixteen child ids one
 * after another and then calls the private constructor. The first id that findViewById cannot
 * resolve stops the checks and is reported by name in a NullPointerException. As a result, a
 * returned binding has every field non-null, and the references are fixed for its lifetime.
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

public final class CommentFormBinding implements ViewBinding {
  /**
   * bind hard-casts the supplied root to ConstraintLayout, so this holds the very view given to
   * bind or produced by inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  /**
   * Same object as rootView: bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final LinearLayout commentTypeTabs;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final Button internalCommentTab;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  /**
   * A second ProgressBar besides buttonProgressBar; its id is the only one in bind read from
   * com.obmenix.ma.android.R.
   */
  @NonNull
  public final ProgressBar progressBarComments;

  @NonNull
  public final Button publicCommentTab;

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
   * Only bind calls this; it stores the seventeen references as they are given and does no checks
   * of its own.
   */
  private CommentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull ConstraintLayout commentSectionContainer,
      @NonNull LinearLayout commentTypeTabs, @NonNull Button dtlAddcommentBtn,
      @NonNull EditText dtlAddcommentEditext, @NonNull Button internalCommentTab,
      @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull ProgressBar progressBarComments, @NonNull Button publicCommentTab,
      @NonNull Button statusChangeButton, @NonNull LinearLayout statusChangeDisplay,
      @NonNull ImageView statusChangeDisplayCancel,
      @NonNull ImageView statusChangeDisplayIndicator, @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.commentSectionContainer = commentSectionContainer;
    this.commentTypeTabs = commentTypeTabs;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.internalCommentTab = internalCommentTab;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.progressBarComments = progressBarComments;
    this.publicCommentTab = publicCommentTab;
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
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CommentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; the parent, if any, is used
    // only to build LayoutParams for it.
    View root = inflater.inflate(R.layout.comment_form, parent, false);
    // Attaching is done here by hand; a null parent with attachToParent true throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child is required; the first absent one in lookup order, starting with
   * button_progress_bar, is the id reported in the exception.
   */
  @NonNull
  public static CommentFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block is left either by the return at its end or by a break; only a break
    // reaches the code that throws.
    missingId: {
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

      // Cast before comment_type_tabs is checked; a root of another type throws ClassCastException
      // before any later lookup.
      ConstraintLayout commentSectionContainer = (ConstraintLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.comment_type_tabs;
      LinearLayout commentTypeTabs = rootView.findViewById(id);
      if (commentTypeTabs == null) {
        break missingId;
      }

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

      id = com.obmenix.memphis311.app.R.id.internal_comment_tab;
      Button internalCommentTab = rootView.findViewById(id);
      if (internalCommentTab == null) {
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

      // Unlike the other lookups in bind, this id comes from the imported com.obmenix.ma.android.R
      // class.
      id = R.id.progressBarComments;
      ProgressBar progressBarComments = rootView.findViewById(id);
      if (progressBarComments == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.public_comment_tab;
      Button publicCommentTab = rootView.findViewById(id);
      if (publicCommentTab == null) {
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

      // Reached only after all sixteen lookups succeed; the root fills both the root and the
      // commentSectionContainer argument.
      return new CommentFormBinding((ConstraintLayout) rootView, buttonProgressBar, cameraButton,
          commentSectionContainer, commentTypeTabs, dtlAddcommentBtn, dtlAddcommentEditext,
          internalCommentTab, issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer,
          progressBarComments, publicCommentTab, statusChangeButton, statusChangeDisplay,
          statusChangeDisplayCancel, statusChangeDisplayIndicator, statusChangeDisplayText);
    }
    // Resolves the int id left by the failed lookup to its resource name, e.g.
    // package:id/public_comment_tab, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
