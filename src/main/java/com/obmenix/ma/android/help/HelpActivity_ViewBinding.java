/*
 * Binds a HelpActivity's toolbar and title views from a view tree and clears them on unbind. The
 * toolbar id is taken from com.patloew.rxlocation.R and the title id from the app's own R class.
 */
package com.obmenix.ma.android.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.patloew.rxlocation.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the window's decor view, so both views must already be in the window;
    // findRequiredViewAsType fails on a missing view or wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTV = Utils.findRequiredViewAsType(source, com.obmenix.ma.android.R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTV = null;
  }
}
