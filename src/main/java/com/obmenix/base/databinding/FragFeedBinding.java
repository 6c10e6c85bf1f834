/*
 * Binds the feed fragment layout: a FrameLayout root containing a swipe-to-refresh container, the
 * feed RecyclerView and an included error row bound through RowErrorBinding. inflate produces the
 * tree and passes it to bind. bind checks the error row first and wraps it in its own binding. It
 * then checks the list and the refresh layout before building the object.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class FragFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included row rather than a plain View, so its children are reached
   * through this object.
   */
  @NonNull
  public final RowErrorBinding errInclude;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout myListSwipeRefresh;

  private FragFeedBinding(@NonNull FrameLayout rootView, @NonNull RowErrorBinding errInclude,
      @NonNull RecyclerView feedList, @NonNull SwipeRefreshLayout myListSwipeRefresh) {
    this.rootView = rootView;
    this.errInclude = errInclude;
    this.feedList = feedList;
    this.myListSwipeRefresh = myListSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.err_include;
      // Looked up as a plain View and converted by RowErrorBinding.bind only after the null check,
      // so a missing include is reported here by its id.
      View errInclude = rootView.findViewById(id);
      if (errInclude == null) {
        break missingId;
      }
      RowErrorBinding binding_errInclude = RowErrorBinding.bind(errInclude);

      id = R.id.feed_list;
      RecyclerView feedList = rootView.findViewById(id);
      if (feedList == null) {
        break missingId;
      }

      // If both feed_list and my_list_swipe_refresh are absent, feed_list is the one named, since
      // the lookups stop at the first null.
      id = R.id.my_list_swipe_refresh;
      SwipeRefreshLayout myListSwipeRefresh = rootView.findViewById(id);
      if (myListSwipeRefresh == null) {
        break missingId;
      }

      return new FragFeedBinding((FrameLayout) rootView, binding_errInclude, feedList,
          myListSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
