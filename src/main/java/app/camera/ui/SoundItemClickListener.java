/*
 * Item click listener for the sound list: it looks up the tapped SoundBean in
 * SoundLibActivity.sounds by adapter position.
 */
package app.camera.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundItemClickListener implements OnItemClickListener {

    private final SoundLibActivity activity;

    public SoundItemClickListener(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // List.get throws IndexOutOfBoundsException when position is outside sounds.
        SoundBean item = this.activity.sounds.get(position);
    }
}
