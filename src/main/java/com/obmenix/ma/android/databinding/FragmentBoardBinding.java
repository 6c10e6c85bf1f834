/*
 * Binds the fragment_board layout, whose root is a RelativeLayout, to typed fields: a text view, a
 * frame layout and five included layouts, each wrapped in its own binding. bind checks the ids in
 * a fixed order and calls each included layout's bind as soon as that layout's view is found. Any
 * exception from such a nested bind therefore propagates before the later ids here are checked.
 * The inflate overloads only create the view tree and defer to bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made by passing the view found at board_empty_branding_state to that binding's
   * own bind.
   */
  @NonNull
  public final BoardEmptyBrandingStateBinding boardEmptyBrandingState;

  @NonNull
  public final TextView boardsPlaceAttribution;

  @NonNull
  public final BrandingPickerLayoutBinding brandingPickerLayout;

  /**
   * Nested binding built from the view with id bulletin_board, in the same way as the other
   * included layouts.
   */
  @NonNull
  public final BulletinBoardBinding bulletinBoard;

  @NonNull
  public final FrameLayout mapBackground;

  @NonNull
  public final PlaceNoLatlngLayoutBinding placeEmptyState;

  @NonNull
  public final OnboardingLayoutPlaceBinding placeOnboarding;

  private FragmentBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull BoardEmptyBrandingStateBinding boardEmptyBrandingState,
      @NonNull TextView boardsPlaceAttribution,
      @NonNull BrandingPickerLayoutBinding brandingPickerLayout,
      @NonNull BulletinBoardBinding bulletinBoard, @NonNull FrameLayout mapBackground,
      @NonNull PlaceNoLatlngLayoutBinding placeEmptyState,
      @NonNull OnboardingLayoutPlaceBinding placeOnboarding) {
    this.rootView = rootView;
    this.boardEmptyBrandingState = boardEmptyBrandingState;
    this.boardsPlaceAttribution = boardsPlaceAttribution;
    this.brandingPickerLayout = brandingPickerLayout;
    this.bulletinBoard = bulletinBoard;
    this.mapBackground = mapBackground;
    this.placeEmptyState = placeEmptyState;
    this.placeOnboarding = placeOnboarding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional attach is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, and a failed lookup breaks out of this block
    // with id still naming that view. If bulletin_board is the first absent view in this order,
    // the three earlier checks pass and the exception below reports the bulletin_board resource
    // name.
    missingId: {
      id = R.id.board_empty_branding_state;
      View boardEmptyBrandingState = rootView.findViewById(R.id.board_empty_branding_state);
      if (boardEmptyBrandingState == null) {
        break missingId;
      }
      // The nested bind runs right away, before boards_place_attribution and the later ids are
      // looked up.
      BoardEmptyBrandingStateBinding binding_boardEmptyBrandingState = BoardEmptyBrandingStateBinding.bind(boardEmptyBrandingState);

      id = R.id.boards_place_attribution;
      TextView boardsPlaceAttribution = rootView.findViewById(R.id.boards_place_attribution);
      if (boardsPlaceAttribution == null) {
        break missingId;
      }

      id = R.id.branding_picker_layout;
      View brandingPickerLayout = rootView.findViewById(R.id.branding_picker_layout);
      if (brandingPickerLayout == null) {
        break missingId;
      }
      BrandingPickerLayoutBinding binding_brandingPickerLayout = BrandingPickerLayoutBinding.bind(brandingPickerLayout);

      id = R.id.bulletin_board;
      View bulletinBoard = rootView.findViewById(R.id.bulletin_board);
      if (bulletinBoard == null) {
        break missingId;
      }
      BulletinBoardBinding binding_bulletinBoard = BulletinBoardBinding.bind(bulletinBoard);

      id = R.id.map_background;
      // findViewById's generic result is cast on assignment, so a view with this id that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout mapBackground = rootView.findViewById(R.id.map_background);
      if (mapBackground == null) {
        break missingId;
      }

      // This id comes from the com.obmenix.memphis311.app R class and not the local one, so
      // the layout must use that exact id.
      id = com.obmenix.memphis311.app.R.id.place_empty_state;
      View placeEmptyState = rootView.findViewById(com.obmenix.memphis311.app.R.id.place_empty_state);
      if (placeEmptyState == null) {
        break missingId;
      }
      PlaceNoLatlngLayoutBinding binding_placeEmptyState = PlaceNoLatlngLayoutBinding.bind(placeEmptyState);

      id = R.id.place_onboarding;
      View placeOnboarding = rootView.findViewById(R.id.place_onboarding);
      if (placeOnboarding == null) {
        break missingId;
      }
      OnboardingLayoutPlaceBinding binding_placeOnboarding = OnboardingLayoutPlaceBinding.bind(placeOnboarding);

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentBoardBinding((RelativeLayout) rootView, binding_boardEmptyBrandingState,
          boardsPlaceAttribution, binding_brandingPickerLayout, binding_bulletinBoard, mapBackground,
          binding_placeEmptyState, binding_placeOnboarding);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed step into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
