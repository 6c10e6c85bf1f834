/*
 * Binds a login prompt layout under a ScrollView root: a guideline, a title, a message, and
 * register and sign-in buttons. bind looks up the five views in order, stops at the first absent
 * one and throws with its resource name; otherwise it builds the holder. The root is exposed
 * twice, as getRoot() and as profileOnboardingContainer.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ProfileLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button onboardingButtonRegister;

  @NonNull
  public final Button onboardingButtonSignIn;

  /**
   * The same ScrollView as rootView, not a separate child; see the cast at the end of bind.
   */
  @NonNull
  public final ScrollView profileOnboardingContainer;

  private ProfileLoginBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
      @NonNull TextView loginMessage, @NonNull TextView loginTitle,
      @NonNull Button onboardingButtonRegister, @NonNull Button onboardingButtonSignIn,
      @NonNull ScrollView profileOnboardingContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loginMessage = loginMessage;
    this.loginTitle = loginTitle;
    this.onboardingButtonRegister = onboardingButtonRegister;
    this.onboardingButtonSignIn = onboardingButtonSignIn;
    this.profileOnboardingContainer = profileOnboardingContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_login, parent, false);
    // Inflation above never attaches, so this branch is the only place the root is added. A caller
    // that also adds it would hit the platform's IllegalStateException for a view that already has
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is looked up like the visible views, so a layout without this id fails to
      // bind even though a Guideline draws nothing.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.login_message;
      TextView loginMessage = rootView.findViewById(id);
      if (loginMessage == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_button_register;
      Button onboardingButtonRegister = rootView.findViewById(id);
      if (onboardingButtonRegister == null) {
        break missingId;
      }

      id = R.id.onboarding_button_sign_in;
      Button onboardingButtonSignIn = rootView.findViewById(id);
      if (onboardingButtonSignIn == null) {
        break missingId;
      }

      // Not a lookup: the root is reused here. id still holds onboarding_button_sign_in, but no
      // check follows, so no break can happen at this step.
      ScrollView profileOnboardingContainer = (ScrollView) rootView;

      return new ProfileLoginBinding((ScrollView) rootView, guideline, loginMessage, loginTitle,
          onboardingButtonRegister, onboardingButtonSignIn, profileOnboardingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
