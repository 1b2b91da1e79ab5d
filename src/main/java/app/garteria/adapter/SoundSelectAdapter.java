/*
 * Binds SoundBean items to selectable rows, each with a checkbox and edit and delete buttons. Type
 * 0 sounds show their name and description and hide both buttons. Other sounds show the
 * description as the title when it is non-empty, otherwise the name, with the path below. Row taps
 * go to SoundCheckListener and button taps to DescriptionEditListener and SoundDeleteListener,
 * each of which receives this adapter, the item and the holder.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundSelectAdapter extends BaseQuickAdapter {
    /**
     * Supplied by the caller and kept here; the interface declares no methods.
     */
    public OnSoundActionListener listener;

    public interface OnSoundActionListener {

    }

    public SoundSelectAdapter(List<SoundBean> data, OnSoundActionListener listener) {
        super(R.layout.item_sound_select, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        SoundBean sound = (SoundBean) item;
        // A row is bound only when the holder is non-null.
        if (holder != null) {
            if (sound.getType() == 0) {
                holder.setText(R.id.tvSoundName, sound.getName());
                holder.setText(R.id.tvSoundPath, sound.getDesc());
            } else {
                // For example, a custom sound with an empty description and the name a.mp3 shows
                // a.mp3 as its title and its path underneath.
                String desc = sound.getDesc();
                if (desc != null && !desc.isEmpty()) {
                    holder.setText(R.id.tvSoundName, desc);
                } else {
                    holder.setText(R.id.tvSoundName, sound.getName());
                }
                holder.setText(R.id.tvSoundPath, sound.getPath());
            }

            CheckBox checkBox = holder.getView(R.id.checkbox);
            // The checked state is reset from the item on every bind, so a recycled row does not
            // keep a stale tick.
            checkBox.setChecked(sound.getIsChecked());

            // The edit and delete listeners set below are replaced on every bind, so they capture
            // the current item and holder.
            ImageView ivDeleteSound = holder.getView(R.id.ivDeleteSound);
            ImageView ivEditSound = holder.getView(R.id.ivEditSound);

            // 点击编辑
            ivEditSound.setOnClickListener(new DescriptionEditListener(this, sound, holder));
            // 点击删除
            ivDeleteSound.setOnClickListener(new SoundDeleteListener(this, sound, holder));

            // 如果是系统音乐，隐藏编辑和删除按钮
            if (sound.getType() == 0) {
                // Visibility is set in both branches because a recycled row may come from the
                // other type.
                ivDeleteSound.setVisibility(View.GONE);
                ivEditSound.setVisibility(View.GONE);
            } else {
                ivDeleteSound.setVisibility(View.VISIBLE);
                ivEditSound.setVisibility(View.VISIBLE);
            }

            // 点击选中音乐
            holder.itemView.setOnClickListener(new SoundCheckListener(this, sound, holder, checkBox));
        }
    }
}
