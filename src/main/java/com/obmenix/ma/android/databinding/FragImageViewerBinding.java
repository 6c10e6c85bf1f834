/*
 * Binds the frag_image_viewer layout, a LinearLayout root, to a subtitle TextView, a
 * StyledTextView, a PhotoView and a LinearLayout. Ids are resolved against two different R
 * classes, but the lookup is the same for each: bind finds each id under the root in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

import uk.co.senab.photoview.PhotoView;

public final class FragImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgHeaderSubtitle;

  @NonNull
  public final StyledTextView imgHeaderText;

  @NonNull
  public final PhotoView imgviewerImg;

  @NonNull
  public final LinearLayout mapHeader;

  private FragImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgHeaderSubtitle, @NonNull StyledTextView imgHeaderText,
      @NonNull PhotoView imgviewerImg, @NonNull LinearLayout mapHeader) {
    this.rootView = rootView;
    this.imgHeaderSubtitle = imgHeaderSubtitle;
    this.imgHeaderText = imgHeaderText;
    this.imgviewerImg = imgviewerImg;
    this.mapHeader = mapHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView adds it to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first three ids come from the app module's own R class
      id = com.obmenix.memphis311.app.R.id.img_header_subtitle;
      // All ids share the one int id variable, so the exception names whichever id failed,
      // whatever R class it came from.
      TextView imgHeaderSubtitle = rootView.findViewById(id);
      if (imgHeaderSubtitle == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.img_header_text;
      StyledTextView imgHeaderText = rootView.findViewById(id);
      if (imgHeaderText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.imgviewer_img;
      // PhotoView comes from the uk.co.senab.photoview library; as with the other lookups, a view
      // of another type under this id throws ClassCastException on assignment.
      PhotoView imgviewerImg = rootView.findViewById(id);
      if (imgviewerImg == null) {
        break missingId;
      }

      // map_header is resolved from this module's R class, unlike the three ids above.
      id = R.id.map_header;
      LinearLayout mapHeader = rootView.findViewById(id);
      if (mapHeader == null) {
        break missingId;
      }

      return new FragImageViewerBinding((LinearLayout) rootView, imgHeaderSubtitle, imgHeaderText,
          imgviewerImg, mapHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
