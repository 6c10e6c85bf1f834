/*
 * Binds one bulletin_board_list_item row, a LinearLayout root containing a button icon and a
 * button text. inflate builds the row from its layout and passes it to bind. bind finds btn_icon
 * and then btn_text, and uses the root itself as mobileBtnContainer.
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

public final class BulletinBoardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  /**
   * Alias of rootView, so both fields point to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mobileBtnContainer;

  private BulletinBoardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnIcon,
      @NonNull TextView btnText, @NonNull LinearLayout mobileBtnContainer) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
    this.mobileBtnContainer = mobileBtnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is only added to parent when attachToParent is true. With
    // false, adding it is left to the caller.
    View root = inflater.inflate(R.layout.bulletin_board_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_icon;
      ImageView btnIcon = (ImageView) rootView.findViewById(id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = (TextView) rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      // Assigned after both lookups, so by this point the tree is known to hold both children. The
      // cast fails with ClassCastException if the root is of another class.
      LinearLayout mobileBtnContainer = (LinearLayout) rootView;

      return new BulletinBoardListItemBinding((LinearLayout) rootView, btnIcon, btnText,
          mobileBtnContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
