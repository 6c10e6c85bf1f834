package com.obmenix.ma.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view that shows the app's name as a logo (about, help, branding rows).
 */
public class LogoTextView extends StyledTextView {

    public LogoTextView(Context context) {
        super(context);
    }

    public LogoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
