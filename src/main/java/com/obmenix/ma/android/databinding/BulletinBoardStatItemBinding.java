/*
 * Binds one bulletin_board_stat_item, a LinearLayout root holding a stat TextView, a FrameLayout
 * divide line and a second TextView. inflate creates the tree, and bind resolves the three
 * children in the order bb_stat, bb_stat_divide_line, bb_stat_text. bind throws with the name of
 * the first child it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class BulletinBoardStatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbStat;

  /**
   * The field is typed as FrameLayout, so the view with this id must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout bbStatDivideLine;

  @NonNull
  public final TextView bbStatText;

  private BulletinBoardStatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bbStat,
      @NonNull FrameLayout bbStatDivideLine, @NonNull TextView bbStatText) {
    this.rootView = rootView;
    this.bbStat = bbStat;
    this.bbStatDivideLine = bbStatDivideLine;
    this.bbStatText = bbStatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses parent for layout params, and the addView below is the
    // only place the root is attached.
    View root = inflater.inflate(R.layout.bulletin_board_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardStatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.bb_stat;
      TextView bbStat = (TextView) rootView.findViewById(id);
      if (bbStat == null) {
        break missingId;
      }

      id = R.id.bb_stat_divide_line;
      FrameLayout bbStatDivideLine = (FrameLayout) rootView.findViewById(id);
      if (bbStatDivideLine == null) {
        break missingId;
      }

      id = R.id.bb_stat_text;
      TextView bbStatText = (TextView) rootView.findViewById(id);
      if (bbStatText == null) {
        break missingId;
      }

      // Example: if only bb_stat_text is missing, the first two lookups pass, id becomes
      // R.id.bb_stat_text, and the break leads to the exception that names it.
      return new BulletinBoardStatItemBinding((LinearLayout) rootView, bbStat, bbStatDivideLine,
          bbStatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
