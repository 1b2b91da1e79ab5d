/*
 * Gives every list item the same offsets, whatever its position: sideSpacing on the left and
 * right, and half of verticalSpacing on the top and bottom.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {

    public int sideSpacing;
    public int verticalSpacing;

    public UniformSpacingDecoration(int sideSpacing, int verticalSpacing, int ignoredSpacing) {
        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view); // item position

        outRect.right = outRect.left = this.sideSpacing;
        // Neighbouring halves add up: verticalSpacing 12 gives 6 below one item and 6 above the
        // next, a 12 gap. An odd value such as 13 also gives 6 per side because of integer
        // division.
        outRect.top = this.verticalSpacing / 2;
        outRect.bottom = this.verticalSpacing / 2;
    }
}
