/*
 * Wraps an inflated notices list layout whose root is a FrameLayout, giving typed access to its
 * RecyclerView and SwipeRefreshLayout. Both inflate methods inflate the layout resource and hand
 * the root to bind. bind looks each child up by id and builds the instance through the private
 * constructor, so the public fields are set once and are final. If a child id is absent, bind
 * throws a NullPointerException naming that id instead of returning a partly filled object.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentNoticesLoadedItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout noticesLoadedItemsRoot;

  @NonNull
  public final RecyclerView noticesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout noticesRecyclerviewSwipeContainer;

  /**
   * bind passes the same FrameLayout as both rootView and noticesLoadedItemsRoot, so getRoot and
   * that field refer to one view.
   */
  private FragmentNoticesLoadedItemsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noticesLoadedItemsRoot, @NonNull RecyclerView noticesRecyclerview,
      @NonNull SwipeRefreshLayout noticesRecyclerviewSwipeContainer) {
    this.rootView = rootView;
    this.noticesLoadedItemsRoot = noticesLoadedItemsRoot;
    this.noticesRecyclerview = noticesRecyclerview;
    this.noticesRecyclerviewSwipeContainer = noticesRecyclerviewSwipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_notices_loaded_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesLoadedItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the exception names the first absent view; e.g. RecyclerView found but swipe
    // container not leaves id at R.id.notices_recyclerview_swipe_container.
    missingId: {
      FrameLayout noticesLoadedItemsRoot = (FrameLayout) rootView;

      id = R.id.notices_recyclerview;
      RecyclerView noticesRecyclerview = rootView.findViewById(id);
      if (noticesRecyclerview == null) {
        break missingId;
      }

      id = R.id.notices_recyclerview_swipe_container;
      SwipeRefreshLayout noticesRecyclerviewSwipeContainer = rootView.findViewById(id);
      if (noticesRecyclerviewSwipeContainer == null) {
        break missingId;
      }

      return new FragmentNoticesLoadedItemsBinding((FrameLayout) rootView, noticesLoadedItemsRoot,
          noticesRecyclerview, noticesRecyclerviewSwipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
