/*
 * Pads a vertical list with fixed side spacing and half the vertical spacing between items, plus a
 * fixed larger gap above the first item and below the last.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    public int sideSpacing;
    public int verticalSpacing;

    public ListSpacingDecoration(int sideSpacing, int verticalSpacing) {
        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view); // item position

        // Every item gets sideSpacing on both sides, whatever its position.
        outRect.right = outRect.left = this.sideSpacing;

        // A single item only takes this branch, so it also gets 30dp below here.
        if (position == 0)
        {
            // The first item's top uses a fixed AppUtils.dpToPx value rather than the spacing
            // fields.
            outRect.top = AppUtils.dpToPx(10.0F);
            outRect.bottom = position == state.getItemCount() - 1 ? AppUtils.dpToPx(30.0F) : this.verticalSpacing / 2;
        }
        else if (position == state.getItemCount() - 1)
        {
            outRect.top = this.verticalSpacing / 2;
            outRect.bottom = AppUtils.dpToPx(30.0F);
        }
        else
        {
            // Half gaps on neighbours add up: with verticalSpacing 16, each item adds 8 on top and
            // 8 below, giving 16 between items.
            outRect.top = this.verticalSpacing / 2;
            outRect.bottom = this.verticalSpacing / 2;
        }
    }
}
