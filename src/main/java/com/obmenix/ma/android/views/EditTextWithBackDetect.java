package com.obmenix.ma.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that gives up its focus when back is pressed while the keyboard is up, so the
 * screen's focus listeners see the keyboard close.
 */
public class EditTextWithBackDetect extends AppCompatEditText {

    public EditTextWithBackDetect(Context context) {
        super(context);
    }

    public EditTextWithBackDetect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithBackDetect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Shows text unless it is shown already, so a state update doesn't restart the text watchers
     * or move the cursor while the user types; a new text puts the cursor at its end.
     */
    public void synchronize(String text) {
        String value = text != null ? text : "";
        if (getText() == null || !value.equals(getText().toString())) {
            setText(value);
            setSelection(value.length());
        }
    }
}
