/*
 * Spaces a GridLayoutManager's items so that both outer edges and every column gap get the same
 * horizontal spacing, split between adjacent cells by span index. It also adds vertical spacing
 * above the first row and below every item.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The parent's layout manager must be a GridLayoutManager, and the params cast below
        // relies on the view being laid out by one.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params =
                (GridLayoutManager.LayoutParams) view.getLayoutParams();

        final int position = parent.getChildAdapterPosition(view); // item position
        final int columns = layoutManager.getSpanCount(); // number of columns

        // Add top margin only for the first row to avoid double space between items
        if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, columns) == 0) {
            outRect.top = verticalSpacing;
        }

        // Add bottom margins to each item
        outRect.bottom = verticalSpacing;

        int itemSpan = params.getSpanSize();
        if (itemSpan == columns) {
            // Item occupies full width
            outRect.right = outRect.left = horizontalSpacing;
        } else {
            // With 3 columns and spacing 30, single-span items at span indices 0, 1 and 2 get left
            // 30, 20, 10 and right 10, 20, 30, so each inner gap sums to 30 and both outer edges
            // get 30.
            outRect.left = (int) ((float) (columns - params.getSpanIndex()) / (float) columns * horizontalSpacing);
            outRect.right = (int) ((float) horizontalSpacing * (columns + itemSpan) / (float) columns - outRect.left);
        }
    }
}
