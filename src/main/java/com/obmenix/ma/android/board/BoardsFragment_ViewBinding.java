/*
 * Binds the views of a BoardsFragment layout to the fragment's fields and wires five click
 * handlers. The constructor looks up each view in the source view, stores it on the target, and
 * attaches debouncing listeners that call the fragment's handler methods. unbind undoes all of
 * this in reverse: it clears the fragment's fields, removes the listeners and then lets the base
 * binding release its own bindings. unbind may be called only once per binding.
 */
package com.obmenix.ma.android.board;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class BoardsFragment_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * This is set to null by unbind and is used to detect a second unbind.
   */
  private BoardsFragment target;

  /**
   * Each view that has a click listener is kept here so that unbind can remove the listener,
   * including for views that have no field on the fragment.
   */
  private View view7f0900b9;

  private View view7f0900b6;

  private View view7f090267;

  private View view7f090248;

  private View view7f09024e;

  public BoardsFragment_ViewBinding(final BoardsFragment target, View source) {
    // The base class binds the members it owns before this class binds the BoardsFragment views.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.mapBackground = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackground'", FrameLayout.class);
    target.placeAttribution = Utils.findRequiredViewAsType(source, R.id.boards_place_attribution, "field 'placeAttribution'", TextView.class);
    target.bulletinBoardRV = Utils.findRequiredViewAsType(source, R.id.bulletin_board_container, "field 'bulletinBoardRV'", RecyclerView.class);
    target.bulletinBoard = Utils.findRequiredViewAsType(source, R.id.bulletin_board, "field 'bulletinBoard'", ViewGroup.class);
    target.brandingPickerLayout = Utils.findRequiredView(source, R.id.branding_picker_layout, "field 'brandingPickerLayout'");
    target.placeEmptyBrandingStateView = Utils.findRequiredView(source, R.id.board_empty_branding_state, "field 'placeEmptyBrandingStateView'");
    // This view and the onboarding button are looked up with ids from a different R class than the
    // other views.
    target.placeEmptyStateView = Utils.findRequiredView(source, com.obmenix.memphis311.app.R.id.place_empty_state, "field 'placeEmptyStateView'");
    target.brandingPickerRV = Utils.findRequiredViewAsType(source, R.id.branding_picker_container, "field 'brandingPickerRV'", RecyclerView.class);
    // The view is found once and used both as a field and as a click target, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.branding_only_report, "field 'brandingOnlyReport' and method 'onClickReportButton'");
    target.brandingOnlyReport = Utils.castView(view, R.id.branding_only_report, "field 'brandingOnlyReport'", LinearLayout.class);
    view7f0900b9 = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so onClickReportButton does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.branding_only_issues, "field 'brandingOnlyIssues' and method 'onClickBrandingOnlyButton'");
    target.brandingOnlyIssues = Utils.castView(view, R.id.branding_only_issues, "field 'brandingOnlyIssues'", LinearLayout.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrandingOnlyButton();
      }
    });
    target.brandingOnlyIssuesIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_icon, "field 'brandingOnlyIssuesIcon'", ImageView.class);
    target.brandingOnlyIssuesText = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_text, "field 'brandingOnlyIssuesText'", TextView.class);
    target.brandingOnlyReportIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_report_icon, "field 'brandingOnlyReportIcon'", ImageView.class);
    target.brandingOnlyReportText = Utils.findRequiredViewAsType(source, R.id.branding_only_report_text, "field 'brandingOnlyReportText'", TextView.class);
    target.noButtonNoticePanel = Utils.findRequiredViewAsType(source, R.id.no_button_message, "field 'noButtonNoticePanel'", LinearLayout.class);
    target.placeOnboarding = Utils.findRequiredView(source, R.id.place_onboarding, "field 'placeOnboarding'");
    view = Utils.findRequiredView(source, com.obmenix.memphis311.app.R.id.onboarding_button, "field 'onboardingButton' and method 'onClickOnboardingButton'");
    target.onboardingButton = Utils.castView(view, com.obmenix.memphis311.app.R.id.onboarding_button, "field 'onboardingButton'", TextView.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnboardingButton();
      }
    });
    // This view is bound only for its click handler. It has no fragment field, so it is reachable
    // only through view7f090248.
    view = Utils.findRequiredView(source, R.id.no_branding_call_to_action, "method 'onClickEmptyBrandingStateReport'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBrandingStateReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_place_call_to_action, "method 'onClickEmptyStateCityButton'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyStateCityButton();
      }
    });
  }

  @Override
  public void unbind() {
    BoardsFragment target = this.target;
    // A second unbind fails here with an IllegalStateException instead of clearing state a second
    // time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mapBackground = null;
    target.placeAttribution = null;
    target.bulletinBoardRV = null;
    target.bulletinBoard = null;
    target.brandingPickerLayout = null;
    target.placeEmptyBrandingStateView = null;
    target.placeEmptyStateView = null;
    target.brandingPickerRV = null;
    target.brandingOnlyReport = null;
    target.brandingOnlyIssues = null;
    target.brandingOnlyIssuesIcon = null;
    target.brandingOnlyIssuesText = null;
    target.brandingOnlyReportIcon = null;
    target.brandingOnlyReportText = null;
    target.noButtonNoticePanel = null;
    target.placeOnboarding = null;
    target.onboardingButton = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment,
    // so the views no longer keep it alive.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;

    // The base class clears its own bindings last, after all of this class's fields are cleared.
    super.unbind();
  }
}
