/*
 * Adapts a poster path and type for a banner view by extending SimpleBannerInfo.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class PosterImage extends SimpleBannerInfo {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NORMAL  = 1;

    private String path;
    private int type;

    public PosterImage(){}

    public PosterImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /**
     * The banner asks each item for its URL through this method, so the stored path is what the
     * banner receives; a null path reaches it as null.
     */
    @Override
    public Object getXBannerUrl() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
