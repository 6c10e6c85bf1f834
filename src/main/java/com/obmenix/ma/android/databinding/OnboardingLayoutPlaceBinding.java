/*
 * Wraps an inflated onboarding layout and gives callers typed references to its animation, text
 * and button views. Both inflate methods and any direct caller end in bind, which looks each view
 * up by id on the root and builds an immutable holder. Only the button must be found, so a layout
 * without the other views still binds and leaves those fields null.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obmenix.ma.android.R;

public final class OnboardingLayoutPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LottieAnimationView animationView;

  @Nullable
  public final TextView description;

  @NonNull
  public final Button onboardingButton;

  @Nullable
  public final TextView onboardingDescription;

  @Nullable
  public final TextView onboardingTitle;

  @Nullable
  public final TextView title;

  private OnboardingLayoutPlaceBinding(@NonNull ConstraintLayout rootView,
      @Nullable LottieAnimationView animationView, @Nullable TextView description,
      @NonNull Button onboardingButton, @Nullable TextView onboardingDescription,
      @Nullable TextView onboardingTitle, @Nullable TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.description = description;
    this.onboardingButton = onboardingButton;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root's layout params are resolved
    // against it; attaching happens by hand below.
    View root = inflater.inflate(R.layout.onboarding_layout_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutPlaceBinding bind(@NonNull View rootView) {
    // Only the onboarding button is required; the other views may be absent.
    int id;
    // id always holds the id of the latest lookup, so a break out of this labeled block lets the
    // code after it name the missing view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);

      id = R.id.description;
      TextView description = rootView.findViewById(id);

      id = R.id.onboarding_button;
      Button onboardingButton = rootView.findViewById(id);
      if (onboardingButton == null) {
        break missingId;
      }

      id = R.id.onboarding_description;
      TextView onboardingDescription = rootView.findViewById(id);

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);

      id = R.id.title;
      TextView title = rootView.findViewById(id);

      return new OnboardingLayoutPlaceBinding((ConstraintLayout) rootView, animationView,
          description, onboardingButton, onboardingDescription, onboardingTitle, title);
    }
    // Reached only through the single break above, so id is R.id.onboarding_button here and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
