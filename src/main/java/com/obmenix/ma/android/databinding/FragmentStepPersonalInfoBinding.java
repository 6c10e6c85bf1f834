/*
 * Gives typed access to the views of the personal-info step layout, whose root is a ScrollView.
 * These include guest, sign-in, sign-up and authenticated submit buttons, show and hide
 * display-name buttons, signed-in and signed-out texts, a disclosure text inside a bubble layout
 * from an imported library, and ConstraintLayout Group and Barrier helpers. Inflation hands the
 * root to bind, which looks up fifteen children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Only when all are found does it build the
 * binding.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.daasuu.bl.BubbleLayout;
import com.obmenix.ma.android.R;

public final class FragmentStepPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button asGuestButton;

  @NonNull
  public final Group authenticatedGroup;

  @NonNull
  public final Barrier authenticatedOptions;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView disclosure;

  @NonNull
  public final BubbleLayout disclosureLayout;

  @NonNull
  public final TextView guestReportingDetails;

  @NonNull
  public final Button hideDisplayName;

  @NonNull
  public final LinearLayout noUserState;

  @NonNull
  public final TextView orSeparator;

  @NonNull
  public final Button showDisplayName;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signedIn;

  @NonNull
  public final TextView signedOut;

  @NonNull
  public final Button signinButton;

  @NonNull
  public final Button submitAuthenticated;

  /**
   * Six parameters are Buttons and five are TextViews, so arguments are matched by position only;
   * swapping two of the same type in the call in bind compiles but binds the wrong views.
   */
  private FragmentStepPersonalInfoBinding(@NonNull ScrollView rootView, @NonNull Button asGuestButton,
      @NonNull Group authenticatedGroup, @NonNull Barrier authenticatedOptions,
      @NonNull ScrollView content, @NonNull TextView disclosure,
      @NonNull BubbleLayout disclosureLayout, @NonNull TextView guestReportingDetails,
      @NonNull Button hideDisplayName, @NonNull LinearLayout noUserState,
      @NonNull TextView orSeparator, @NonNull Button showDisplayName,
      @NonNull Button signUpButton, @NonNull TextView signedIn, @NonNull TextView signedOut,
      @NonNull Button signinButton, @NonNull Button submitAuthenticated) {
    this.rootView = rootView;
    this.asGuestButton = asGuestButton;
    this.authenticatedGroup = authenticatedGroup;
    this.authenticatedOptions = authenticatedOptions;
    this.content = content;
    this.disclosure = disclosure;
    this.disclosureLayout = disclosureLayout;
    this.guestReportingDetails = guestReportingDetails;
    this.hideDisplayName = hideDisplayName;
    this.noUserState = noUserState;
    this.orSeparator = orSeparator;
    this.showDisplayName = showDisplayName;
    this.signUpButton = signUpButton;
    this.signedIn = signedIn;
    this.signedOut = signedOut;
    this.signinButton = signinButton;
    this.submitAuthenticated = submitAuthenticated;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, since an attached inflate returns the parent rather
    // than this root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each missing view breaks here to the throw below; for example, if only signed_out is absent,
    // the first twelve lookups succeed, id holds R.id.signed_out, and signinButton and
    // submitAuthenticated are never searched.
    missingId: {
      id = com.obmenix.memphis311.app.R.id.asGuestButton;
      Button asGuestButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.asGuestButton);
      if (asGuestButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.authenticated_group;
      Group authenticatedGroup = rootView.findViewById(com.obmenix.memphis311.app.R.id.authenticated_group);
      if (authenticatedGroup == null) {
        break missingId;
      }

      // This ID and the one for signed_out come from this package's R class, while the rest use
      // the fully qualified R class; each constant must equal the ID the inflated layout assigns,
      // or the lookup returns null and bind throws.
      id = R.id.authenticatedOptions;
      Barrier authenticatedOptions = rootView.findViewById(R.id.authenticatedOptions);
      if (authenticatedOptions == null) {
        break missingId;
      }

      // Cast only after the first three lookups, so a missing button, group or barrier is reported
      // by ID before a non-ScrollView root could raise ClassCastException.
      ScrollView content = (ScrollView) rootView;

      id = com.obmenix.memphis311.app.R.id.disclosure;
      TextView disclosure = rootView.findViewById(com.obmenix.memphis311.app.R.id.disclosure);
      if (disclosure == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.disclosure_layout;
      BubbleLayout disclosureLayout = rootView.findViewById(com.obmenix.memphis311.app.R.id.disclosure_layout);
      if (disclosureLayout == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.guestReportingDetails;
      TextView guestReportingDetails = rootView.findViewById(com.obmenix.memphis311.app.R.id.guestReportingDetails);
      if (guestReportingDetails == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.hide_display_name;
      Button hideDisplayName = rootView.findViewById(com.obmenix.memphis311.app.R.id.hide_display_name);
      if (hideDisplayName == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.noUserState;
      LinearLayout noUserState = rootView.findViewById(com.obmenix.memphis311.app.R.id.noUserState);
      if (noUserState == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.orSeparator;
      TextView orSeparator = rootView.findViewById(com.obmenix.memphis311.app.R.id.orSeparator);
      if (orSeparator == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.show_display_name;
      Button showDisplayName = rootView.findViewById(com.obmenix.memphis311.app.R.id.show_display_name);
      if (showDisplayName == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.signUpButton;
      Button signUpButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.signUpButton);
      if (signUpButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.signed_in;
      TextView signedIn = rootView.findViewById(com.obmenix.memphis311.app.R.id.signed_in);
      if (signedIn == null) {
        break missingId;
      }

      id = R.id.signed_out;
      TextView signedOut = rootView.findViewById(R.id.signed_out);
      if (signedOut == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.signinButton;
      Button signinButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.signinButton);
      if (signinButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.submit_authenticated;
      Button submitAuthenticated = rootView.findViewById(com.obmenix.memphis311.app.R.id.submit_authenticated);
      if (submitAuthenticated == null) {
        break missingId;
      }

      // The root is cast again here, so content and rootView end up as the same object.
      return new FragmentStepPersonalInfoBinding((ScrollView) rootView, asGuestButton,
          authenticatedGroup, authenticatedOptions, content, disclosure, disclosureLayout,
          guestReportingDetails, hideDisplayName, noUserState, orSeparator, showDisplayName,
          signUpButton, signedIn, signedOut, signinButton, submitAuthenticated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
