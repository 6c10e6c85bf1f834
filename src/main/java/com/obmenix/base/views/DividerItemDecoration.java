/*
 * Draws a divider drawable between the items of a RecyclerView laid out by a LinearLayoutManager,
 * in either orientation and either direction. getItemOffsets reserves the divider's intrinsic
 * height (vertical) or width (horizontal) on the leading side of each item. onDrawOver then paints
 * the drawable into those gaps, over the children. The two flags decide whether a divider also
 * appears before the first item and after the last. A null drawable turns both methods into
 * no-ops. With any other kind of layout manager, both methods throw IllegalStateException.
 */
package com.obmenix.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration  extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Set once in a constructor; null when the theme attribute or resource yields no drawable.
     */
    private Drawable mDivider;
    private boolean mShowFirstDivider;
    private boolean mShowLastDivider;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        // Read from the theme's listDivider attribute; the TypedArray is recycled right after, so
        // the drawable must be taken first.
        mDivider = styledAttributes.getDrawable(0);
        mShowFirstDivider=false;
        mShowLastDivider=false;
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, @DrawableRes int resId, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = ContextCompat.getDrawable(context, resId);
        mShowFirstDivider=showFirstDivider;
        mShowLastDivider=showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mDivider == null) {
            return;
        }

        // NO_POSITION means the view has no current adapter position, and such a view gets no
        // offset.
        int position = parent.getChildAdapterPosition(view);

        // The first item sits at the end of the adapter when the layout is reversed
        if (position == RecyclerView.NO_POSITION
                || (position == (isReverseLayout(parent) ? state.getItemCount() - 1 : 0) && !mShowFirstDivider)) {
            return;
        }

        // Example, vertical, unreversed, 5 items, 2 px divider, no first divider: item 0 gets no
        // offset and items 1 to 4 get top 2. With the last flag set, item 4 also gets bottom 2.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider.getIntrinsicHeight();
            if ( mShowLastDivider && position == state.getItemCount() - 1) {
                outRect.bottom=outRect.top;
            }
        } else {
            outRect.left = mDivider.getIntrinsicWidth();
            if ( mShowLastDivider && position == state.getItemCount() - 1) {
                outRect.right=outRect.left;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        if (mDivider == null) {
            super.onDrawOver(canvas, parent, state);
            return;
        }

        // Bounds not set by the orientation branch stay 0 until the loop assigns them
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        // Vertical dividers span the parent's width inside its padding and take their thickness
        // from the drawable's height. Horizontal dividers span the padded height instead.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = mDivider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            size = mDivider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Iterates attached children, not adapter items. Unreversed, each divider is drawn after its
        // child, so the first child's is needed too: it fills the space reserved above the second.
        for (int i = mShowFirstDivider || !isReverseLayout(parent) ? 0 : 1; i < (mShowLastDivider?childCount:childCount-1); i++) {
            // Example, unreversed, 4 attached children, neither flag set: i runs from 0 to 2,
            // drawing three dividers below children 0, 1 and 2 and none below the last child.
            View child = parent.getChildAt(i);
            // Margins are stepped over so the divider starts at the outer edge of the child's
            // margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Place the divider before the child in reversed layouts and after it otherwise
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (isReverseLayout(parent)) {
                    bottom = child.getTop() - params.topMargin;
                    top = bottom - size;
                } else {
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + size;
                }
            } else {
                if (isReverseLayout(parent)) {
                    right = child.getLeft() - params.leftMargin;
                    left = right - size;
                } else {
                    left = child.getRight() + params.rightMargin;
                    right = left + size;
                }
            }
            // All dividers share one drawable, so its bounds must be set before each draw.
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Throws for any layout manager other than LinearLayoutManager or a subclass such as
     * GridLayoutManager. The check runs on every call, so a later swap of layout manager is picked
     * up.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager");
        }
    }

    /**
     * Same check as getOrientation; a reversed layout puts adapter position 0 at the far end.
     */
    private boolean isReverseLayout(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getReverseLayout();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager");
        }
    }
}
