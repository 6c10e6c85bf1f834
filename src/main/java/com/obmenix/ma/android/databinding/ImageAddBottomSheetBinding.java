/*
 * Gives typed access to the image-source bottom sheet: its LinearLayout root, camera and gallery
 * rows, a close icon and a title. Inflation passes the root to bind, which checks the four
 * children by ID in order. bind throws a NullPointerException naming the first missing child, or
 * builds the binding when all are present.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ImageAddBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetCamera;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final LinearLayout bottomSheetGallery;

  @NonNull
  public final TextView bottomSheetTitle;

  private ImageAddBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetCamera,
      @NonNull ImageView bottomSheetClose, @NonNull LinearLayout bottomSheetGallery,
      @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCamera = bottomSheetCamera;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetGallery = bottomSheetGallery;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because an attached inflate returns the parent and bind needs this root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_add_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAddBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-ID error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // From here each lookup records its ID first; for example, if camera and close are found but
      // bottom_sheet_gallery is not, id holds that constant and the title is never searched.
      id = com.obmenix.memphis311.app.R.id.bottom_sheet_camera;
      LinearLayout bottomSheetCamera = rootView.findViewById(com.obmenix.memphis311.app.R.id.bottom_sheet_camera);
      if (bottomSheetCamera == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.bottom_sheet_close;
      ImageView bottomSheetClose = rootView.findViewById(com.obmenix.memphis311.app.R.id.bottom_sheet_close);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.bottom_sheet_gallery;
      LinearLayout bottomSheetGallery = rootView.findViewById(com.obmenix.memphis311.app.R.id.bottom_sheet_gallery);
      if (bottomSheetGallery == null) {
        break missingId;
      }

      // Only this lookup uses this package's R class; its constant must match the ID the inflated
      // layout assigns, or the lookup returns null and bind throws.
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(R.id.bottom_sheet_title);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      return new ImageAddBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetCamera, bottomSheetClose, bottomSheetGallery, bottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
