// Stand-in for the design library's AppBarLayout: a vertical bar that expands or collapses and reports its offset.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    // Collapsed, the bar measures 0 high (its content hidden) and keeps minus its full height as the offset
    public void setExpanded(boolean expanded, boolean animate) {
        // The animate flag is ignored here; the design library animates the change when it is
        // true.
        int full = offset < 0 ? -offset : getHeight();
        offset = expanded ? 0 : -full;
        requestLayout();
        dispatchOffset();
    }

    // Each layout reports the offset too, as the bar's first layout does
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) l.onOffsetChanged(this, offset);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (offset < 0) setMeasuredDimension(getMeasuredWidth(), 0);
    }
}
