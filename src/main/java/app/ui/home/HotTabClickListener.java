package app.ui.home;

import android.view.View;

import net.garrinix.cuthome.bean.HotTabBean;

import app.base.ItemClickListener;

/**
 * 首页热门分类的单项点击回调。
 *
 * 单选模式：将全部 hotTabs 置未选，仅当前点击项置选中，
 * 通知 adapter 刷新后更新 category 并触发 loadLives(false)。
 */
public class HotTabClickListener implements ItemClickListener {

    /**
     * 持有所属 {@link HomeFragment3}，用于访问 hotTabs 列表、hotTabAdapter、category 字段与 loadLives() 方法。
     */
    public final HomeFragment3 owner;

    public HotTabClickListener(HomeFragment3 owner) {
        this.owner = owner;
    }

    /**
     * 选中当前分类：去掉其余项选中态 → 更新 category（"全部"置空）→ loadLives(false)。
     */
    @Override
    public void onItemClick(View view, Object model, int pos) {
        HotTabBean clickMenu = (HotTabBean) model;
        // 单选模式清除其他选项
        for (HotTabBean hotTabBean : owner.hotTabs) {
            hotTabBean.setChecked(false);
        }
        clickMenu.setChecked(true);
        owner.hotTabAdapter.notifyDataSetChanged();

        String menuName = clickMenu.getName();
        // A null name is treated like "全部". category becomes the empty string, never null.
        if (menuName != null && !menuName.equals("全部")) {
            owner.category = menuName;
        } else {
            owner.category = "";
        }

        // This runs after category is set, so the reload uses the newly picked tab.
        owner.loadLives(false);
    }
}
