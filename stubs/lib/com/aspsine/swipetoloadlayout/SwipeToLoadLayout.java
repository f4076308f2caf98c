// Stand-in for the SwipeToLoadLayout library: a pull down on its target refreshes, a pull up loads more,
// once the list under the finger cannot scroll that way any more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private static final int PULL = 48; // px the finger must travel

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loadingMore, pulled;
    private float downX, downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Only records the flag; the library also moves its header or footer view.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    // Whether a shown view under the point (in v's coordinates) can still scroll that way: then the drag is its own
    private static boolean canScroll(View v, float x, float y, int direction) {
        if (v.canScrollVertically(direction)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
            if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                    && canScroll(c, cx, cy, direction)) return true;
        }
        return false;
    }

    // Watches the gesture (at most one call each), then passes it on so children still scroll and click
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            pulled = false;
        } else if (!pulled && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            float dy = e.getY() - downY;
            // Fires as soon as the finger passes PULL, before the lift; the library waits for a
            // release past the trigger offset.
            if (dy > PULL && !canScroll(this, downX, downY, -1) && refreshEnabled && !refreshing && refreshListener != null) {
                pulled = true;
                setRefreshing(true);
                refreshListener.onRefresh();
            } else if (dy < -PULL && !canScroll(this, downX, downY, 1) && loadMoreEnabled && !loadingMore && loadMoreListener != null) {
                pulled = true;
                setLoadingMore(true);
                loadMoreListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    // Takes the touch down when no child does, so the rest of the gesture comes here too
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
