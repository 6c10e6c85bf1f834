package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

/**
 * Binding for next_step_button: the layout is a single Button, which is also its root.
 */
public final class NextStepButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private NextStepButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.next_step_button, parent, false);
    if (attachToParent) {
      // Appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextStepButtonBinding bind(@NonNull View rootView) {
    // There are no child views to look up; a null root fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to stay a Button.
    return new NextStepButtonBinding((Button) rootView);
  }
}
