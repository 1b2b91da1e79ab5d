/*
 * Progress listener that setupListeners registers on the VideoView; it keeps the controller but
 * defines no callbacks of its own.
 */
package app.video.player;

import net.garrinix.cuthome.helper.player.VideoView;

public class ProgressUpdater implements VideoView.ProgressListener {

    public final VideoPlaybackViews controller;

    public ProgressUpdater(VideoPlaybackViews videoPlaybackViews) {
        controller = videoPlaybackViews;
    }

}
