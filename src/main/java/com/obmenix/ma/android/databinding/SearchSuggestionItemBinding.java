/*
 * Wraps an inflated search_suggestion_item layout, holding typed references to its LinearLayout
 * root and its two TextViews so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which casts the root and looks up each child by id. The root also serves as the
 * suggestionItem field. A lookup that comes back null ends binding with a NullPointerException
 * naming that id's resource.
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

public final class SearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout suggestionItem;

  @NonNull
  public final TextView suggestionName;

  @NonNull
  public final TextView suggestionTag;

  private SearchSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout suggestionItem, @NonNull TextView suggestionName,
      @NonNull TextView suggestionTag) {
    this.rootView = rootView;
    this.suggestionItem = suggestionItem;
    this.suggestionName = suggestionName;
    this.suggestionTag = suggestionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // Attaching, when asked, is done by addView afterwards, so the returned root is the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionItemBinding bind(@NonNull View rootView) {
    LinearLayout suggestionItem = (LinearLayout) rootView;

    int id;
    // The labeled block keeps the last id tried in id. Any break jumps past the return to the
    // error path, so the exception names the first view that was not found.
    missingId: {
      id = R.id.suggestion_name;
      TextView suggestionName = rootView.findViewById(id);
      if (suggestionName == null) {
        break missingId;
      }

      id = R.id.suggestion_tag;
      TextView suggestionTag = rootView.findViewById(id);
      if (suggestionTag == null) {
        break missingId;
      }

      return new SearchSuggestionItemBinding((LinearLayout) rootView, suggestionItem,
          suggestionName, suggestionTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
