/*
 * Keeps banner video playback in step with the visible page, using the bannerPlayers list that
 * BannerAdapter fills as video pages are bound.
 */
package app.camera.ui;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.modul.lvmu.VideoPlayer;
import net.garrinix.cuthome.modul.lvmu.bean.BannerPlayer;

public class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final LvmuPanelWindow panel;

    public BannerPageListener(LvmuPanelWindow panel) {
        this.panel = panel;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // A recorded player whose position equals the new page reloads its path, so it plays from
        // the start at the panel's videoVolume; every other player is paused, and entries with a
        // null player are skipped.
        for (int i = 0; i < this.panel.bannerPlayers.size(); i++) {
            BannerPlayer bp = this.panel.bannerPlayers.get(i);
            int index = bp.getPosition();
            VideoPlayer videoPlayer = bp.getPlayer();
            if (videoPlayer != null) {
                if (index == position) {
                    //重头开始播放
                    videoPlayer.setVideoPath(bp.getPath());
                    videoPlayer.setVolume(this.panel.videoVolume);
                    videoPlayer.start();
                } else {
                    //暂停播放
                    videoPlayer.pause();
                }
            }
        }
    }
}
