/*
 * Home screen fragment that shows a paged list of live entries under a banner header. onCreateView
 * builds the view once and starts the first loads. Pull-to-refresh, the type 104 event and the
 * load-more listener all call back into loadBanners and loadLives. Those methods post requests
 * and, from their callbacks, update the shared liveList, pageIndex and totalCount fields. The
 * refresh and load-more indicators are closed in loadLives's onFinish, so both widgets must be set
 * up before the first call.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.response.LiveResponse;
import net.garrinix.cuthome.bean.response.SlideResponse;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.LiveAdapter;
import app.config.ApiUrls;
import app.decor.spacing.FirstItemSkipDecoration;
import app.start.BaseFragment;
import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.MiscUtils;
import app.util2.ToastUtils;

public class HomeFragment extends BaseFragment {


    /**
     * Kept across view recreation so onCreateView can return the same tree instead of inflating it
     * again.
     */
    public View rootView;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public LiveAdapter adapter;


    public RecyclerView recyclerView;

    public BaseLoadMoreModule loadMoreHelper;

    /**
     * Backing list shared with the adapter; loadLives clears or appends to it and then notifies
     * the adapter.
     */
    public List<LiveBean> liveList;

    public XBanner banner;


    /**
     * Sent as the request's limit; together with pageIndex and totalCount it decides whether more
     * pages exist.
     */
    public int pageSize = 10;

    /**
     * 1-based page last requested; moved forward before a load-more request and moved back if that
     * request fails.
     */
    public int pageIndex = 1;

    /**
     * Total item count reported by the server on the last successful load.
     */
    public int totalCount = 0;


    /**
     * Loads one page. When flag is true it appends the next page; when false it resets to page 1
     * and replaces the list. The page number changes before the request is built so that the
     * request carries it.
     */
    public final void loadLives(final boolean flag) {

        if (flag) {
            this.pageIndex += 1;
        } else {
            this.pageIndex = 1;
        }

        final String url = ApiUrls.BASE_URL + "/v1/" + "getPkList";
        final com.lzy.okgo.request.PostRequest<String> v = new com.lzy.okgo.request.PostRequest<String>(url);
        v.params("limit", this.pageSize);
        v.params("page", this.pageIndex);
        v.execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onError(final com.lzy.okgo.model.Response<String> apiResponse) {
                super.onError(apiResponse);
                // Only a load-more request advanced the page, so only a load-more is rolled back.
                if (flag) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();

                // Runs after both success and error. Example with pageSize 10 and totalCount 25:
                // page 2 gives 20 < 25, so more can load; page 3 gives 30, so load-more ends.
                if (pageIndex * pageSize < totalCount) {
                    loadMoreHelper.loadMoreComplete();
                } else {
                    loadMoreHelper.loadMoreEnd();
                }
            }

            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<String> apiResponse) {
                final LiveResponse liveResponse = GsonHelper.fromJson(apiResponse.body(), LiveResponse.class);
                // A body that can't be parsed only shows a toast and returns; the list and page
                // number are left as they are.
                if (liveResponse == null) {
                    ToastUtils.showShortToast(activity, "数据解析失败");
                    return;
                }

                // A load-more whose server code is non-zero added no page, so its page number is
                // rolled back.
                if (flag && liveResponse.getError_code() != 0) {
                    pageIndex -= 1;
                }

                if (liveResponse.getError_code() == 0) {
                    totalCount = liveResponse.getCount();
                    final List<LiveBean> list = liveResponse.getData();
                    // A fresh load replaces the list and a load-more appends to it; a null or
                    // empty page still notifies the adapter.
                    if (!flag) {
                        liveList.clear();
                    }
                    if ((list != null) && !list.isEmpty()) {
                        liveList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();

                } else if (liveResponse.getError_code() == 403) {
                    // Once App.isReady is set, later 403 responses return here without logging out
                    // or starting LoginActivity again.
                    if (App.isReady)
                        return;
                    App.isReady = true;
                    app.promo.AppUtils.logout();
                    final Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showLongToast(activity, "授权已过期，请重新登录");
                } else {
                    ToastUtils.showShortToast(activity, "请求失败");
                }

            }
        });


    }

    /**
     * Fetches slides for position 4 and swaps them into the banner. Null, failed or empty
     * responses leave the current slides in place, which at first are the placeholders.
     */
    public final void loadBanners() {

        final String url = ApiUrls.getSlideListUrl();
        final com.lzy.okgo.request.GetRequest<String> request = new com.lzy.okgo.request.GetRequest<String>(url);
        request.params("position", "4");
        request.execute(new com.lzy.okgo.callback.StringCallback() {


            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<String> apiResponse) {

                SlideResponse slideResponse = GsonHelper.fromJson(apiResponse.body(), SlideResponse.class);
                if (slideResponse == null) {
                    return;
                }

                if (slideResponse.getError_code() == 0) {
                    List<SlideBean> bannersList = slideResponse.getData();
                    if ((bannersList != null) && !bannersList.isEmpty()) {
                        // A single slide is duplicated so the banner always receives at least two
                        // entries; this adds to the list returned by getData.
                        if (bannersList.size() == 1) {
                            bannersList.add(bannersList.get(0));
                        }
                        banner.setBannerData(bannersList);
                    }

                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
            DynamicModule bean = getArguments().getParcelable("module");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // On a later call the cached view is first detached from its old parent, because Android
        // throws when a view that already has a parent is added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {

            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            this.recyclerView = rootView.findViewById(R.id.recycler_view_children);
            this.liveList = new ArrayList<LiveBean>();
            this.adapter = new LiveAdapter(this.liveList, new PlayerBridgeListener(this));
            this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            this.recyclerView.addItemDecoration(new FirstItemSkipDecoration(AppUtils.dpToPx(16), AppUtils.dpToPx(13), AppUtils.dpToPx(16)));
            this.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new WebPlayerItemClickListener(this));

            //BAnner
            View header = LayoutInflater.from(activity).inflate(R.layout.layout_xbanner, null);
            header.setPadding(0, AppUtils.dpToPx(10), 0, 0);

            adapter.addHeaderView(header, -1, LinearLayout.VERTICAL);
            this.banner = header.findViewById(R.id.xbanner);
            this.banner.setAllowUserScrollable(false); // 设置是否允许用户可以滑动
            //先用默认图片占位
            List<SlideBean> fakeBanners = new ArrayList<SlideBean>();
            // Two placeholder slides using the default drawable fill the banner until loadBanners
            // returns real data.
            for (int i = 0; i < 2; i++) {
                SlideBean bean = new SlideBean();
                bean.setType("1");
                bean.setImg(MiscUtils.getResourceUri(activity, R.drawable.default_banner));
                fakeBanners.add(bean);
            }
            this.banner.setBannerData(fakeBanners);

            int width = AppUtils.getScreenWidth();
            // Height is 11/50 of the width minus 32dp. Example: width 1080 with dpToPx(32) of 96
            // gives 984 * 11 / 50 = 216 after integer division.
            int height = (width - AppUtils.dpToPx(32)) * 11 / 50;
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(width, height);
            this.banner.setLayoutParams(bannerParams);
            this.banner.loadImage(new BannerImageLoader(this));

            this.banner.setOnItemClickListener(new BannerItemClickListener(this));

            this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
            this.refreshLayout.setOnRefreshListener(new RefreshListener3(this));
            // The load-more module is assigned, like refreshLayout, before loadLives runs, because
            // its onFinish callback calls both.
            this.loadMoreHelper = adapter.getLoadMoreModule();
            this.loadMoreHelper.setOnLoadMoreListener(new LoadMoreListener(this));
            this.loadMoreHelper.setEnableLoadMore(true);
            this.loadBanners();
            loadLives(false);
        }

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // Event type 104 reloads the banners and the first page of lives.
        if (event.type == 104) {
            this.loadBanners();
            this.loadLives(false);
        }
    }

    @Override
    public void onMessage(Message message) {

    }
}
