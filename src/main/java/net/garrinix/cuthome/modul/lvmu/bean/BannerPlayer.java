/*
 * Pairs a VideoPlayer with a slot position and a media path, and takes its identity from position
 * alone, so it can serve as a key in hash-based collections.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.Objects;

import net.garrinix.cuthome.modul.lvmu.VideoPlayer;

public class BannerPlayer {
    private VideoPlayer player;
    private int position;
    private String path;

    public BannerPlayer(){
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerPlayer that = (BannerPlayer) o;

        // Only position is compared: two instances at position 2 with different players or paths
        // are equal, which keeps equals in step with hashCode.
        return position == that.position;
    }

    public String getPath() {
        return path;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(position);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
