package com.solbenor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbenor.shoppingguide.util.helper.DensityUtil;

/**
 * Space between list items, in dp: type 10021 puts it after each item of a horizontal list,
 * 10018 below each item of a vertical list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 10021;
    public static final int VERTICAL = 10018;
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converted to pixels once, at construction, using the system density.
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Only 10021 and 10018 match. LinearLayoutManager.HORIZONTAL and VERTICAL are 0 and 1, so
        // passing them adds no space.
        if (type == HORIZONTAL) {
            // Every item gets the space, the last one included.
            outRect.right = space;
        } else if (type == VERTICAL) {
            outRect.bottom = space;
        }
    }
}
