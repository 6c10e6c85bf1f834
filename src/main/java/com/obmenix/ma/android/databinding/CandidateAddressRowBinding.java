/*
 * Binds a candidate_address_row view, a LinearLayout root with a single TextView for an address
 * name that is looked up by the id addressName.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class CandidateAddressRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  /**
   * Private, so bind is the only caller and always passes a TextView it has found.
   */
  private CandidateAddressRowBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName) {
    this.rootView = rootView;
    this.addressName = addressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CandidateAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandidateAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row detached until the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.candidate_address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandidateAddressRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.addressName;
      TextView addressName = (TextView) rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      // Only one lookup guards this line, so the binding is returned as soon as addressName is
      // found. The cast throws ClassCastException if the root is not a LinearLayout.
      return new CandidateAddressRowBinding((LinearLayout) rootView, addressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
