/*
 * Pendant picker sheet with one page per category in categoryData. initView seeds a lone custom
 * category and requests the remote category list when fewer than two are cached. setupFragments
 * pages whatever categories exist at that point, and PendantCategoryHandler appends the fetched
 * ones later. Every page shares the same listener and categoryData. The confirm button hands the
 * whole sheet to listener.applyPendant, and the window is full width and 40% of the screen plus 37
 * dp tall.
 */
package app.garteria.panel;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.camera.ui.PendantData;
import app.config.ApiUrls;
import app.garteria.fragment.PendantFragment;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;

public class PendantCategoryFragment extends StickerSheetFragment {
    //监听器
    public PendantListener listener;
    //挂件配置
    public PendantData categoryData;

    /**
     * 确认按钮
     */
    public LinearLayout confirmView;

    @Override
    public void initView() {
        //默认分类列表
        if (categoryData.categories.size() < 2) {
            // With fewer than two entries, the list is rebuilt to hold only the custom category at
            // index 0, so a single cached entry is discarded; two or more entries are kept and no
            // request is sent.
            categoryData.categories.clear();
            categoryData.categories.add(new PendantCategoryBean(0, "自定义"));

            String url = ApiUrls.getPasterCategoriesUrl();
            // The request completes later; PendantCategoryHandler then appends the results and
            // their pages to this sheet.
            new com.lzy.okgo.request.GetRequest<String>(url)
                    .execute(new PendantCategoryHandler(this));
        }
    }

    @Override
    public void setupFragments() {
        // Builds a page for every category present now; while the fetch is pending, that is only
        // the custom one at index 0.
        for (int i = 0; i < categoryData.categories.size(); i++) {
            PendantCategoryBean category = categoryData.categories.get(i);

            //列表标签
            Fragment fragment = new PendantFragment();
            Bundle args = new Bundle();
            // section_number is the category's index in categoryData.categories.
            args.putInt("section_number", i);
            fragment.setArguments(args);

            //传递参数
            PendantFragment pendantFragment = (PendantFragment) fragment;
            pendantFragment.selector = listener;
            pendantFragment.pendantRepository = categoryData;

            //初始化列表
            pagerAdapter.fragments.add(pendantFragment);
            pagerAdapter.titles.add(category.getCategory_name());
            fragments.add(pendantFragment);
        }
    }

    @Override
    public boolean isScanScroll() {
        return true;
    }

    @Override
    public boolean isSmoothScroll() {
        return true;
    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void setupTabs() {
        firstTab.setVisibility(View.GONE);
        secondTab.setVisibility(View.GONE);

        // The confirm button takes the place of the two hidden tab buttons.
        confirmView = rootView.findViewById(R.id.button_confirm);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认以后返回结果
                if (null != listener) {
                    // With a null listener, confirm does nothing.
                    listener.applyPendant(PendantCategoryFragment.this);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //显示大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //显示高度
        int screenHeight = AppUtils.getScreenHeight(getActivity());
        // For example, a 2000 px screen gives 800 px, and 37 dp converted to pixels is added on
        // top.
        int popHeight = (int) (0.4f * screenHeight);

        //注入参数
        wlp.height = popHeight + AppUtils.dpToPx(37);
        window.setAttributes(wlp);
    }


    /**
     * 挂件监听器
     */
    public interface PendantListener {
        void usePendant(PendantBean pendant, boolean isList);

        /**
         * Receives the sheet itself, so the listener can read its state on confirm.
         */
        void applyPendant(PendantCategoryFragment fragment);
    }
}
