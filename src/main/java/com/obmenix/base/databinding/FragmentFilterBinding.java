/*
 * Holds typed references to the views of the fragment_filter layout, so callers can reach each one
 * without looking it up again. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every child view
 * by id in a fixed order. Only when all of them are found does it cast the root to
 * CoordinatorLayout and pass everything to the private constructor, which stores the views in
 * final fields. If any lookup fails, no binding is built and a NullPointerException names the
 * missing id.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.obmenix.base.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding keeps pointing at the views of the one tree it was built from.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot, which returns it as a CoordinatorLayout
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is non-null once constructed, because bind creates a
   * binding only after this view's lookup has succeeded. The field names mirror the ids in camel
   * case: assigned_to_me becomes assignedToMe.
   */
  @NonNull
  public final MaterialCardView assignedToMe;

  /**
   * Each filter has a title and a value TextView, and each is found by its own id. Swapping two
   * ids in the layout would not fail here, because both views are TextViews.
   */
  @NonNull
  public final TextView assigneeRowTitle;

  @NonNull
  public final TextView assigneeRowValue;

  @NonNull
  public final TextView categoryRowTitle;

  @NonNull
  public final TextView categoryRowValue;

  /**
   * findViewById's result is cast to LinearLayout when it is assigned in bind, so
   * citizen_filter_view must be a LinearLayout or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout citizenFilterView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView closedRowTitle;

  @NonNull
  public final TextView closedRowValue;

  @NonNull
  public final TextView createdRowTitle;

  @NonNull
  public final TextView createdRowValue;

  @NonNull
  public final TextView dueDateRowTitle;

  @NonNull
  public final TextView dueDateRowValue;

  /**
   * filter_acknowledged, filter_archived, filter_closed and filter_opened are also bound by
   * FragmentStatusFilterBinding. Each binding searches only the tree it was given.
   */
  @NonNull
  public final CheckBox filterAcknowledged;

  @NonNull
  public final CheckBox filterArchived;

  @NonNull
  public final MaterialCardView filterByAssignee;

  @NonNull
  public final MaterialCardView filterByCategory;

  @NonNull
  public final MaterialCardView filterByClosed;

  @NonNull
  public final MaterialCardView filterByCreated;

  @NonNull
  public final MaterialCardView filterByDueDate;

  @NonNull
  public final MaterialCardView filterByGeography;

  /**
   * Every other filterBy field is a MaterialCardView, but this one is a TextView, so card methods
   * cannot be called on it.
   */
  @NonNull
  public final TextView filterBySort;

  @NonNull
  public final MaterialCardView filterByStatus;

  @NonNull
  public final CheckBox filterClosed;

  @NonNull
  public final RadioButton filterClosest;

  @NonNull
  public final RadioButton filterNewest;

  @NonNull
  public final CheckBox filterOpened;

  @NonNull
  public final TextInputEditText filterSearch;

  /**
   * The radio group and the radio buttons filterClosest, filterNewest and filterVotes are separate
   * fields, each found by its own id.
   */
  @NonNull
  public final RadioGroup filterSortRadio;

  @NonNull
  public final RadioButton filterVotes;

  @NonNull
  public final TextView geographyRowTitle;

  @NonNull
  public final TextView geographyRowValue;

  /**
   * This field is typed as MaterialCardView. FragmentListFilterBinding looks up the same
   * R.id.linearLayout constant, which works because an id constant has one value across all
   * layouts.
   */
  @NonNull
  public final MaterialCardView linearLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView statusRowTitle;

  @NonNull
  public final TextView statusRowValue;

  private FragmentFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView assignedToMe, @NonNull TextView assigneeRowTitle,
      @NonNull TextView assigneeRowValue, @NonNull TextView categoryRowTitle,
      @NonNull TextView categoryRowValue, @NonNull LinearLayout citizenFilterView,
      @NonNull Button clearButton, @NonNull TextView closedRowTitle, @NonNull TextView closedRowValue,
      @NonNull TextView createdRowTitle, @NonNull TextView createdRowValue,
      @NonNull TextView dueDateRowTitle, @NonNull TextView dueDateRowValue,
      @NonNull CheckBox filterAcknowledged, @NonNull CheckBox filterArchived,
      @NonNull MaterialCardView filterByAssignee, @NonNull MaterialCardView filterByCategory,
      @NonNull MaterialCardView filterByClosed, @NonNull MaterialCardView filterByCreated,
      @NonNull MaterialCardView filterByDueDate, @NonNull MaterialCardView filterByGeography,
      @NonNull TextView filterBySort, @NonNull MaterialCardView filterByStatus,
      @NonNull CheckBox filterClosed, @NonNull RadioButton filterClosest,
      @NonNull RadioButton filterNewest, @NonNull CheckBox filterOpened,
      @NonNull TextInputEditText filterSearch, @NonNull RadioGroup filterSortRadio,
      @NonNull RadioButton filterVotes, @NonNull TextView geographyRowTitle,
      @NonNull TextView geographyRowValue, @NonNull MaterialCardView linearLayout,
      @NonNull Button searchButton, @NonNull TextView statusRowTitle,
      @NonNull TextView statusRowValue) {
    this.rootView = rootView;
    this.assignedToMe = assignedToMe;
    this.assigneeRowTitle = assigneeRowTitle;
    this.assigneeRowValue = assigneeRowValue;
    this.categoryRowTitle = categoryRowTitle;
    this.categoryRowValue = categoryRowValue;
    this.citizenFilterView = citizenFilterView;
    this.clearButton = clearButton;
    this.closedRowTitle = closedRowTitle;
    this.closedRowValue = closedRowValue;
    this.createdRowTitle = createdRowTitle;
    this.createdRowValue = createdRowValue;
    this.dueDateRowTitle = dueDateRowTitle;
    this.dueDateRowValue = dueDateRowValue;
    this.filterAcknowledged = filterAcknowledged;
    this.filterArchived = filterArchived;
    this.filterByAssignee = filterByAssignee;
    this.filterByCategory = filterByCategory;
    this.filterByClosed = filterByClosed;
    this.filterByCreated = filterByCreated;
    this.filterByDueDate = filterByDueDate;
    this.filterByGeography = filterByGeography;
    this.filterBySort = filterBySort;
    this.filterByStatus = filterByStatus;
    this.filterClosed = filterClosed;
    this.filterClosest = filterClosest;
    this.filterNewest = filterNewest;
    this.filterOpened = filterOpened;
    this.filterSearch = filterSearch;
    this.filterSortRadio = filterSortRadio;
    this.filterVotes = filterVotes;
    this.geographyRowTitle = geographyRowTitle;
    this.geographyRowValue = geographyRowValue;
    this.linearLayout = linearLayout;
    this.searchButton = searchButton;
    this.statusRowTitle = statusRowTitle;
    this.statusRowValue = statusRowValue;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the CoordinatorLayout
   * without a cast. This is the view to attach to a fragment or activity.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root
   * element's layout_ attributes are dropped. Use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. That way inflate returns the
    // layout's own root, which bind needs, instead of the parent. The parent is used only to build
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if bind throws, the half-bound
    // view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout holding all the ids below, not only one
   * built by inflate. findViewById checks the root itself and then its descendants, and returns a
   * single match if an id appears twice.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // id is declared outside the labeled block so the code after the block can still read the id
    // that failed. A successful pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in the order written. The first missing view stops the scan, so when several
      // are absent only the earliest is reported. For example, with both clear_button and
      // search_button missing, the message names clear_button.
      id = R.id.assigned_to_me;
      MaterialCardView assignedToMe = rootView.findViewById(id);
      if (assignedToMe == null) {
        break missingId;
      }

      id = R.id.assignee_row_title;
      TextView assigneeRowTitle = rootView.findViewById(id);
      if (assigneeRowTitle == null) {
        break missingId;
      }

      id = R.id.assignee_row_value;
      TextView assigneeRowValue = rootView.findViewById(id);
      if (assigneeRowValue == null) {
        break missingId;
      }

      id = R.id.category_row_title;
      TextView categoryRowTitle = rootView.findViewById(id);
      if (categoryRowTitle == null) {
        break missingId;
      }

      id = R.id.category_row_value;
      TextView categoryRowValue = rootView.findViewById(id);
      if (categoryRowValue == null) {
        break missingId;
      }

      id = R.id.citizen_filter_view;
      LinearLayout citizenFilterView = rootView.findViewById(id);
      if (citizenFilterView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closed_row_title;
      TextView closedRowTitle = rootView.findViewById(id);
      if (closedRowTitle == null) {
        break missingId;
      }

      id = R.id.closed_row_value;
      TextView closedRowValue = rootView.findViewById(id);
      if (closedRowValue == null) {
        break missingId;
      }

      id = R.id.created_row_title;
      TextView createdRowTitle = rootView.findViewById(id);
      if (createdRowTitle == null) {
        break missingId;
      }

      id = R.id.created_row_value;
      TextView createdRowValue = rootView.findViewById(id);
      if (createdRowValue == null) {
        break missingId;
      }

      // The dueDate ids mix camel case with underscores, and the field names follow them as
      // written.
      id = R.id.dueDate_row_title;
      TextView dueDateRowTitle = rootView.findViewById(id);
      if (dueDateRowTitle == null) {
        break missingId;
      }

      id = R.id.dueDate_row_value;
      TextView dueDateRowValue = rootView.findViewById(id);
      if (dueDateRowValue == null) {
        break missingId;
      }

      id = R.id.filter_acknowledged;
      CheckBox filterAcknowledged = rootView.findViewById(id);
      if (filterAcknowledged == null) {
        break missingId;
      }

      id = R.id.filter_archived;
      CheckBox filterArchived = rootView.findViewById(id);
      if (filterArchived == null) {
        break missingId;
      }

      id = R.id.filter_by_assignee;
      MaterialCardView filterByAssignee = rootView.findViewById(id);
      if (filterByAssignee == null) {
        break missingId;
      }

      id = R.id.filter_by_category;
      MaterialCardView filterByCategory = rootView.findViewById(id);
      if (filterByCategory == null) {
        break missingId;
      }

      id = R.id.filter_by_closed;
      MaterialCardView filterByClosed = rootView.findViewById(id);
      if (filterByClosed == null) {
        break missingId;
      }

      id = R.id.filter_by_created;
      MaterialCardView filterByCreated = rootView.findViewById(id);
      if (filterByCreated == null) {
        break missingId;
      }

      id = R.id.filter_by_dueDate;
      MaterialCardView filterByDueDate = rootView.findViewById(id);
      if (filterByDueDate == null) {
        break missingId;
      }

      id = R.id.filter_by_geography;
      MaterialCardView filterByGeography = rootView.findViewById(id);
      if (filterByGeography == null) {
        break missingId;
      }

      id = R.id.filter_by_sort;
      TextView filterBySort = rootView.findViewById(id);
      if (filterBySort == null) {
        break missingId;
      }

      id = R.id.filter_by_status;
      MaterialCardView filterByStatus = rootView.findViewById(id);
      if (filterByStatus == null) {
        break missingId;
      }

      id = R.id.filter_closed;
      CheckBox filterClosed = rootView.findViewById(id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filter_closest;
      RadioButton filterClosest = rootView.findViewById(id);
      if (filterClosest == null) {
        break missingId;
      }

      id = R.id.filter_newest;
      RadioButton filterNewest = rootView.findViewById(id);
      if (filterNewest == null) {
        break missingId;
      }

      id = R.id.filter_opened;
      CheckBox filterOpened = rootView.findViewById(id);
      if (filterOpened == null) {
        break missingId;
      }

      // The search field is a Material TextInputEditText, so its text is read through the usual
      // EditText methods.
      id = R.id.filter_search;
      TextInputEditText filterSearch = rootView.findViewById(id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.filter_sort_radio;
      RadioGroup filterSortRadio = rootView.findViewById(id);
      if (filterSortRadio == null) {
        break missingId;
      }

      id = R.id.filter_votes;
      RadioButton filterVotes = rootView.findViewById(id);
      if (filterVotes == null) {
        break missingId;
      }

      id = R.id.geography_row_title;
      TextView geographyRowTitle = rootView.findViewById(id);
      if (geographyRowTitle == null) {
        break missingId;
      }

      id = R.id.geography_row_value;
      TextView geographyRowValue = rootView.findViewById(id);
      if (geographyRowValue == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      MaterialCardView linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_row_title;
      TextView statusRowTitle = rootView.findViewById(id);
      if (statusRowTitle == null) {
        break missingId;
      }

      id = R.id.status_row_value;
      TextView statusRowValue = rootView.findViewById(id);
      if (statusRowValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException, not the missing-view error.
      return new FragmentFilterBinding((CoordinatorLayout) rootView, assignedToMe,
          assigneeRowTitle, assigneeRowValue, categoryRowTitle, categoryRowValue,
          citizenFilterView, clearButton, closedRowTitle, closedRowValue, createdRowTitle,
          createdRowValue, dueDateRowTitle, dueDateRowValue, filterAcknowledged, filterArchived,
          filterByAssignee, filterByCategory, filterByClosed, filterByCreated, filterByDueDate,
          filterByGeography, filterBySort, filterByStatus, filterClosed, filterClosest,
          filterNewest, filterOpened, filterSearch, filterSortRadio, filterVotes,
          geographyRowTitle, geographyRowValue, linearLayout, searchButton, statusRowTitle,
          statusRowValue);
    }
    // getResourceName gives the full package:type/entry form, so a missing clear_button is
    // reported with a name ending in id/clear_button instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding: callers of bind and inflate get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
