/*
 * Looks up the toolbar, title text and web view in an activity's view tree and stores them in the
 * activity's fields, then nulls those fields again on unbind. The one-argument constructor
 * searches from the window's decor view, so the activity's content view must already be set when
 * it runs.
 */
package com.obmenix.ma.android.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.patloew.rxlocation.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.obmenix.ma.android.R.id.title, "field 'titleTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.obmenix.ma.android.R.id.web_activity_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind fails here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.webView = null;
  }
}
