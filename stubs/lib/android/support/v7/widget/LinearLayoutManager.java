// Stand-in for the support library's LinearLayoutManager: the orientation the stand-in RecyclerView lays out in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) { }

    /**
     * reverseLayout is ignored, unlike the library.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (attached != null) attached.requestLayout();
    }

    // -1 when empty
    public int findFirstVisibleItemPosition() {
        return attached == null ? -1 : attached.firstVisible();
    }
}
