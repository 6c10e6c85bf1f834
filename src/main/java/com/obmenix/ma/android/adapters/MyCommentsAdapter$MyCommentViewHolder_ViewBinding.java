/*
 * Binds the username, text, date and attachment views of a comment row and wires clicks on the row
 * container to the holder's onMyCommentClicked. The container view is kept so unbind can detach
 * its listener; unbind nulls all of these and can run only once.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class MyCommentsAdapter$MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentsAdapter.MyCommentViewHolder target;

  private View myCommentContainerView;

  public MyCommentsAdapter$MyCommentViewHolder_ViewBinding(
      final MyCommentsAdapter.MyCommentViewHolder target, View source) {
    this.target = target;

    target.commentUserNameTV = Utils.findRequiredViewAsType(source, R.id.my_comment_username, "field 'commentUserNameTV'", TextView.class);
    target.commentTextTV = Utils.findRequiredViewAsType(source, R.id.my_comment_text, "field 'commentTextTV'", TextView.class);
    target.commentDateTV = Utils.findRequiredViewAsType(source, R.id.my_comment_date, "field 'commentDateTV'", TextView.class);
    target.commentAttachmentIV = Utils.findRequiredViewAsType(source, R.id.my_comment_attachments, "field 'commentAttachmentIV'", ImageView.class);
    View view;
    // The container is looked up only to attach the click handler; it is not stored on the target.
    view = Utils.findRequiredView(source, R.id.my_comment_container, "method 'onMyCommentClicked'");
    myCommentContainerView = view;
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap calls
    // onMyCommentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyCommentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentsAdapter.MyCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserNameTV = null;
    target.commentTextTV = null;
    target.commentDateTV = null;
    target.commentAttachmentIV = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    myCommentContainerView.setOnClickListener(null);
    myCommentContainerView = null;
  }
}
