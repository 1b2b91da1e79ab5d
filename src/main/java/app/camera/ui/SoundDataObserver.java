package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundDataObserver implements i.b.b.g.c {

    private final SoundLibActivity activity;

    public SoundDataObserver(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b.b.g.a task) {
        // Both adapters rebind only when task.b() is true; otherwise nothing changes.
        if (task.b()) {
            this.activity.libraryAdapter.notifyDataSetChanged();
            this.activity.soundAdapter.notifyDataSetChanged();
        }
    }
}
