// Stands for com.daasuu:BubbleLayout (com.daasuu.bl.BubbleLayout), which no registry serves.
// A small replacement written from the app's callers: a FrameLayout drawn as a rounded bubble with an
// arrow on its top edge, whose horizontal position (px from the left) the app sets through arrowPosition.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float density;
    private int arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub ignores attrs and always draws the arrow on top; the library reads its bl_
        // attributes and can put the arrow on any side.
        density = context.getResources().getDisplayMetrics().density;
        arrowPosition = (int) (24 * density);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        int arrow = arrowHeight();
        setPadding(getPaddingLeft(), getPaddingTop() + arrow, getPaddingRight(), getPaddingBottom());
    }

    private int arrowHeight() {
        return (int) (8 * density);
    }

    public int getArrowPosition() {
        return arrowPosition;
    }

    /** Moves the arrow to {@code position} px from the left edge and redraws. */
    public void setArrowPosition(int position) {
        arrowPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float arrow = arrowHeight();
        float corner = 8 * density;
        float x = Math.max(arrow, Math.min(getWidth() - arrow, arrowPosition));
        path.reset();
        rect.set(0, arrow, getWidth(), getHeight());
        path.addRoundRect(rect, corner, corner, Path.Direction.CW);
        path.moveTo(x - arrow, arrow);
        path.lineTo(x, 0);
        path.lineTo(x + arrow, arrow);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
