/*
 * Keeps a SoundLibActivity reference as a SoundSelectAdapter sound-action listener; the class
 * defines only its constructor.
 */
package app.camera.ui;

import app.garteria.adapter.SoundSelectAdapter;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundLibHolder implements SoundSelectAdapter.OnSoundActionListener {
    public final SoundLibActivity activity;

    public SoundLibHolder(SoundLibActivity a) {
        this.activity = a;
    }
}
