/*
 * Binds the frag_help layout, whose root must be a ScrollView, to four required children: two
 * LogoTextViews, a LinearLayout and a TextView. Both inflate overloads end in bind, which checks
 * the four ids in constructor order and throws a NullPointerException naming the first that is
 * missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.LogoTextView;

public final class FragHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LogoTextView appTitle;

  @NonNull
  public final LogoTextView dashBgTxt;

  @NonNull
  public final LinearLayout helpContainer;

  @NonNull
  public final TextView helpTextContainer;

  private FragHelpBinding(@NonNull ScrollView rootView, @NonNull LogoTextView appTitle,
      @NonNull LogoTextView dashBgTxt, @NonNull LinearLayout helpContainer,
      @NonNull TextView helpTextContainer) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.dashBgTxt = dashBgTxt;
    this.helpContainer = helpContainer;
    this.helpTextContainer = helpTextContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the parent, when given, only informs layout parameters, and
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under this id that is not a LogoTextView throws ClassCastException on
      // assignment rather than reaching the missing-view path.
      id = R.id.app_title;
      LogoTextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.dash_bg_txt;
      LogoTextView dashBgTxt = rootView.findViewById(id);
      if (dashBgTxt == null) {
        break missingId;
      }

      id = R.id.help_container;
      LinearLayout helpContainer = rootView.findViewById(id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.help_text_container;
      TextView helpTextContainer = rootView.findViewById(id);
      if (helpTextContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens after all four lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new FragHelpBinding((ScrollView) rootView, appTitle, dashBgTxt, helpContainer,
          helpTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
