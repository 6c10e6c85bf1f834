/*
 * Binds the fragment_canned_message layout, a ScrollView root holding a single LinearLayout found
 * by the list_container id. inflate builds the tree and bind checks that one child, throwing a
 * NullPointerException that names the id if it is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentCannedMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Container inside the scroll view, looked up once in bind and kept for direct use.
   */
  @NonNull
  public final LinearLayout listContainer;

  private FragmentCannedMessageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCannedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCannedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_canned_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCannedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_container;
      LinearLayout listContainer = rootView.findViewById(R.id.list_container);
      if (listContainer == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentCannedMessageBinding((ScrollView) rootView, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
