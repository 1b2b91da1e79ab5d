/*
 * Implements SoundReorderCallback.ReorderListener with no members of its own; the activity
 * argument is not stored.
 */
package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundLibListener
        implements SoundReorderCallback.ReorderListener {

    public SoundLibListener(SoundLibActivity activity) {
        //do nothing
    }
}
