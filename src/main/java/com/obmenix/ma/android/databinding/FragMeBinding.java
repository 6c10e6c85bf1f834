/*
 * Binds the views of the frag_me layout, rooted at a CoordinatorLayout, including a nested binding
 * for the included profile_onboarding section. inflate creates the tree and passes its root to
 * bind. bind checks each required id in order, builds a ProfileLoginBinding from the view found
 * under profile_onboarding, and then calls the private constructor. Any missing id ends bind with
 * a NullPointerException naming that id, so callers get either all fields set or no binding.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class FragMeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomDivider;

  @NonNull
  public final TextView currentMembership;

  @NonNull
  public final ImageView currentMembershipChevron;

  @NonNull
  public final FrameLayout currentMembershipContainer;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * drawing content of its own. bind still requires it like any other view.
   */
  @NonNull
  public final Group currentMembershipGroup;

  @NonNull
  public final TextView currentMembershipTitle;

  @NonNull
  public final ConstraintLayout meHeader;

  @NonNull
  public final RoundedImageView meIconUser;

  @NonNull
  public final StyledTextView meNameText;

  @NonNull
  public final ViewPager meStatsViewpager;

  @NonNull
  public final TabLayout meTabLayout;

  @NonNull
  public final TextView meUserEmail;

  /**
   * A nested binding rather than a View, so the included section's widgets are reached through its
   * fields, and its root through profileOnboarding.getRoot().
   */
  @NonNull
  public final ProfileLoginBinding profileOnboarding;

  @NonNull
  public final FrameLayout topDivider;

  /**
   * Parameters arrive in the order bind passes them. profileOnboarding here is the nested binding
   * built in bind, not the raw view found by id.
   */
  private FragMeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomDivider,
      @NonNull TextView currentMembership, @NonNull ImageView currentMembershipChevron,
      @NonNull FrameLayout currentMembershipContainer, @NonNull Group currentMembershipGroup,
      @NonNull TextView currentMembershipTitle, @NonNull ConstraintLayout meHeader,
      @NonNull RoundedImageView meIconUser, @NonNull StyledTextView meNameText,
      @NonNull ViewPager meStatsViewpager, @NonNull TabLayout meTabLayout,
      @NonNull TextView meUserEmail, @NonNull ProfileLoginBinding profileOnboarding,
      @NonNull FrameLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.currentMembership = currentMembership;
    this.currentMembershipChevron = currentMembershipChevron;
    this.currentMembershipContainer = currentMembershipContainer;
    this.currentMembershipGroup = currentMembershipGroup;
    this.currentMembershipTitle = currentMembershipTitle;
    this.meHeader = meHeader;
    this.meIconUser = meIconUser;
    this.meNameText = meNameText;
    this.meStatsViewpager = meStatsViewpager;
    this.meTabLayout = meTabLayout;
    this.meUserEmail = meUserEmail;
    this.profileOnboarding = profileOnboarding;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so this returns the layout root, which bind needs, instead of the
    // parent. addView below then attaches it only when asked, and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.frag_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed view. For example,
    // if me_tab_layout is missing, id equals R.id.me_tab_layout at the break, and me_user_email,
    // profile_onboarding and top_divider are never looked up.
    missingId: {
      id = R.id.bottom_divider;
      FrameLayout bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.current_membership;
      TextView currentMembership = rootView.findViewById(id);
      if (currentMembership == null) {
        break missingId;
      }

      id = R.id.current_membership_chevron;
      ImageView currentMembershipChevron = rootView.findViewById(id);
      if (currentMembershipChevron == null) {
        break missingId;
      }

      id = R.id.current_membership_container;
      FrameLayout currentMembershipContainer = rootView.findViewById(id);
      if (currentMembershipContainer == null) {
        break missingId;
      }

      id = R.id.current_membership_group;
      Group currentMembershipGroup = rootView.findViewById(id);
      if (currentMembershipGroup == null) {
        break missingId;
      }

      id = R.id.current_membership_title;
      TextView currentMembershipTitle = rootView.findViewById(id);
      if (currentMembershipTitle == null) {
        break missingId;
      }

      id = R.id.me_header;
      ConstraintLayout meHeader = rootView.findViewById(id);
      if (meHeader == null) {
        break missingId;
      }

      id = R.id.me_icon_user;
      RoundedImageView meIconUser = rootView.findViewById(id);
      if (meIconUser == null) {
        break missingId;
      }

      id = R.id.me_name_text;
      StyledTextView meNameText = rootView.findViewById(id);
      if (meNameText == null) {
        break missingId;
      }

      id = R.id.me_stats_viewpager;
      ViewPager meStatsViewpager = rootView.findViewById(id);
      if (meStatsViewpager == null) {
        break missingId;
      }

      id = R.id.me_tab_layout;
      TabLayout meTabLayout = rootView.findViewById(id);
      if (meTabLayout == null) {
        break missingId;
      }

      id = R.id.me_user_email;
      TextView meUserEmail = rootView.findViewById(id);
      if (meUserEmail == null) {
        break missingId;
      }

      id = R.id.profile_onboarding;
      // Looked up as a plain View because the included layout is bound separately. The null check
      // here only covers the include's own id being absent.
      View profileOnboarding = rootView.findViewById(id);
      if (profileOnboarding == null) {
        break missingId;
      }
      // Binds the included layout's own children under the view just found. This call runs before
      // top_divider is looked up, so an exception thrown from it leaves top_divider unchecked.
      ProfileLoginBinding binding_profileOnboarding = ProfileLoginBinding.bind(profileOnboarding);

      id = R.id.top_divider;
      FrameLayout topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // The CoordinatorLayout cast on rootView happens only after every lookup succeeded. The
      // nested binding, not the raw view, is passed where the constructor expects
      // ProfileLoginBinding.
      return new FragMeBinding((CoordinatorLayout) rootView, bottomDivider, currentMembership,
          currentMembershipChevron, currentMembershipContainer, currentMembershipGroup,
          currentMembershipTitle, meHeader, meIconUser, meNameText, meStatsViewpager, meTabLayout,
          meUserEmail, binding_profileOnboarding, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
