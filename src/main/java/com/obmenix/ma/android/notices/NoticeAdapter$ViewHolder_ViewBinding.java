/*
 * Binds the four views of a notice row into a NoticeAdapter.ViewHolder by resource ID, and clears
 * them again. The constructor throws through Utils.findRequiredViewAsType if an ID is missing from
 * the source view or holds a view of another type. unbind works once only: it nulls target and
 * throws on a second call.
 */
package com.obmenix.ma.android.notices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'orgName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.org_notice_title, "field 'title'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.org_logo, "field 'logoImage'", ImageView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.org_notice_time_stamp, "field 'timestamp'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgName = null;
    target.title = null;
    target.logoImage = null;
    target.timestamp = null;
  }
}
