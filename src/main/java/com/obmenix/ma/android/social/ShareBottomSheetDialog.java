/*
 * Shows an issue's share targets as a bottom sheet grid, optionally topped by a call-to-action
 * header. After construction, initView builds a vertical layout of header plus MenuSheetView, sets
 * it as content and stretches the peek height. Each item holds an intent aimed at one resolved
 * target. With a header and too many targets, the last slot becomes a chooser over the
 * non-Facebook targets. Clicks are tracked, then sent to the listener for Facebook or launched as
 * activities.
 */
package com.obmenix.ma.android.social;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.EventTracker.ShareIssuePromptReason;
import com.obmenix.base.base.BaseActivity;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.service.DisplayService;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class ShareBottomSheetDialog extends BottomSheetDialog {
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    /**
     * This item id marks the overflow chooser entry, and the click handler checks it to log a
     * separate overflow event.
     */
    public static final int MENU_OVERFLOW_ITEM_ID = -1;
    public static final int MAX_SHARE_ROWS = 2;
    /**
     * Column width in dp for the grid; buildMenu also uses it to estimate how many items fit in
     * two rows.
     */
    public static final int BOTTOM_SHEET_COLUMN_WIDTH = 100;

    /**
     * Empty unless the call-to-action constructor supplies a layout id. Its presence decides
     * whether a header is inflated and whether the sheet gets a title.
     */
    private Optional<Integer> callToActionLayoutId = Optional.empty();
    private Issue issue;
    private ShareIntentService service;
    private ActionsListener actionsListener;
    private final EventTracker eventTracker;
    private ShareIssuePromptReason promptReason;
    private final DisplayService display;
    private LinearLayout linearLayout;

    public ShareBottomSheetDialog(@NonNull BaseActivity context, Issue issue, ShareIntentService service,
                                  ActionsListener actionsListener, EventTracker eventTracker, ShareIssuePromptReason promptReason) {
        super(context);
        this.display = context.getDisplayService();
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;


    }

    public ShareBottomSheetDialog(@NonNull BaseActivity context, Issue issue, ShareIntentService service,
                                  ActionsListener actionsListener, EventTracker eventTracker,
                                  ShareIssuePromptReason promptReason, DisplayService display) {
        super(context);
        this.display = display;
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;
    }

    public ShareBottomSheetDialog(@NonNull BaseActivity context, Issue issue, ShareIntentService service,
                                  ActionsListener actionsListener, EventTracker eventTracker,
                                  ShareIssuePromptReason promptReason, Integer ctaLayoutId, DisplayService display) {
        super(context);
        this.display = display;
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;
        // Optional.of throws on null, so this constructor needs a real layout id.
        callToActionLayoutId = Optional.of(ctaLayoutId);
    }

    public void initView() {
        buildContentView();
        // setContentView places the layout inside the sheet's container, so the parent lookup in
        // the next step only works after this call.
        super.setContentView(linearLayout);

        forceBottomSheetViewVisibility(linearLayout);
    }

    private void buildContentView() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        getHeaderView().ifPresent(linearLayout::addView);
        linearLayout.addView(getMenuSheetView());
    }

    private void forceBottomSheetViewVisibility(View view) {
        // The parent is the sheet container carrying the BottomSheetBehavior. A peek height of the
        // full screen height shows the whole sheet at once.
        BottomSheetBehavior.from((View) view.getParent())
                .setPeekHeight(display.getMetrics().heightPixels);
    }

    private MenuSheetView getMenuSheetView() {
        MenuSheetView menuSheetView = createMenuSheetView();
        // getHeaderView inflates a new header here only to test presence, and that view is
        // discarded.
        buildMenu(menuSheetView, getHeaderView().isPresent());
        return menuSheetView;
    }

    private void buildMenu(MenuSheetView menuSheetView, boolean containsHeaderView) {
        menuSheetView.getMenu().clear();
        menuSheetView.inflateMenu(R.menu.menu_share);
        List<IntentTarget> intentTargets = getIntentTargets();
        Menu menu = menuSheetView.getMenu();
        // Free slots equal two rows of the columns that fit across the screen, minus the static
        // items from menu_share. Example: 1080 px wide at 300 px per 100 dp gives 3 columns and 6
        // slots; one static item leaves 5.
        int maxShownItems = 2 * (display.getMetrics().widthPixels / display.getPixelsForDp(BOTTOM_SHEET_COLUMN_WIDTH)) - menu.size();

        // Targets are cut only when a header is shown, and one slot is kept for the overflow
        // chooser, so 5 free slots list the first 4 targets. Without a header every target is
        // added.
        if (containsHeaderView && intentTargets.size() > maxShownItems) {
            StreamSupport
                    .stream(intentTargets)
                    .limit(maxShownItems - 1)
                    .forEach(target -> addItem(menu, target));
            addShareOverflowItem(menu);
        } else {
            StreamSupport.stream(intentTargets).forEach(target -> addItem(menu, target));
        }

        menuSheetView.updateMenu();
    }

    /**
     * Inflates a new, parentless header on each call, and is empty when no layout id was given.
     */
    private Optional<View> getHeaderView() {
        return callToActionLayoutId
                .map(layoutId -> getLayoutInflater()
                        .inflate(layoutId, null, false));
    }

    private void addItem(Menu menu, IntentTarget target) {
        MenuItem menuItem = menu.add(target.getFriendlyName());
        menuItem.setIcon(target.getIconDrawable());
        // Each item gets its own intent from the service, pinned to the target's package and
        // component, so it opens that app directly.
        Intent intent = service.shareIntentFor(issue);
        ComponentName component = target.getComponentName();
        intent.setPackage(component.getPackageName());
        intent.setComponent(component);
        menuItem.setIntent(intent);
    }

    private void addShareOverflowItem(Menu menu) {
        // If no non-Facebook target exists, no overflow item is added.
        List<Intent> menuIntents = getOverflowMenuIntents();

        if (menuIntents.size() < 1) {
            return;
        }

        MenuItem menuItem = menu.add(0, MENU_OVERFLOW_ITEM_ID, 0, R.string.share_overflow_item_title);
        menuItem.setIcon(R.drawable.ic_dots_horizontal_grey600_48dp);
        // The first intent becomes the chooser's base and is removed from the list, so the rest
        // passed as EXTRA_INITIAL_INTENTS do not repeat it.
        Intent sharePickerIntent = Intent.createChooser(menuIntents.remove(0), getContext().getString(R.string.scl_share_dialog_title));

        sharePickerIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, menuIntents.toArray(new Intent[0]));
        menuItem.setIntent(sharePickerIntent);
    }

    /**
     * Covers all resolved targets, including those already shown in the grid, except those whose
     * package is the Facebook app.
     */
    private List<Intent> getOverflowMenuIntents() {
        return StreamSupport
                .stream(getIntentTargets())
                .filter(target -> !target.getComponentName().getPackageName().equals(FACEBOOK_PACKAGE_NAME))
                .map(this::buildIntentFromTarget)
                .collect(Collectors.toList());
    }

    private Intent buildIntentFromTarget(IntentTarget intentTarget) {
        Intent intent = service.shareIntentFor(issue);
        ComponentName component = intentTarget.getComponentName();
        intent.setPackage(component.getPackageName());
        intent.setComponent(component);
        return intent;
    }

    private MenuSheetView createMenuSheetView() {
        // With a call-to-action header the sheet is built with a null title; otherwise it gets the
        // share dialog title.
        String sheetTitle = callToActionLayoutId.isPresent() ? null : getContext().getString(R.string.scl_share_dialog_title);

        MenuSheetView menuSheetView =
                new MenuSheetView(getContext(), MenuSheetView.MenuType.GRID, sheetTitle,
                        sheetListener(actionsListener, issue));
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            menuSheetView.setElevation(0);
        }

        menuSheetView.setColumnWidthDp(BOTTOM_SHEET_COLUMN_WIDTH);
        return menuSheetView;
    }

    private MenuSheetView.OnMenuItemClickListener sheetListener(final ShareBottomSheetDialog.ActionsListener actionsListener,
                                                                final Issue issue) {
        return new MenuSheetView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                eventTracker.trackShareIssue(issue, promptReason);
                // Facebook items are matched by their title containing the localized Facebook
                // string; they go to the listener, and this branch does not dismiss the dialog.
                if (menuItem.getTitle().toString().contains(getContext().getString(R.string.facebook))) {
                    actionsListener.onFacebookShare(issue);
                } else {
                    // The overflow item is also logged as an overflow share before its chooser
                    // intent starts.
                    if (menuItem.getItemId() == ShareBottomSheetDialog.MENU_OVERFLOW_ITEM_ID) {
                        eventTracker.trackShareOverflow(issue, promptReason);
                    }
                    getContext().startActivity(menuItem.getIntent());
                    dismiss();
                }
                return true;
            }
        };
    }

    private List<IntentTarget> getIntentTargets() {
        return service.resolveTargets(issue);
    }

    public interface ActionsListener {
        void onFacebookShare(Issue issue);
    }
}
