/*
 * Butter Knife binding that looks up the three views the fragment uses by id in the inflated
 * layout and assigns them to its fields, after the base binding has bound its own. unbind nulls
 * them again.
 */
package com.obmenix.ma.android.userissues.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class UserIssuesFrag_ViewBinding extends BaseFrag_ViewBinding {
  private UserIssuesFrag target;

  public UserIssuesFrag_ViewBinding(UserIssuesFrag target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.myReportsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'myReportsRV'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserIssuesFrag target = this.target;
    // A second unbind throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReportsRV = null;
    target.noContentView = null;
    target.swipeRefreshLayout = null;

    // This class clears its own fields before the base class unbinds.
    super.unbind();
  }
}
