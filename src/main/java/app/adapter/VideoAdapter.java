/*
 * Lays out video thumbnails three to a row at a fixed 3:4 size, numbers them in reverse and marks
 * checked items with a mask. When the animating flag is on, every bound item wiggles using one
 * shared rotation animation.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoInfo;

public class VideoAdapter extends BaseQuickAdapter {


    /**
     * Read only inside convert, so items must be rebound before a change to this flag shows.
     */
    public boolean animating;
    public RotateAnimation rotateAnimation;
    public int itemSize;

    public VideoAdapter(List<VideoInfo> data) {
        super(R.layout.item_video, data);
        // Three columns after 52 dp of gaps; at 1080 px and 3x density that is (1080 - 156) / 3 =
        // 308 px wide, and convert makes it 308 * 4 / 3 = 410 px tall.
        itemSize = (AppUtils.getScreenWidth() - AppUtils.dpToPx(4 + 16 + 16 + 8 + 8)) / 3;
        // Rocks between -2 and +2 degrees around the item's centre, 150 ms each way, repeating
        // without end by reversing direction.
        rotateAnimation = new RotateAnimation(-2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(150);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setFillBefore(true);
    }

    @Override
    public void convert(BaseViewHolder holder, Object helper) {

        VideoInfo data = (VideoInfo) helper;
        if (holder != null) {


            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null) {
                params.width = itemSize;
                params.height = params.width * 4 / 3;
            }

            // Labels count down: in a list of 5 items, position 0 shows 5 and position 4 shows 1.
            holder.setText(R.id.markView, (getItemCount() - getItemPosition(data)) + "");

            ImageView imageView = holder.getView(R.id.ivGrid);
            AppDataHelper.loadUrlImageNoFade(getContext(), data.getImagePath(), imageView);
            if (animating) {
                // The animation only starts on views that are not already running it, so rebinding
                // while animating does not restart the wiggle.
                if (holder.itemView.getAnimation() == null || !holder.itemView.getAnimation().hasStarted()) {
                    holder.itemView.startAnimation(rotateAnimation);
                }
            } else {
                holder.itemView.clearAnimation();
            }

            if (data.isChecked()) {
                holder.getView(R.id.ivSelectedMask).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivSelectedMask).setVisibility(View.GONE);
            }


        }
    }


}
