/*
 * Holds direct references to the views of one membership picker row: a LinearLayout root with a
 * check ImageView and a title TextView. Both inflate overloads load the row layout and pass its
 * root to bind. bind finds the two children by ID and returns a new instance, so every instance
 * comes from bind. bind also accepts a view inflated elsewhere, as long as it contains both IDs.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class MembershipPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView membershipListItemChecked;

  @NonNull
  public final TextView membershipListItemTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already found both children.
   */
  private MembershipPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView membershipListItemChecked, @NonNull TextView membershipListItemTitle) {
    this.rootView = rootView;
    this.membershipListItemChecked = membershipListItemChecked;
    this.membershipListItemTitle = membershipListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the parent only supplies layout parameters;
    // attaching happens below, so the inflated row itself is what bind receives.
    View root = inflater.inflate(R.layout.membership_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipPickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.membershipListItemChecked;
      ImageView membershipListItemChecked = rootView.findViewById(id);
      if (membershipListItemChecked == null) {
        break missingId;
      }

      id = R.id.membershipListItemTitle;
      TextView membershipListItemTitle = rootView.findViewById(id);
      if (membershipListItemTitle == null) {
        break missingId;
      }

      return new MembershipPickerItemBinding((LinearLayout) rootView, membershipListItemChecked,
          membershipListItemTitle);
    }
    // Resolves the numeric ID to its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
