package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;

import net.garrinix.cuthome.bean.HotTabBean;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * XBanner 的条目点击回调，按 {@link SlideBean} 的 type 分发跳转。
 *
 * type：1 进入上传页（过滤出非"全部"的分类列表一并带入），
 * 2 openWebPage 打开网页，3 openBrowser 打开链接。
 */
public class BannerItemClickListener2 implements XBanner.OnItemClickListener {

    /**
     * 持有所属 {@link HomeFragment3}，用于访问 hotTabs 列表、activity 与页面跳转方法。
     */
    public final HomeFragment3 owner;

    public BannerItemClickListener2(HomeFragment3 owner) {
        this.owner = owner;
    }

    /**
     * 按轮播项类型跳转：上传页（type=1）、网页（2）或浏览器（3）。
     *
     * type=1 时遍历 hotTabs，跳过名为"全部"的条目，收集其余分类到 ArrayList，
     * 作为 category extra 随 Intent 一起传给 UploadLiveActivity。
     *
     * @param banner  触发回调的 XBanner
     * @param model   XBanner 轮播项 model，需强转为 {@link SlideBean}
     * @param view    被点击的条目视图
     * @param pos     条目索引
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int pos) {
        // The model must be a SlideBean or the cast throws. A null type, or any type other than 1,
        // 2 or 3, does nothing.
        SlideBean slideInfo = (SlideBean) model;
        String type = slideInfo.getType();
        if (type != null) {
            if (type.equals("1")) {
                ArrayList<HotTabBean> list = new ArrayList<HotTabBean>();
                // Tabs with a null name are skipped along with "全部", so only named categories are
                // passed on.
                for (HotTabBean hotTabBean : owner.hotTabs) {
                    String cateName = hotTabBean.getName();
                    if (cateName != null && !cateName.equals("全部")) {
                        list.add(hotTabBean);
                    }
                }

                Intent intent = new Intent(owner.activity, UploadLiveActivity.class);
                // This is passed as a Serializable ArrayList extra, so HotTabBean must be
                // serializable for startActivity to succeed.
                intent.putExtra("category", list);
                owner.startActivity(intent);
            } else if (type.equals("2")) {
                owner.openWebPage(slideInfo.getUrl(), null);
            } else if (type.equals("3")) {
                owner.openBrowser(slideInfo.getUrl());
            }
        }
    }
}
