/*
 * Binds the row_my_comment layout, exposing its attachments image, date, text and username views
 * plus the row container. Rows come from inflate, which builds them and hands them to bind, or
 * from a direct bind call on an existing root. bind fills each field by id lookup and throws on
 * the first missing id, except the container, which is the root itself.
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

public final class RowMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myCommentAttachments;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the cast root to this
   * field and does not look it up by id.
   */
  @NonNull
  public final LinearLayout myCommentContainer;

  @NonNull
  public final TextView myCommentDate;

  @NonNull
  public final TextView myCommentText;

  @NonNull
  public final TextView myCommentUsername;

  private RowMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCommentAttachments, @NonNull LinearLayout myCommentContainer,
      @NonNull TextView myCommentDate, @NonNull TextView myCommentText,
      @NonNull TextView myCommentUsername) {
    this.rootView = rootView;
    this.myCommentAttachments = myCommentAttachments;
    this.myCommentContainer = myCommentContainer;
    this.myCommentDate = myCommentDate;
    this.myCommentText = myCommentText;
    this.myCommentUsername = myCommentUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_my_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // null-parent overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: attachments, then date, text and username. The first null breaks
    // out with its id, and the lines after the block throw a NullPointerException naming that
    // resource.
    missingId: {
      id = R.id.my_comment_attachments;
      ImageView myCommentAttachments = rootView.findViewById(id);
      if (myCommentAttachments == null) {
        break missingId;
      }

      // Cast between lookups without changing id. If the root is not a LinearLayout, this throws
      // ClassCastException before date, text and username are checked.
      LinearLayout myCommentContainer = (LinearLayout) rootView;

      id = R.id.my_comment_date;
      TextView myCommentDate = rootView.findViewById(id);
      if (myCommentDate == null) {
        break missingId;
      }

      id = R.id.my_comment_text;
      TextView myCommentText = rootView.findViewById(id);
      if (myCommentText == null) {
        break missingId;
      }

      id = R.id.my_comment_username;
      TextView myCommentUsername = rootView.findViewById(id);
      if (myCommentUsername == null) {
        break missingId;
      }

      return new RowMyCommentBinding((LinearLayout) rootView, myCommentAttachments,
          myCommentContainer, myCommentDate, myCommentText, myCommentUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
