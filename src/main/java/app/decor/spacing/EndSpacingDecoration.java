package app.decor.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the offset only at the outer ends of a horizontal run: left of the first item and right of
 * the last.
 */
public class EndSpacingDecoration extends RecyclerView.ItemDecoration {

    public int offset;

    public EndSpacingDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // With a single item, both branches run, so it gets a left offset and a right offset.
        if (position == 0) {
            // First item in the list
            outRect.left = offset;
        }
        if (position == state.getItemCount() - 1) {
            // Last item in the list
            outRect.right = offset;
        }
    }
}
