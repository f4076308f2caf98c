package com.solbenor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1169228.R;

/**
 * The search field: a clear button on the right while it has text; a touch on it empties the field.
 */
public class CleanableEditText extends EditText {
    private Drawable clearIcon;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Context.getDrawable needs API level 21.
        clearIcon = context.getDrawable(R.drawable.ic_clear_text);
        showClearIcon();
    }

    private void showClearIcon() {
        // The icon sits at the end of the right side and is shown only while there is text.
        setCompoundDrawablesWithIntrinsicBounds(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // the super constructor calls this too, before the icon is loaded
        if (clearIcon != null) {
            showClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // Emptying the text calls onTextChanged, which hides the icon, and it also notifies
            // any text watchers.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
