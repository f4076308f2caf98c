// Stand-in for the support library's ViewPager: shows the adapter's current page, creating pages as they are shown;
// a horizontal finger swipe turns to the next or previous page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private final SparseArray<Object> pages = new SparseArray<>();
    private OnPageChangeListener listener;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private float downX, downY;
    private boolean dragging, notMine;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        destroyPages();
        if (this.adapter != null) {
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            showCurrent();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, so the change is immediate. This stub never calls onPageScrolled or
     * onPageScrollStateChanged, which the support library reports while pages move.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrent();
        if (changed) {
            if (listener != null) {
                listener.onPageSelected(item);
            }
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageSelected(item);
            }
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * This stub destroys every page and recreates the current one, unlike the support library,
     * which asks getItemPosition and by default keeps the existing pages.
     */
    void dataSetChanged() {
        destroyPages();
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        showCurrent();
    }

    private void destroyPages() {
        for (int i = 0; i < pages.size(); i++) {
            adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
        }
        pages.clear();
        removeAllViews();
    }

    /**
     * Only the current page is created, and every other child is set GONE. The support library
     * also keeps the neighbouring pages, one on each side by default, laid out beside it.
     */
    private void showCurrent() {
        if (adapter.getCount() == 0) {
            return;
        }
        Object page = pages.get(currentItem);
        if (page == null) {
            page = adapter.instantiateItem(this, currentItem);
            pages.put(currentItem, page);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
        adapter.setPrimaryItem(this, currentItem, page);
    }

    // A drag across past the touch slop is the pager's, unless a view under the finger scrolls that way:
    // the pages get a cancel, and the lift turns to the next page (drag left) or the previous one (right)
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = notMine = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !notMine) {
            float dx = e.getX() - downX, dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            dragging = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) && !canScroll(this, downX, downY, dx < 0 ? 1 : -1);
            notMine = !dragging && Math.max(Math.abs(dx), Math.abs(dy)) > slop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        onInterceptTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            setCurrentItem(currentItem + (e.getX() < downX ? 1 : -1));
        }
        return true;
    }

    // Whether a shown view under the point (in v's coordinates) can scroll across that way
    private static boolean canScroll(View v, float x, float y, int direction) {
        if (v.canScrollHorizontally(direction)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
            if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                    && canScroll(c, cx, cy, direction)) {
                return true;
            }
        }
        return false;
    }
}
