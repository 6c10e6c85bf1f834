/*
 * Binds onboarding_layout_issues, a ConstraintLayout root in which only the onboarding button is
 * required. inflate creates the layout and passes its root to bind. bind stores any of the other
 * five views that is absent as null, so callers must null-check those fields. It throws
 * NullPointerException only when the button cannot be found.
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

public final class OnboardingLayoutIssuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LottieAnimationView animationView;

  @Nullable
  public final TextView description;

  @NonNull
  public final Button onboardingButton;

  @Nullable
  public final TextView textView2;

  @Nullable
  public final TextView textView3;

  @Nullable
  public final TextView title;

  private OnboardingLayoutIssuesBinding(@NonNull ConstraintLayout rootView,
      @Nullable LottieAnimationView animationView, @Nullable TextView description,
      @NonNull Button onboardingButton, @Nullable TextView textView2, @Nullable TextView textView3,
      @Nullable TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.description = description;
    this.onboardingButton = onboardingButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only on request; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.onboarding_layout_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutIssuesBinding bind(@NonNull View rootView) {
    // Only the onboarding button is required; the other views may be absent in some layouts.
    int id;
    missingId: {
      // The optional lookups pass the ID straight to findViewById and never assign id, so a null
      // result is simply stored.
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);

      TextView description = rootView.findViewById(R.id.description);

      // This is the only assignment to id, so the error path can only ever report
      // onboarding_button.
      id = com.obmenix.memphis311.app.R.id.onboarding_button;
      Button onboardingButton = rootView.findViewById(id);
      if (onboardingButton == null) {
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);

      TextView textView3 = rootView.findViewById(R.id.textView3);

      TextView title = rootView.findViewById(R.id.title);

      // Casts the root to ConstraintLayout, which throws ClassCastException for a root of any
      // other type.
      return new OnboardingLayoutIssuesBinding((ConstraintLayout) rootView, animationView,
          description, onboardingButton, textView2, textView3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
