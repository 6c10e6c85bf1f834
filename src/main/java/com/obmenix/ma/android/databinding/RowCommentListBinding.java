/*
 * Binds the views of the row_comment_list layout to typed fields, so callers reach a comment row's
 * images, texts, flag button, divider and barrier without repeated lookups. Callers either use an
 * inflate overload, which builds the row and passes it to bind, or hand an inflated root straight
 * to bind. bind finds each child by id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. Otherwise it builds an immutable holder whose fields all
 * point into the one view tree.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class RowCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cmtCommentImg;

  @NonNull
  public final TextView cmtCommentTxt;

  @NonNull
  public final TextView cmtImageErrorText;

  @NonNull
  public final TextView cmtTimeTxt;

  @NonNull
  public final TextView cmtTitleTxt;

  @NonNull
  public final RoundedImageView cmtUserImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton flagComment;

  @NonNull
  public final Barrier guidelineTwo;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout myCommentContainer;

  private RowCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cmtCommentImg, @NonNull TextView cmtCommentTxt,
      @NonNull TextView cmtImageErrorText, @NonNull TextView cmtTimeTxt,
      @NonNull TextView cmtTitleTxt, @NonNull RoundedImageView cmtUserImg, @NonNull View divider,
      @NonNull ImageButton flagComment, @NonNull Barrier guidelineTwo,
      @NonNull ConstraintLayout myCommentContainer) {
    this.rootView = rootView;
    this.cmtCommentImg = cmtCommentImg;
    this.cmtCommentTxt = cmtCommentTxt;
    this.cmtImageErrorText = cmtImageErrorText;
    this.cmtTimeTxt = cmtTimeTxt;
    this.cmtTitleTxt = cmtTitleTxt;
    this.cmtUserImg = cmtUserImg;
    this.divider = divider;
    this.flagComment = flagComment;
    this.guidelineTwo = guidelineTwo;
    this.myCommentContainer = myCommentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit it without adding the view. Adding it separately below means bind always gets the
    // inflated row, not the parent.
    View root = inflater.inflate(R.layout.row_comment_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // one-argument inflate passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips construction and falls through to the throw. Views after the missing one are
    // never checked, so only the first absent id is reported.
    missingId: {
      id = R.id.cmt_comment_img;
      RoundedImageView cmtCommentImg = rootView.findViewById(id);
      if (cmtCommentImg == null) {
        break missingId;
      }

      id = R.id.cmt_comment_txt;
      TextView cmtCommentTxt = rootView.findViewById(id);
      if (cmtCommentTxt == null) {
        break missingId;
      }

      id = R.id.cmt_image_error_text;
      TextView cmtImageErrorText = rootView.findViewById(id);
      if (cmtImageErrorText == null) {
        break missingId;
      }

      id = R.id.cmt_time_txt;
      TextView cmtTimeTxt = rootView.findViewById(id);
      if (cmtTimeTxt == null) {
        break missingId;
      }

      id = R.id.cmt_title_txt;
      TextView cmtTitleTxt = rootView.findViewById(id);
      if (cmtTitleTxt == null) {
        break missingId;
      }

      id = R.id.cmt_user_img;
      RoundedImageView cmtUserImg = rootView.findViewById(id);
      if (cmtUserImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flag_comment;
      ImageButton flagComment = rootView.findViewById(id);
      if (flagComment == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Barrier guidelineTwo = rootView.findViewById(id);
      if (guidelineTwo == null) {
        break missingId;
      }

      // No id is assigned and nothing is looked up here, so this step cannot reach the
      // missing-view path. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout myCommentContainer = (ConstraintLayout) rootView;

      return new RowCommentListBinding((ConstraintLayout) rootView, cmtCommentImg, cmtCommentTxt,
          cmtImageErrorText, cmtTimeTxt, cmtTitleTxt, cmtUserImg, divider, flagComment,
          guidelineTwo, myCommentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
