/*
 * Binds fragment_list, whose root is a SwipeRefreshLayout that wraps a RecyclerView and a
 * TextView. bind looks up the two children and reuses the root itself as the swipe-refresh field.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object that getRoot returns, because bind assigns the root rather than looking up a
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout myListSwipeRefresh;

  @NonNull
  public final TextView noContentView;

  private FragmentListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout myListSwipeRefresh, @NonNull TextView noContentView) {
    this.rootView = rootView;
    this.list = list;
    this.myListSwipeRefresh = myListSwipeRefresh;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      // No lookup or null check is needed here. The root is cast directly, so a root of another
      // type throws ClassCastException at this point, after list has already been found.
      SwipeRefreshLayout myListSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.no_content_view;
      TextView noContentView = rootView.findViewById(R.id.no_content_view);
      if (noContentView == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, so rootView and
      // myListSwipeRefresh refer to the same view.
      return new FragmentListBinding((SwipeRefreshLayout) rootView, list, myListSwipeRefresh,
          noContentView);
    }
    // Reached only by a break, with id naming either list or no_content_view, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
