// Stand-in for the support library's GridLayoutManager: a vertical grid of spanCount equal columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Columns apply only in vertical layout here; the library also makes horizontal grids.
        this.spanCount = spanCount;
    }
}
