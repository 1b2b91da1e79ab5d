/*
 * Leaves the first list item with no offsets and gives every later item the same side offsets plus
 * vertical spacing, with a full gap above item 1 and half gaps elsewhere.
 */
package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FirstItemSkipDecoration extends RecyclerView.ItemDecoration {

    public int innerSpacing;
    public int leftSpacing;
    public int rightSpacing;

    public FirstItemSkipDecoration(int spacing, int leftSpacing, int rightSpacing) {
        this.innerSpacing = spacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view); // item position

        // First item gets no offsets
        if (position == 0) {
            return;
        }

        // Non-first items
        outRect.left = this.leftSpacing;
        outRect.right = this.rightSpacing;
        // Half the inner spacing on the bottom of one item and on the top of the next sums to the
        // full gap; with spacing 24, each side gets 12.
        outRect.bottom = this.innerSpacing / 2;

        // Item 1 takes the full gap on top because item 0 adds no bottom half to meet it.
        if (position == 1) {
            outRect.top = this.innerSpacing;
        }
        else {
            outRect.top = this.innerSpacing / 2;
        }
    }
}
