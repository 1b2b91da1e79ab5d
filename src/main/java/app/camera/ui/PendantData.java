/*
 * Plain holder for sticker categories, GIF paster views and two sticker lists. Each field starts
 * as a new empty ArrayList, so it stays non-null unless it is reassigned.
 */
package app.camera.ui;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;
import net.garrinix.cuthome.modul.lvmu.sticker.GifPasterImageView;

/**
 * 贴纸数据
 * 包含分类列表、GIF贴纸以及两组贴纸列表
 */
public class PendantData {
    public List<PendantCategoryBean> categories = new ArrayList<>();
    public List<GifPasterImageView> gifPasters = new ArrayList<>();
    public List<PendantBean> mainPendants = new ArrayList<>();
    public List<PendantBean> secondaryPendants = new ArrayList<>();
}
