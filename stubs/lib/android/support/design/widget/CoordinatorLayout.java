// Stand-in for the design library's CoordinatorLayout: a vertical LinearLayout (app bar above the content).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike this stub, the design library's CoordinatorLayout stacks its children like a
        // FrameLayout.
        setOrientation(VERTICAL);
    }
}
