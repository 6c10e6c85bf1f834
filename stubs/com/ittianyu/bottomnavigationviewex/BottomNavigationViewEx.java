// Stands for com.github.ittianyu:BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx),
// which no registry serves. A small replacement written from the app's callers (ObmenixActivity): a Material
// BottomNavigationView with per-item icon size, icon tint and icon top margin, label visibility and a switch for the
// label scaling animation. Only the members the app calls are here.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * These setters return void. The library's return this, so calls can be chained.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    /** Icon sizes in px by menu position, kept so they survive the item views' own relayouts. */
    private final SparseArray<int[]> iconSizes = new SparseArray<>();
    /** Icon top margins in px by menu position. */
    private final SparseIntArray iconMargins = new SparseIntArray();

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** dp to px for this context's display, rounded. */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * With animation off the checked and unchecked labels share one text appearance, so selecting an item
     * no longer scales its label.
     */
    public void enableAnimation(boolean enable) {
        // true does nothing here, so labels stay unscaled after an earlier false. The library
        // restores the recorded scaling instead.
        if (!enable) {
            int appearance = com.google.android.material.R.style.TextAppearance_AppCompat_Caption;
            setItemTextAppearanceInactive(appearance);
            setItemTextAppearanceActive(appearance);
        }
    }

    /** Shows or hides every item's label. */
    public void setTextVisibility(boolean visible) {
        setLabelVisibilityMode(visible ? NavigationBarView.LABEL_VISIBILITY_LABELED
                : NavigationBarView.LABEL_VISIBILITY_UNLABELED);
    }

    /** Position of {@code item} in the menu, or -1. */
    public int getMenuItemPosition(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /** Sets the icon size (dp) of the item at {@code index}. */
    public void setIconSizeAt(int index, float widthDp, float heightDp) {
        float density = getResources().getDisplayMetrics().density;
        iconSizes.put(index, new int[]{(int) (widthDp * density + 0.5f), (int) (heightDp * density + 0.5f)});
        applyItemLayout();
        requestLayout();
    }

    /** Tints the icon of the item at {@code index}. */
    public void setIconTintList(int index, ColorStateList tint) {
        NavigationBarItemView itemView = itemViewAt(index);
        if (itemView != null) {
            itemView.setIconTintList(tint);
        }
    }

    /** Sets the top margin (px) of the icon of the item at {@code index}. */
    public void setIconMarginTop(int index, int marginTopPx) {
        iconMargins.put(index, marginTopPx);
        applyItemLayout();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The item views reset their icon's layout params when checked; the stored values are put back first.
        applyItemLayout();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private NavigationBarItemView itemViewAt(int index) {
        if (index < 0 || index >= getMenu().size()) {
            return null;
        }
        NavigationBarMenuView menuView = (NavigationBarMenuView) getMenuView();
        return menuView.findItemView(getMenu().getItem(index).getItemId());
    }

    private void applyItemLayout() {
        for (int i = 0; i < getMenu().size(); i++) {
            int[] size = iconSizes.get(i);
            int margin = iconMargins.get(i, -1);
            if (size == null && margin < 0) {
                continue;
            }
            NavigationBarItemView itemView = itemViewAt(i);
            if (itemView == null) {
                continue;
            }
            View icon = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
            if (icon == null) {
                continue;
            }
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            if (size != null) {
                params.width = size[0];
                params.height = size[1];
            }
            if (margin >= 0 && params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
            }
        }
    }
}
