// Stand-in for the support library's RecyclerView: one holder per item (no recycling), laid out as a list or grid that scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds one holder for every adapter item each time the adapter is set or notified,
 * and keeps all of them as children. It measures and places them itself according to the layout
 * manager's type, and scrolls by moving the view's own scroll offset. The support library's
 * RecyclerView instead creates holders only for the items on screen and reuses them. It also
 * leaves measuring and placing to the layout manager.
 */
public class RecyclerView extends ViewGroup {

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView attached;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (attached != null) attached.rebuild();
        }
    }

    public static abstract class LayoutManager {
        RecyclerView attached;
    }

    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) { }
    }

    public static abstract class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }

    private LayoutManager layout;
    private Adapter<?> adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    // Each item's slot along the scroll axis (decorations and margins included), from the last measure
    private int[] starts = new int[0], ends = new int[0];
    private int content, pending = -1;
    private float last;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager manager) {
        if (manager != null) manager.attached = this;
        layout = manager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) adapter.attached = null;
        adapter = newAdapter;
        if (adapter != null) adapter.attached = this;
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean hasFixedSize) { }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    // Applied now from the last layout and again after the next one
    public void scrollToPosition(int position) {
        pending = position;
        if (position >= 0 && position < starts.length) scrollAlong(starts[position]);
        requestLayout();
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) fill(adapter);
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> a) {
        for (int i = 0; i < a.getItemCount(); i++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    int firstVisible() {
        int offset = vertical() ? getScrollY() : getScrollX();
        for (int i = 0; i < Math.min(ends.length, getChildCount()); i++) {
            if (ends[i] > offset) return i;
        }
        return -1;
    }

    /**
     * A null or non-linear layout manager is laid out here as a vertical list, whereas the support
     * library's RecyclerView lays out no children when it has no layout manager.
     */
    private boolean vertical() {
        return !(layout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layout).orientation != LinearLayoutManager.HORIZONTAL;
    }

    /**
     * A span count below 1 is treated as 1 here, unlike GridLayoutManager, which rejects it. A
     * horizontal grid becomes a single row here, where GridLayoutManager would use spanCount rows.
     */
    private int span() {
        return vertical() && layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).spanCount) : 1;
    }

    // Decoration offsets plus the item's margins
    private Rect offsets(View child) {
        Rect all = new Rect(), one = new Rect();
        for (ItemDecoration d : decorations) {
            one.setEmpty();
            d.getItemOffsets(one, child, this);
            all.set(all.left + one.left, all.top + one.top, all.right + one.right, all.bottom + one.bottom);
        }
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            all.set(all.left + m.leftMargin, all.top + m.topMargin, all.right + m.rightMargin, all.bottom + m.bottomMargin);
        }
        return all;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vert = vertical();
        int n = getChildCount(), span = span();
        int crossPad = vert ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = Math.max(0, MeasureSpec.getSize(widthSpec) - crossPad) / span;
        int cellMode = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        starts = new int[n];
        ends = new int[n];
        int pos = 0, rowEnd = 0, cross = 0;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            Rect o = offsets(c);
            LayoutParams p = c.getLayoutParams();
            int along;
            if (vert) {
                c.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, cell - o.left - o.right), cellMode), 0, p.width),
                        getChildMeasureSpec(free, 0, p.height));
                along = c.getMeasuredHeight() + o.top + o.bottom;
                cross = Math.max(cross, (c.getMeasuredWidth() + o.left + o.right) * span);
            } else {
                c.measure(getChildMeasureSpec(free, 0, p.width), getChildMeasureSpec(heightSpec, crossPad + o.top + o.bottom, p.height));
                along = c.getMeasuredWidth() + o.left + o.right;
                cross = Math.max(cross, c.getMeasuredHeight() + o.top + o.bottom);
            }
            // A grid row starts below the tallest slot of the row before
            if (i % span == 0) pos = rowEnd;
            starts[i] = pos;
            ends[i] = pos + along;
            rowEnd = Math.max(rowEnd, ends[i]);
        }
        content = rowEnd;
        int size = content + (vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(vert ? cross + crossPad : size, widthSpec), resolveSize(vert ? size : cross + crossPad, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vert = vertical();
        int span = span(), cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        for (int i = 0; i < Math.min(getChildCount(), starts.length); i++) {
            View c = getChildAt(i);
            Rect o = offsets(c);
            int x = getPaddingLeft() + o.left + (vert ? (i % span) * cell : starts[i]);
            int y = getPaddingTop() + o.top + (vert ? starts[i] : 0);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
        if (pending >= 0 && pending < starts.length) scrollAlong(starts[pending]);
        pending = -1;
        scrollTo(getScrollX(), getScrollY()); // clamps to the new content
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(vertical() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private int maxScroll() {
        int size = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, content - size);
    }

    private void scrollAlong(int offset) {
        if (vertical()) scrollTo(0, offset);
        else scrollTo(offset, 0);
    }

    // scrollBy comes here too
    @Override
    public void scrollTo(int x, int y) {
        // The view's own scroll offset is clamped to the content here, whereas the support
        // library's RecyclerView ignores scrollTo and scrolls by moving its children.
        int max = maxScroll();
        if (vertical()) super.scrollTo(0, Math.max(0, Math.min(y, max)));
        else super.scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener s : new ArrayList<>(scrollListeners)) s.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && (direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll());
    }

    private float along(MotionEvent e) {
        return vertical() ? e.getY() : e.getX();
    }

    // Takes a drag along the axis from the item views; the move that starts it already scrolls
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            last = along(e);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(along(e) - last) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            onTouchEvent(e);
        }
        return dragging;
    }

    /**
     * When the finger lifts, the drag stops at once here, with no fling as in the support library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int d = Math.round(last - along(e));
            if (vertical()) scrollBy(0, d);
            else scrollBy(d, 0);
        }
        last = along(e);
        return true;
    }
}
