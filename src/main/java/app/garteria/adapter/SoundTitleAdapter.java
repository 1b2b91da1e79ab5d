/*
 * Binds SoundBean items to title rows. Each row gets a listener that starts a wobble animation
 * when the row is attached, if the public animating flag is set. The title is the name for type 0
 * sounds; for other sounds it is the description when non-empty, otherwise the name.
 */
package app.garteria.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundTitleAdapter extends BaseQuickAdapter {
    /**
     * Read by SoundAnimationAttachListener at attach time, so changing it affects only rows
     * attached afterwards.
     */
    public boolean animating;

    public SoundTitleAdapter(List<SoundBean> data) {
        super(R.layout.item_sound_title, data);

    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        SoundBean sound = (SoundBean) item;
        if (holder != null) {
            if (sound.getType() == 0) {
                // 系统音乐
                holder.setText(R.id.tvTitle, sound.getName());
            } else {
                // 自定义音乐
                String desc = sound.getDesc();
                if (desc != null && !desc.isEmpty()) {
                    holder.setText(R.id.tvTitle, desc);
                } else {
                    holder.setText(R.id.tvTitle, sound.getName());
                }
            }

            // The previous listener is kept in the row's tag so it can be removed before a new one
            // is added; without this, a recycled row would collect one listener per bind.
            if (holder.itemView.getTag() != null) {
                holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
            }
            SoundAnimationAttachListener animationAttachListener = new SoundAnimationAttachListener(this, holder);
            holder.itemView.addOnAttachStateChangeListener(animationAttachListener);
            holder.itemView.setTag(animationAttachListener);
        }
    }
}
