/*
 * Moves itself with the finger. A press records the start point; a move that exceeds the touch
 * slop turns into a drag, which shifts the view by each step. A release that never became a drag
 * calls performClick.
 */
package com.solbenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view that follows a drag; a touch that does not move is a click.
 */
public class DragFloatView extends FrameLayout {
    private float lastX, lastY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves; coordinates local
                // to the view would shift under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // If the slop were 8 px, a 5 px move does nothing and a 10 px move starts the
                // drag, which then follows every later move.
                if (dragging || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    // The last point is updated only after a move, so small moves below the slop
                    // add up until they pass it.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
