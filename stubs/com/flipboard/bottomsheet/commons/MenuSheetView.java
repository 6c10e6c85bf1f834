// Stands for com.flipboard:bottomsheet-commons (com.flipboard.bottomsheet.commons.MenuSheetView), which no
// registry serves. A small replacement written from the app's caller (ShareBottomSheetDialog): a view that shows
// an optional title and the items of a menu as a grid of icon + label cells, and reports a tapped item to its
// listener. Only the members the app calls are here.
package com.flipboard.bottomsheet.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

public class MenuSheetView extends LinearLayout {

    /**
     * Only GRID is declared here, while the library's MenuType also has LIST, which lays the items
     * out as rows instead of a grid.
     */
    public enum MenuType {
        GRID
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final MenuBuilder menu;
    private final OnMenuItemClickListener listener;
    private final GridLayout grid;
    private int columnWidthPx;

    @SuppressLint("RestrictedApi")
    public MenuSheetView(Context context, MenuType menuType, CharSequence title, OnMenuItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.menu = new MenuBuilder(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = dp(16);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, pad / 2);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        grid = new GridLayout(context);
        grid.setPadding(0, pad / 2, 0, pad / 2);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        columnWidthPx = dp(100);
    }

    public Menu getMenu() {
        return menu;
    }

    /** Adds the items of the menu resource to this sheet's menu. */
    public void inflateMenu(int menuRes) {
        new SupportMenuInflater(getContext()).inflate(menuRes, menu);
    }

    public void setColumnWidthDp(int widthDp) {
        columnWidthPx = dp(widthDp);
    }

    /** Rebuilds the cells from the menu's visible items. */
    public void updateMenu() {
        grid.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            grid.addView(cellFor(item), new GridLayout.LayoutParams(new ViewGroup.LayoutParams(columnWidthPx,
                    ViewGroup.LayoutParams.WRAP_CONTENT)));
        }
        requestLayout();
    }

    private View cellFor(final MenuItem item) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(dp(4), dp(8), dp(4), dp(8));
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.getIcon());
        cell.addView(icon, new LayoutParams(dp(48), dp(48)));
        TextView label = new TextView(getContext());
        label.setText(item.getTitle());
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setMaxLines(2);
        cell.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cell.setEnabled(item.isEnabled());
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
            }
        });
        return cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0 && columnWidthPx > 0) {
            int columns = Math.max(1, width / columnWidthPx);
            if (grid.getColumnCount() != columns) {
                grid.setColumnCount(columns);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
