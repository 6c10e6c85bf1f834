/*
 * Binds the fragment's three view fields by id after the base class binds its own, and nulls them
 * again on unbind. findRequiredViewAsType fails if a view is absent or has another type.
 */
package com.obmenix.ma.android.usercomments.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class UserCommentsFragment_ViewBinding extends BaseFrag_ViewBinding {
  private UserCommentsFragment target;

  public UserCommentsFragment_ViewBinding(UserCommentsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myCommentsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'myCommentsRV'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentsFragment target = this.target;
    // A second unbind throws because the first clears target; the fragment's fields are nulled
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCommentsRV = null;
    target.noContentView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
