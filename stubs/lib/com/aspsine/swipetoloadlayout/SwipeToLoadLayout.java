// Stand-in for the SwipeToLoadLayout library: a pull down on its target refreshes, a pull up loads more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private static final int PULL = 48; // px the finger must travel

    private OnRefreshListener refreshListener;
    private b_2 loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loadingMore, pulled;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(b_2 listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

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

    // The child with the app's id swipe_target, else the first child
    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            if (id != 0 && getChildAt(i).getId() == id) return getChildAt(i);
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // Watches the gesture (at most one call each), then passes it on so children still scroll and click
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulled = false;
        } else if (!pulled && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            float dy = e.getY() - downY;
            View t = target();
            if (dy > PULL && t != null && !t.canScrollVertically(-1) && refreshEnabled && !refreshing && refreshListener != null) {
                pulled = true;
                setRefreshing(true);
                refreshListener.onRefresh();
            } else if (dy < -PULL && t != null && !t.canScrollVertically(1) && loadMoreEnabled && !loadingMore && loadMoreListener != null) {
                pulled = true;
                setLoadingMore(true);
                loadMoreListener.f_();
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
