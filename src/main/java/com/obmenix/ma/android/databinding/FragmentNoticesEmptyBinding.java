/*
 * Binds fragment_notices_empty, a ConstraintLayout root with an image and two text views. bind
 * looks up those three children in order and exposes the root a second time as
 * noticesEmptyListRoot. It stops with a NullPointerException naming the first id it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentNoticesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object that getRoot returns, because bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout noticesEmptyListRoot;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final TextView onboardingTitle;

  private FragmentNoticesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout noticesEmptyListRoot,
      @NonNull TextView onboardingDescription, @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.noticesEmptyListRoot = noticesEmptyListRoot;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_notices_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If onboarding_title is the only missing view, the first two checks pass and id is set to
    // onboarding_title. The lookup then returns null, and the break leaves that id for the message
    // below.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast runs after imageView2 is found and before the text views are checked, so a root
      // of another type throws ClassCastException here.
      ConstraintLayout noticesEmptyListRoot = (ConstraintLayout) rootView;

      id = R.id.onboarding_description;
      TextView onboardingDescription = rootView.findViewById(R.id.onboarding_description);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(R.id.onboarding_title);
      if (onboardingTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast again for the private field, so both root
      // references point to the same view.
      return new FragmentNoticesEmptyBinding((ConstraintLayout) rootView, imageView2,
          noticesEmptyListRoot, onboardingDescription, onboardingTitle);
    }
    // Reached only by a break; getResourceName converts the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
