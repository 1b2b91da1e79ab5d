/*
 * Hides the nav strip's guide image as soon as the strip starts scrolling; this class never shows
 * the image again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollHideListener extends RecyclerView.OnScrollListener {
    public final ImageView imageView;

    public ScrollHideListener(HomeAdapter homeAdapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than 0 (idle), that is dragging or settling, hides the image.
        if (newState != 0) {//滚动状态
            imageView.setVisibility(View.GONE);
        }
    }
}
