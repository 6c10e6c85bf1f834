/*
 * Gives typed, non-null access to every view that the issue_detail_information layout declares by
 * id, plus a nested binding for its embedded photo layout. inflate inflates the layout and passes
 * the root to bind. bind finds each child in a fixed order inside one labelled block and breaks
 * out on the first null. After a break it throws with that view's resource name; otherwise it
 * hands every reference to the private constructor. The object keeps references only and looks
 * nothing up again, so every field stays the view found at bind time for as long as the binding
 * lives.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class IssueDetailInformationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. rowIssBtn holds the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acknowledgedHeader;

  @NonNull
  public final TextView acknowledgedText;

  /**
   * A ConstraintLayout found by id inside the root, so it is a separate view from rootView and
   * rowIssBtn.
   */
  @NonNull
  public final ConstraintLayout assigneeButton;

  @NonNull
  public final ImageView assigneeChevron;

  @NonNull
  public final TextView assigneeHeader;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView chevron;

  /**
   * An ExpandableLayout looked up like any other child. If the view under this id has another
   * type, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ExpandableLayout citizenExpandablelayout;

  @NonNull
  public final TextView citizenShowLess;

  @NonNull
  public final TextView citizenShowMore;

  @NonNull
  public final TextView closedHeader;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final TextView createdByHeader;

  @NonNull
  public final TextView createdByText;

  @NonNull
  public final TextView createdHeader;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout divideLineIssueDetail;

  @NonNull
  public final TextView dtlPrimaryId;

  @NonNull
  public final TextView dtlPrimaryIdHeader;

  @NonNull
  public final ConstraintLayout dueDateButton;

  @NonNull
  public final ImageView dueDateChevron;

  @NonNull
  public final TextView dueDateHeader;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final ExpandableLayout govExpandablelayout;

  @NonNull
  public final TextView govShowLess;

  @NonNull
  public final TextView govShowMore;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group govUserView;

  @NonNull
  public final TextView integrationHeader;

  @NonNull
  public final TextView integrationSystemText;

  @NonNull
  public final TextView integrationText;

  /**
   * A ConstraintLayout Guideline. It draws nothing but positions constrained views, and its field
   * lets code read or move that position.
   */
  @NonNull
  public final Guideline leftPaddingGuideline;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final TextView locationButtonHeader;

  @NonNull
  public final TextView locationButtonText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView organizationHeader;

  @NonNull
  public final TextView organizationText;

  /**
   * Holds a nested binding, not a view. bind found the view with id photo_view_layout and bound
   * it, so that layout's children are reached through this object.
   */
  @NonNull
  public final PhotoViewLayoutBinding photoViewLayout;

  @NonNull
  public final TextView privacyIndicator;

  @NonNull
  public final TextView privacyIndicatorSeparator;

  /**
   * Another Group, so its visibility also carries over to the views it references.
   */
  @NonNull
  public final Group privacyLabel;

  @NonNull
  public final LinearLayout questionsAnswersContainer;

  @NonNull
  public final Guideline rightPaddingGuideline;

  /**
   * The same object as rootView and getRoot(): bind sets it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rowIssBtn;

  @NonNull
  public final TextView slaHeader;

  @NonNull
  public final TextView slaText;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final TextView statusIndicatorText;

  @NonNull
  public final TextView summaryText;

  /**
   * Only stores references and checks nothing. The non-null guarantees on the fields come from
   * bind, its only caller in this class.
   */
  private IssueDetailInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acknowledgedHeader, @NonNull TextView acknowledgedText,
      @NonNull ConstraintLayout assigneeButton, @NonNull ImageView assigneeChevron,
      @NonNull TextView assigneeHeader, @NonNull TextView assigneeText,
      @NonNull TextView categoryHeader, @NonNull TextView categoryText, @NonNull ImageView chevron,
      @NonNull ExpandableLayout citizenExpandablelayout, @NonNull TextView citizenShowLess,
      @NonNull TextView citizenShowMore, @NonNull TextView closedHeader,
      @NonNull TextView closedText, @NonNull TextView createdByHeader,
      @NonNull TextView createdByText, @NonNull TextView createdHeader,
      @NonNull TextView createdText, @NonNull TextView descriptionText,
      @NonNull FrameLayout divideLineIssueDetail, @NonNull TextView dtlPrimaryId,
      @NonNull TextView dtlPrimaryIdHeader, @NonNull ConstraintLayout dueDateButton,
      @NonNull ImageView dueDateChevron, @NonNull TextView dueDateHeader,
      @NonNull TextView dueDateText, @NonNull ExpandableLayout govExpandablelayout,
      @NonNull TextView govShowLess, @NonNull TextView govShowMore, @NonNull Group govUserView,
      @NonNull TextView integrationHeader, @NonNull TextView integrationSystemText,
      @NonNull TextView integrationText, @NonNull Guideline leftPaddingGuideline,
      @NonNull ConstraintLayout locationButton, @NonNull TextView locationButtonHeader,
      @NonNull TextView locationButtonText, @NonNull TextView locationText,
      @NonNull TextView organizationHeader, @NonNull TextView organizationText,
      @NonNull PhotoViewLayoutBinding photoViewLayout, @NonNull TextView privacyIndicator,
      @NonNull TextView privacyIndicatorSeparator, @NonNull Group privacyLabel,
      @NonNull LinearLayout questionsAnswersContainer, @NonNull Guideline rightPaddingGuideline,
      @NonNull ConstraintLayout rowIssBtn, @NonNull TextView slaHeader, @NonNull TextView slaText,
      @NonNull ImageView statusIndicator, @NonNull TextView statusIndicatorText,
      @NonNull TextView summaryText) {
    // Field order follows the parameter list, which matches the argument order in bind. Reordering
    // one side without the other would silently swap views of the same type.
    this.rootView = rootView;
    this.acknowledgedHeader = acknowledgedHeader;
    this.acknowledgedText = acknowledgedText;
    this.assigneeButton = assigneeButton;
    this.assigneeChevron = assigneeChevron;
    this.assigneeHeader = assigneeHeader;
    this.assigneeText = assigneeText;
    this.categoryHeader = categoryHeader;
    this.categoryText = categoryText;
    this.chevron = chevron;
    this.citizenExpandablelayout = citizenExpandablelayout;
    this.citizenShowLess = citizenShowLess;
    this.citizenShowMore = citizenShowMore;
    this.closedHeader = closedHeader;
    this.closedText = closedText;
    this.createdByHeader = createdByHeader;
    this.createdByText = createdByText;
    this.createdHeader = createdHeader;
    this.createdText = createdText;
    this.descriptionText = descriptionText;
    this.divideLineIssueDetail = divideLineIssueDetail;
    this.dtlPrimaryId = dtlPrimaryId;
    this.dtlPrimaryIdHeader = dtlPrimaryIdHeader;
    this.dueDateButton = dueDateButton;
    this.dueDateChevron = dueDateChevron;
    this.dueDateHeader = dueDateHeader;
    this.dueDateText = dueDateText;
    this.govExpandablelayout = govExpandablelayout;
    this.govShowLess = govShowLess;
    this.govShowMore = govShowMore;
    this.govUserView = govUserView;
    this.integrationHeader = integrationHeader;
    this.integrationSystemText = integrationSystemText;
    this.integrationText = integrationText;
    this.leftPaddingGuideline = leftPaddingGuideline;
    this.locationButton = locationButton;
    this.locationButtonHeader = locationButtonHeader;
    this.locationButtonText = locationButtonText;
    this.locationText = locationText;
    this.organizationHeader = organizationHeader;
    this.organizationText = organizationText;
    this.photoViewLayout = photoViewLayout;
    this.privacyIndicator = privacyIndicator;
    this.privacyIndicatorSeparator = privacyIndicatorSeparator;
    this.privacyLabel = privacyLabel;
    this.questionsAnswersContainer = questionsAnswersContainer;
    this.rightPaddingGuideline = rightPaddingGuideline;
    this.rowIssBtn = rowIssBtn;
    this.slaHeader = slaHeader;
    this.slaText = slaText;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorText = statusIndicatorText;
    this.summaryText = summaryText;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout through the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. Supplying a
    // parent still lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.issue_detail_information, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root view that contains every listed id and is itself a ConstraintLayout. The
   * lookups run in a fixed order, and the first failure decides the reported id.
   */
  @NonNull
  public static IssueDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // This lookup uses the other R class, while some later ones use this module's R.
      // findViewById compares only integer ids, so each id must match the one assigned to the view
      // in this layout, whichever class holds it.
      id = com.obmenix.memphis311.app.R.id.acknowledged_header;
      TextView acknowledgedHeader = rootView.findViewById(com.obmenix.memphis311.app.R.id.acknowledged_header);
      // Every lookup below follows this pattern. On a null result, control leaves the labelled
      // block with id still naming the view just searched, and none of the later lookups run.
      if (acknowledgedHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.acknowledged_text;
      TextView acknowledgedText = rootView.findViewById(com.obmenix.memphis311.app.R.id.acknowledged_text);
      if (acknowledgedText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.assignee_button;
      ConstraintLayout assigneeButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.assignee_button);
      if (assigneeButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.assignee_chevron;
      ImageView assigneeChevron = rootView.findViewById(com.obmenix.memphis311.app.R.id.assignee_chevron);
      if (assigneeChevron == null) {
        break missingId;
      }

      // Switches to this module's R class. Lookups from both classes go through the same id
      // variable, so a failure from either is reported the same way.
      id = R.id.assignee_header;
      TextView assigneeHeader = rootView.findViewById(R.id.assignee_header);
      if (assigneeHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.assignee_text;
      TextView assigneeText = rootView.findViewById(com.obmenix.memphis311.app.R.id.assignee_text);
      if (assigneeText == null) {
        break missingId;
      }

      id = R.id.category_header;
      TextView categoryHeader = rootView.findViewById(R.id.category_header);
      if (categoryHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.category_text;
      TextView categoryText = rootView.findViewById(com.obmenix.memphis311.app.R.id.category_text);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(R.id.chevron);
      if (chevron == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.citizen_expandablelayout;
      // The assignment casts findViewById's generic result to ExpandableLayout. A view of another
      // type under this id throws ClassCastException here, which bypasses the missing-id message.
      ExpandableLayout citizenExpandablelayout = rootView.findViewById(com.obmenix.memphis311.app.R.id.citizen_expandablelayout);
      if (citizenExpandablelayout == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.citizen_show_less;
      TextView citizenShowLess = rootView.findViewById(com.obmenix.memphis311.app.R.id.citizen_show_less);
      if (citizenShowLess == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.citizen_show_more;
      TextView citizenShowMore = rootView.findViewById(com.obmenix.memphis311.app.R.id.citizen_show_more);
      if (citizenShowMore == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.closed_header;
      TextView closedHeader = rootView.findViewById(com.obmenix.memphis311.app.R.id.closed_header);
      if (closedHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.closed_text;
      TextView closedText = rootView.findViewById(com.obmenix.memphis311.app.R.id.closed_text);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.created_by_header;
      TextView createdByHeader = rootView.findViewById(R.id.created_by_header);
      if (createdByHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.created_by_text;
      TextView createdByText = rootView.findViewById(com.obmenix.memphis311.app.R.id.created_by_text);
      if (createdByText == null) {
        break missingId;
      }

      id = R.id.created_header;
      TextView createdHeader = rootView.findViewById(R.id.created_header);
      if (createdHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.created_text;
      TextView createdText = rootView.findViewById(com.obmenix.memphis311.app.R.id.created_text);
      if (createdText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.description_text;
      TextView descriptionText = rootView.findViewById(com.obmenix.memphis311.app.R.id.description_text);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divide_line_issue_detail;
      FrameLayout divideLineIssueDetail = rootView.findViewById(R.id.divide_line_issue_detail);
      if (divideLineIssueDetail == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.dtl_primary_id;
      TextView dtlPrimaryId = rootView.findViewById(com.obmenix.memphis311.app.R.id.dtl_primary_id);
      if (dtlPrimaryId == null) {
        break missingId;
      }

      id = R.id.dtl_primary_id_header;
      TextView dtlPrimaryIdHeader = rootView.findViewById(R.id.dtl_primary_id_header);
      if (dtlPrimaryIdHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.due_date_button;
      ConstraintLayout dueDateButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.due_date_button);
      if (dueDateButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.due_date_chevron;
      ImageView dueDateChevron = rootView.findViewById(com.obmenix.memphis311.app.R.id.due_date_chevron);
      if (dueDateChevron == null) {
        break missingId;
      }

      id = R.id.due_date_header;
      TextView dueDateHeader = rootView.findViewById(R.id.due_date_header);
      if (dueDateHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.due_date_text;
      TextView dueDateText = rootView.findViewById(com.obmenix.memphis311.app.R.id.due_date_text);
      if (dueDateText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.gov_expandablelayout;
      ExpandableLayout govExpandablelayout = rootView.findViewById(com.obmenix.memphis311.app.R.id.gov_expandablelayout);
      if (govExpandablelayout == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.gov_show_less;
      TextView govShowLess = rootView.findViewById(com.obmenix.memphis311.app.R.id.gov_show_less);
      if (govShowLess == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.gov_show_more;
      TextView govShowMore = rootView.findViewById(com.obmenix.memphis311.app.R.id.gov_show_more);
      if (govShowMore == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.gov_user_view;
      // A Group is a View inside the root's hierarchy, so findViewById finds it like any other
      // child.
      Group govUserView = rootView.findViewById(com.obmenix.memphis311.app.R.id.gov_user_view);
      if (govUserView == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.integration_header;
      TextView integrationHeader = rootView.findViewById(com.obmenix.memphis311.app.R.id.integration_header);
      if (integrationHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.integration_system_text;
      TextView integrationSystemText = rootView.findViewById(com.obmenix.memphis311.app.R.id.integration_system_text);
      if (integrationSystemText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.integration_text;
      TextView integrationText = rootView.findViewById(com.obmenix.memphis311.app.R.id.integration_text);
      if (integrationText == null) {
        break missingId;
      }

      id = R.id.left_padding_guideline;
      // Guidelines are also Views in the tree, so an absent guideline id fails here like a missing
      // widget.
      Guideline leftPaddingGuideline = rootView.findViewById(R.id.left_padding_guideline);
      if (leftPaddingGuideline == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.location_button;
      ConstraintLayout locationButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.location_button);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_button_header;
      TextView locationButtonHeader = rootView.findViewById(R.id.location_button_header);
      if (locationButtonHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.location_button_text;
      TextView locationButtonText = rootView.findViewById(com.obmenix.memphis311.app.R.id.location_button_text);
      if (locationButtonText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.location_text;
      TextView locationText = rootView.findViewById(com.obmenix.memphis311.app.R.id.location_text);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.organization_header;
      TextView organizationHeader = rootView.findViewById(R.id.organization_header);
      if (organizationHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.organization_text;
      TextView organizationText = rootView.findViewById(com.obmenix.memphis311.app.R.id.organization_text);
      if (organizationText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.photo_view_layout;
      // Found as a plain View, because the nested binding's own bind does the typed lookups of its
      // children.
      View photoViewLayout = rootView.findViewById(com.obmenix.memphis311.app.R.id.photo_view_layout);
      if (photoViewLayout == null) {
        break missingId;
      }
      // Any exception that PhotoViewLayoutBinding.bind throws comes straight out of this method,
      // because it is outside the null checks here.
      PhotoViewLayoutBinding photoViewLayoutBinding = PhotoViewLayoutBinding.bind(photoViewLayout);

      id = R.id.privacy_indicator;
      TextView privacyIndicator = rootView.findViewById(R.id.privacy_indicator);
      if (privacyIndicator == null) {
        break missingId;
      }

      id = R.id.privacy_indicator_separator;
      TextView privacyIndicatorSeparator = rootView.findViewById(R.id.privacy_indicator_separator);
      if (privacyIndicatorSeparator == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.privacy_label;
      Group privacyLabel = rootView.findViewById(com.obmenix.memphis311.app.R.id.privacy_label);
      if (privacyLabel == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.questions_answers_container;
      LinearLayout questionsAnswersContainer = rootView.findViewById(com.obmenix.memphis311.app.R.id.questions_answers_container);
      if (questionsAnswersContainer == null) {
        break missingId;
      }

      id = R.id.right_padding_guideline;
      Guideline rightPaddingGuideline = rootView.findViewById(R.id.right_padding_guideline);
      if (rightPaddingGuideline == null) {
        break missingId;
      }

      // Not an id lookup, so id is not updated. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException, but only after every earlier lookup has succeeded.
      ConstraintLayout rowIssBtn = (ConstraintLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.sla_header;
      TextView slaHeader = rootView.findViewById(com.obmenix.memphis311.app.R.id.sla_header);
      if (slaHeader == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.sla_text;
      TextView slaText = rootView.findViewById(com.obmenix.memphis311.app.R.id.sla_text);
      if (slaText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_indicator;
      ImageView statusIndicator = rootView.findViewById(com.obmenix.memphis311.app.R.id.status_indicator);
      if (statusIndicator == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.status_indicator_text;
      TextView statusIndicatorText = rootView.findViewById(com.obmenix.memphis311.app.R.id.status_indicator_text);
      if (statusIndicatorText == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every reference is non-null, and the
      // return statement just below runs.
      id = com.obmenix.memphis311.app.R.id.summary_text;
      TextView summaryText = rootView.findViewById(com.obmenix.memphis311.app.R.id.summary_text);
      if (summaryText == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the same instance fills both
      // rootView and rowIssBtn.
      return new IssueDetailInformationBinding((ConstraintLayout) rootView, acknowledgedHeader,
          acknowledgedText, assigneeButton, assigneeChevron, assigneeHeader, assigneeText,
          categoryHeader, categoryText, chevron, citizenExpandablelayout, citizenShowLess,
          citizenShowMore, closedHeader, closedText, createdByHeader, createdByText, createdHeader,
          createdText, descriptionText, divideLineIssueDetail, dtlPrimaryId, dtlPrimaryIdHeader,
          dueDateButton, dueDateChevron, dueDateHeader, dueDateText, govExpandablelayout,
          govShowLess, govShowMore, govUserView, integrationHeader, integrationSystemText,
          integrationText, leftPaddingGuideline, locationButton, locationButtonHeader,
          locationButtonText, locationText, organizationHeader, organizationText,
          photoViewLayoutBinding, privacyIndicator, privacyIndicatorSeparator, privacyLabel,
          questionsAnswersContainer, rightPaddingGuideline, rowIssBtn, slaHeader, slaText,
          statusIndicator, statusIndicatorText, summaryText);
    }
    // Reached only after a break. For example, if chevron is missing, id still holds R.id.chevron,
    // and getResourceName gives its "package:id/chevron" name. An id with no resource entry would
    // throw from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
