package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item gets half the spacing on its inner sides, so neighbours add up to the full gap. The
 * two ends use their own values.
 */
public class FirstLastSpacingDecoration extends RecyclerView.ItemDecoration {

    public int innerSpacing;
    public int firstSpacing;
    public int lastSpacing;

    public FirstLastSpacingDecoration(int spacing, int firstSpacing, int lastSpacing) {
        // The spacing is halved with integer division: a spacing of 15 gives 7 per side, so the
        // gap is 14.
        this.innerSpacing = spacing / 2;
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view); // item position

        // First item in the list
        if (position == 0) {
            // A single item only takes this branch, so it also gets lastSpacing here.
            outRect.left = this.firstSpacing;
            outRect.right = position == state.getItemCount() - 1 ? this.lastSpacing : this.innerSpacing;
        }

        // Last item in the list
        else if (position == state.getItemCount() - 1) {
            outRect.left = this.innerSpacing;
            outRect.right = this.lastSpacing;
        }

        // Middle items
        else {
            outRect.right = outRect.left = this.innerSpacing;
        }
    }
}
