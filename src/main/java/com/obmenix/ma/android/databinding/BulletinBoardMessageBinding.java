/*
 * Binds a bulletin_board_message view, made of a FrameLayout root, a FrameLayout background inside
 * it and a message TextView. bind finds message_background and message_text by id and takes
 * messageContainer from the root itself.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class BulletinBoardMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageBackground;

  /**
   * Same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView messageText;

  private BulletinBoardMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageBackground, @NonNull FrameLayout messageContainer,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout's own root, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.bulletin_board_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.message_background;
      FrameLayout messageBackground = (FrameLayout) rootView.findViewById(id);
      if (messageBackground == null) {
        break missingId;
      }

      // This step sits between the two lookups but does not change id, which still holds
      // R.id.message_background. If message_text is then missing, id is set to it first, so the
      // reported name stays correct.
      FrameLayout messageContainer = (FrameLayout) rootView;

      id = R.id.message_text;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // messageContainer and the first argument are the same object, cast twice.
      return new BulletinBoardMessageBinding((FrameLayout) rootView, messageBackground,
          messageContainer, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
