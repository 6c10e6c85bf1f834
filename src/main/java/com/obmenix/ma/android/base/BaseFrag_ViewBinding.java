package com.obmenix.ma.android.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

/**
 * Binds the progress bar every fragment may have. ButterKnife also uses this binding for
 * subclasses without a binding of their own, whose layouts need not have a progress bar, so the
 * view is looked up as optional.
 */
public class BaseFrag_ViewBinding implements Unbinder {
  private BaseFrag target;

  public BaseFrag_ViewBinding(BaseFrag target, View source) {
    this.target = target;

    // This returns null when the layout has no R.id.progressbar, so code using progressBar must
    // allow for null.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBar'", View.class);
  }

  @Override
  public void unbind() {
    BaseFrag target = this.target;
    // A second unbind throws instead of passing silently. Clearing target keeps this binding from
    // holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
