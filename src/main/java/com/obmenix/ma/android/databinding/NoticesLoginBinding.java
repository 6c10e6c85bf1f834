/*
 * Binds the notices_login layout, a ScrollView root containing a guideline, a title, a message,
 * and register and sign-in buttons. inflate builds the layout and hands the root to bind. bind
 * looks up the five children in order and throws NullPointerException with the resource name of
 * the first one absent; otherwise it builds the binding. The root is exposed both through
 * getRoot() and as noticesLoggedOutRoot.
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

public final class NoticesLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ScrollView noticesLoggedOutRoot;

  @NonNull
  public final Button onboardingButtonRegister;

  @NonNull
  public final Button onboardingButtonSignIn;

  private NoticesLoginBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
      @NonNull TextView loginMessage, @NonNull TextView loginTitle,
      @NonNull ScrollView noticesLoggedOutRoot, @NonNull Button onboardingButtonRegister,
      @NonNull Button onboardingButtonSignIn) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loginMessage = loginMessage;
    this.loginTitle = loginTitle;
    this.noticesLoggedOutRoot = noticesLoggedOutRoot;
    this.onboardingButtonRegister = onboardingButtonRegister;
    this.onboardingButtonSignIn = onboardingButtonSignIn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the view is then added with
    // addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.notices_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first child that was not
    // found.
    int id;
    missingId: {
      // All five lookups here use this package's R.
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

      // Cast of the root between lookups; a root that is not a ScrollView throws
      // ClassCastException before the two buttons are checked.
      ScrollView noticesLoggedOutRoot = (ScrollView) rootView;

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

      // noticesLoggedOutRoot and rootView are the same object, cast twice.
      return new NoticesLoginBinding((ScrollView) rootView, guideline, loginMessage, loginTitle,
          noticesLoggedOutRoot, onboardingButtonRegister, onboardingButtonSignIn);
    }
    // Reached only by a break; getResourceName converts the stored int ID into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
