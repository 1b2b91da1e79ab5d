/*
 * Gives grid items offsets from their span and position. Item 0 gets none. Full-span items get
 * sideSpacing on both sides. Narrower items alternate between sideSpacing at the outer edge and
 * half spacing toward their neighbour, chosen by position parity. The first row after item 0 gets
 * no top offset.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int sideSpacing;

    public AlternatingSpacingDecoration(int spacing, int sideSpacing) {
        this.spacing = spacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final GridLayoutManager manager = ((GridLayoutManager) parent.getLayoutManager());
        final int position = parent.getChildAdapterPosition(view); // item position

        // Without a layout manager, or for item 0, the rect stays as super left it, so item 0 sits
        // with no added spacing.
        if (manager == null || position == 0)
            return;

        int itemSpan = manager.getSpanSizeLookup().getSpanSize(position);
        if (itemSpan == manager.getSpanCount()) {

            outRect.right = outRect.left = this.sideSpacing;
            outRect.bottom = this.spacing / 2;
            if (position == 1)
                outRect.top = 0;
            else
                outRect.top = this.spacing / 2;
        }
        else {
            int remainingSpace = this.spacing / 2;

            // Parity of the position, not the span index, picks the side. With spacing 20 and
            // sideSpacing 16, odd positions get left 16 and right 10, and even positions get left
            // 10 and right 16, so two neighbours meet with a 20 gap.
            int column = position % 2;
            if (column == 1) {
                outRect.left = this.sideSpacing;
                outRect.right = remainingSpace;
            }
            else {
                outRect.left = remainingSpace;
                outRect.right = this.sideSpacing;
            }

            outRect.bottom = this.spacing / 2;
            // Positions 1 and 2 are treated as the first row of half-span items, so they get no
            // top offset.
            if (position == 1 || position == 2)
                outRect.top = 0;
            else
                outRect.top = this.spacing / 2;
        }
    }
}
