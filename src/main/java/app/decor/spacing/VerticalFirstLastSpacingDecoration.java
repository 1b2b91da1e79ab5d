/*
 * Spaces a vertical list with topSpacing above the first item, bottomSpacing below the last, and
 * half of the given spacing on each side of every inner gap.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalFirstLastSpacingDecoration extends RecyclerView.ItemDecoration {

    public int innerSpacing;
    public int topSpacing;
    public int bottomSpacing;

    public VerticalFirstLastSpacingDecoration(int spacing, int topSpacing, int bottomSpacing) {
        // The constructor stores half the spacing, so spacing 20 gives innerSpacing 10 and two
        // neighbours meet with a 20 gap.
        this.innerSpacing = spacing / 2;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view); // item position

        // First item in the list
        if (position == 0) {
            // A single item only takes this branch, so it also gets bottomSpacing here.
            outRect.top = this.topSpacing;
            outRect.bottom = position == state.getItemCount() - 1 ? this.bottomSpacing : this.innerSpacing;
        }

        // Last item in the list
        else if (position == state.getItemCount() - 1) {
            // The last item still takes innerSpacing on top to complete the gap with the item
            // above it.
            outRect.top = this.innerSpacing;
            outRect.bottom = this.bottomSpacing;
        }

        // Middle items
        else {
            // The last position is judged against the state's current item count, so the item
            // treated as last changes as items are added or removed.
            outRect.bottom = outRect.top = this.innerSpacing;
        }
    }
}
