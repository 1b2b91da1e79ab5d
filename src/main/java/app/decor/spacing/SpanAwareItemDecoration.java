/*
 * Sets grid offsets by span size. Full-span rows get outer side spacing and a bottom gap chosen by
 * view type. Span-2 items are placed in groups of three and span-3 items in pairs, using each
 * item's list index from the adapter data to pick an edge or middle cell. Every item starts with
 * bottomSpacing below it.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.HomeAdapter;
import net.garrinix.cuthome.bean.HomeListInfo;
import app.util.AppUtils;

public class SpanAwareItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * halfSpacing is half the constructor spacing, rounded down by integer division: spacing 15
     * gives 7.
     */
    public int halfSpacing, leftSpacing, rightSpacing;
    public int bottomSpacing = AppUtils.dpToPx(16.0F);

    public SpanAwareItemDecoration(int spacing, int leftSpacing, int rightSpacing) {
        halfSpacing = spacing / 2;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    /**
     * Reads the list index stored on the adapter's data item at the child's layout position. The
     * adapter must be a HomeAdapter whose data holds HomeListInfo, or the casts throw
     * ClassCastException.
     */
    public final int getAdapterListIndex(RecyclerView parent, View child) {
        int childLayoutPosition = parent.getChildLayoutPosition(child);
        HomeAdapter adapter = (HomeAdapter) parent.getAdapter();
        return ((HomeListInfo) adapter.getData().get(childLayoutPosition)).getListIndex();
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int layoutPosition = parent.getChildAdapterPosition(view);
        // Set before the branches so items that return early, or that have no layout manager, keep
        // this bottom offset.
        outRect.bottom = bottomSpacing;

        if (manager != null) {
            if (manager.getSpanSizeLookup().getSpanSize(layoutPosition) == manager.getSpanCount()) {
                // Full-span items of view type 3 or 2 keep only the bottom offset, with no side
                // spacing.
                if (manager.getItemViewType(view) == 3
                        || manager.getItemViewType(view) == 2)
                    return;

                outRect.left = this.leftSpacing;
                outRect.right = this.rightSpacing;
                // Any full-span type other than 1 gets an AppUtils.dpToPx(10.0F) bottom instead of
                // bottomSpacing.
                if (manager.getItemViewType(view) != 1)
                    outRect.bottom = AppUtils.dpToPx(10.0F);
            }
            else if (manager.getSpanSizeLookup().getSpanSize(layoutPosition) == 2) {
                int listIndex = getAdapterListIndex(parent, view);
                // List index modulo 3 splits items into threes: indices 0, 1 and 2 become first,
                // middle and last. The first gets leftSpacing outside and dpToPx(5) inward, the
                // middle gets dpToPx(11) on each side, and the last gets dpToPx(5) inward and
                // rightSpacing outside.
                boolean isFirst = listIndex % 3 == 0;

                boolean isLast;

                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm instanceof GridLayoutManager) {
                    isLast = (listIndex + 1) % 3 == 0;
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
                    isLast = staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL
                            && (listIndex + 1) % 3 == 0;
                } else {
                    isLast = false;
                }

                if (isFirst) {
                    outRect.left = this.leftSpacing;
                    outRect.right = AppUtils.dpToPx(5.0F);
                }
                else if (isLast){
                    outRect.left = AppUtils.dpToPx(5.0F);
                    outRect.right = this.rightSpacing;
                }
                else {
                    outRect.left = AppUtils.dpToPx(11.0F);
                    outRect.right = AppUtils.dpToPx(11.0F);
                }
            }
            else if (manager.getSpanSizeLookup().getSpanSize(layoutPosition) == 3) {
                int listIndex = getAdapterListIndex(parent, view);
                // Even list indices are the left cell of a pair and get leftSpacing outside with
                // halfSpacing inward; odd indices mirror this on the right.
                boolean isFirst = listIndex % 2 == 0;

                if (isFirst) {
                    outRect.left = this.leftSpacing;
                    outRect.right = this.halfSpacing;
                }
                else {
                    outRect.left = this.halfSpacing;
                    outRect.right = this.rightSpacing;
                }
            }
        }
    }
}
