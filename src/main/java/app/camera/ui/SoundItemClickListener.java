package app.camera.ui;

import android.view.View;

import androidx.annotation.NonNull;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundItemClickListener implements b.a.a.a.a.g.b_2 {

    private final SoundLibActivity activity;

    public SoundItemClickListener(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b.a.a.a.a.d_2 adapter, @NonNull View view, int position) {
        // Click handler for the sound list. It only reads the item at the given position.
        SoundBean item = this.activity.sounds.get(position);
    }
}
