/*
 * Looks up the message holder's container, background and text views in the source view on
 * construction, and sets them to null when unbind is called once.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class PlaceAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.MessageViewHolder target;

  public PlaceAdapter$MessageViewHolder_ViewBinding(PlaceAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView does no cast, so the container and background only need to exist under
    // their ids; only the text view must be a TextView.
    target.messageContainer = Utils.findRequiredView(source, R.id.message_container, "field 'messageContainer'");
    target.messageBackground = Utils.findRequiredView(source, R.id.message_background, "field 'messageBackground'");
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what lets the check above reject a repeated unbind.
    this.target = null;

    target.messageContainer = null;
    target.messageBackground = null;
    target.messageText = null;
  }
}
