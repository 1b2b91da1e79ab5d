package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

/**
 * 声音添加回调
 * 用于处理声音添加到声音库后的UI更新
 */
public class SoundAddCallback implements i.b.b.g.c {
    public final SoundLibActivity activity;
    /**
     * Raw list; every element is expected to be a SoundBean.
     */
    public final List sounds;

    public SoundAddCallback(SoundLibActivity activity, List sounds) {
        this.activity = activity;
        this.sounds = sounds;
    }

    @Override
    public void a(i.b.b.g.a transaction) {
        // The activity list and adapter change only when transaction.b() is true.
        if (transaction.b()) {
            activity.sounds.addAll(sounds);
            activity.soundAdapter.notifyItemRangeInserted(
                    activity.sounds.size(), sounds.size());
        }
    }
}
