/*
 * Gives each list item equal side spacing and half the vertical spacing above and below. It then
 * overrides the first item's top with the full spacing and the last item's bottom with
 * bottomSpacing.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingWithEndsDecoration extends RecyclerView.ItemDecoration {

    public int sideSpacing;
    public int verticalSpacing;
    public int bottomSpacing;

    public ListSpacingWithEndsDecoration(int sideSpacing, int verticalSpacing, int bottomSpacing) {
        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
        this.bottomSpacing = bottomSpacing;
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
        // Defaults are set first so each position check below overwrites only one edge. With
        // verticalSpacing 20, inner items meet with 10 plus 10.
        outRect.top = this.verticalSpacing / 2;
        outRect.bottom = this.verticalSpacing / 2;

        // A single item gets both the full top spacing and the bottom spacing.
        if (position == 0)
            outRect.top = this.verticalSpacing;
        if (position == state.getItemCount() - 1)
            outRect.bottom = this.bottomSpacing;
    }
}
