/*
 * Looks up the notices layout's views inside a source view, assigns them to the fragment's fields,
 * and wires the sign-in and register buttons to the fragment's handlers. The constructor binds
 * after the base class has bound its views. unbind reverses this: it clears the fields, detaches
 * both listeners, then lets the base class unbind.
 */
package com.obmenix.ma.android.notices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

/**
 * Binds the notices layout (the signed-out prompt, the list and its empty state) and the two
 * prompt buttons to the fragment.
 */
public class NoticesFragment_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Set until unbind. Null afterwards marks the binding as cleared.
   */
  private NoticesFragment target;

  /**
   * Kept only so unbind can detach the sign-in button's listener. view7f090269 does the same for
   * the register button.
   */
  private View view7f090268;

  private View view7f090269;

  public NoticesFragment_ViewBinding(final NoticesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text names the
    // field in that error.
    target.loadedItemsEmpty = Utils.findRequiredView(source, R.id.notices_empty_list_root, "field 'loadedItemsEmpty'");
    target.loadedItemsRoot = Utils.findRequiredView(source, R.id.notices_loaded_items_root, "field 'loadedItemsRoot'");
    target.loggedOutRoot = Utils.findRequiredView(source, R.id.notices_logged_out_root, "field 'loggedOutRoot'");
    target.loggedInRoot = Utils.findRequiredView(source, R.id.notices_logged_in_root, "field 'loggedInRoot'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notices_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notices_recyclerview_swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.onboarding_button_sign_in, "method 'onClickOnboardingLoginButton'");
    view7f090268 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnboardingLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_button_register, "method 'onClickOnboardingRegisterButton'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnboardingRegisterButton();
      }
    });
  }

  @Override
  public void unbind() {
    NoticesFragment target = this.target;
    // A second unbind throws instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadedItemsEmpty = null;
    target.loadedItemsRoot = null;
    target.loggedOutRoot = null;
    target.loggedInRoot = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the listeners stops the buttons from holding the fragment after unbinding.
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;

    // The base class unbinds last, the reverse of the constructor, which called super first.
    super.unbind();
  }
}
