/*
 * Binds HelpFrag's help text view on top of the base fragment's bindings and clears it on unbind.
 */
package com.obmenix.ma.android.help;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class HelpFrag_ViewBinding extends BaseFrag_ViewBinding {
  private HelpFrag target;

  public HelpFrag_ViewBinding(HelpFrag target, View source) {
    // The base bindings are made first, then the subclass view.
    super(target, source);

    this.target = target;

    target.helpTextContainer = Utils.findRequiredViewAsType(source, R.id.help_text_container, "field 'helpTextContainer'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpFrag target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpTextContainer = null;

    // The subclass field is cleared before the base bindings are released, reversing the order of
    // binding.
    super.unbind();
  }
}
