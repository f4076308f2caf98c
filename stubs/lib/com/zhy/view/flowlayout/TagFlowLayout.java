// Stand-in for the FlowLayout library's TagFlowLayout: the adapter's tags in wrapping rows, each clickable.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags here carry no selected state, unlike the FlowLayout library's TagFlowLayout, which also
 * tracks tag selection.
 */
public class TagFlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagFlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener listener;
    private int widest;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> tagAdapter) {
        adapter = tagAdapter;
        adapter.attached = this;
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        listener = tagClickListener;
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) fill(adapter);
    }

    private <T> void fill(TagAdapter<T> a) {
        for (int i = 0; i < a.getCount(); i++) {
            final int position = i;
            View tag = a.getView(this, i, a.getItem(i));
            tag.setOnClickListener(v -> {
                if (listener != null) listener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    // Places the tags left to right, starting a new row when one does not fit; returns the rows' height
    private int flow(int width, boolean place) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams p = c.getLayoutParams();
            MarginLayoutParams m = p instanceof MarginLayoutParams ? (MarginLayoutParams) p : new MarginLayoutParams(p);
            int w = c.getMeasuredWidth() + m.leftMargin + m.rightMargin;
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                c.layout(x + m.leftMargin, y + m.topMargin,
                        x + m.leftMargin + c.getMeasuredWidth(), y + m.topMargin + c.getMeasuredHeight());
            }
            x += w;
            widest = Math.max(widest, x + getPaddingRight());
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight() + m.topMargin + m.bottomMargin);
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        boolean unbounded = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED;
        int height = flow(unbounded ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec), false);
        setMeasuredDimension(resolveSize(widest, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
