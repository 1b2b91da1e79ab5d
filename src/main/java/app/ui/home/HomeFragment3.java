/*
 * Home screen for live streams: a header with a banner and a horizontal row of category tabs sits
 * above a two-column, paged list. onCreateView builds the views once and reuses rootView on later
 * calls, then fires three independent requests for slides, categories and the first page of lives.
 * The paging fields (category, page, pageSize, total) are shared by loadLives, its callbacks and
 * the refresh and load-more listeners, and onFinish uses them to decide whether more pages exist.
 * An event of type 102 reloads all three, and a 403 reply logs the user out and opens the login
 * screen once, guarded by App.isReady.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.HotTabBean;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.response.LiveResponse;
import net.garrinix.cuthome.bean.response.SlideResponse;
import net.garrinix.cuthome.bean.response.ZhiboCategoryResponse;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.HotTabAdapter;
import app.adapter.LiveListAdapter;
import app.config.ApiUrls;
import app.decor.spacing.AlternatingSpacingDecoration;
import app.decor.spacing.FirstLastSpacingDecoration;
import app.start.BaseFragment;
import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.MiscUtils;
import app.util2.ToastUtils;

public class HomeFragment3 extends BaseFragment {
	public View rootView;
    public List<LiveBean> liveList;
	public LiveListAdapter liveAdapter;
    public RecyclerView liveRecycler;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public BaseLoadMoreModule loadMore;
    public List<HotTabBean> hotTabs;
    public HotTabAdapter hotTabAdapter;
    public RecyclerView hotTabRecycler;
    public XBanner banner;
    /**
     * Sent unchanged as the category parameter of every list request; the empty start value is
     * sent as is.
     */
    public String category = "";
    public int pageSize = 10;
    /**
     * Pages are counted from 1; page*pageSize is compared with total to tell whether another page
     * exists.
     */
    public int page = 1;
    public int total = 0;

    @Override
    public void onMessage(Message msg) {

    }

    /**
     * Asks for the slides at position 2. A failure, an error code or an empty list leaves the
     * placeholder slides in place.
     */
    public final void loadSlides() {
        String url = ApiUrls.getSlideListUrl();
        com.lzy.okgo.request.base.Request params = new com.lzy.okgo.request.GetRequest<String>(url);
        params.params("position", "2");
        params.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                SlideResponse bean = GsonHelper.fromJson(response.body(), SlideResponse.class);
                if (bean != null) {
                    if (bean.getError_code() == 0) {
                        List<SlideBean> list = bean.getData();
                        if (list != null && !list.isEmpty()) {
                            // A single slide is added twice so that the banner always gets at
                            // least two pages, as the placeholder list does.
                            if (list.size() == 1) {
                                list.add(list.get(0));
                            }
                            banner.setBannerData(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the tabs only when a non-empty list comes back, always rebuilding the fixed first
     * tab as the checked one before adding each name in server order.
     */
    public final void loadCategories() {
        String url = ApiUrls.BASE_URL + "/v1/" + "getZhiboCategory";
        new com.lzy.okgo.request.GetRequest<String>(url).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ZhiboCategoryResponse bean = GsonHelper.fromJson(response.body(), ZhiboCategoryResponse.class);
                if (bean != null) {
                    if (bean.getError_code() == 0) {
                        List<String> list = bean.getData();
                        if (list != null && !list.isEmpty()) {
                            hotTabs.clear();
                            HotTabBean b = new HotTabBean();
                            b.setName("全部");
                            b.setChecked(true);
                            hotTabs.add(b);
                            for (String line : list) {
                                HotTabBean c = new HotTabBean();
                                c.setName(line);
                                hotTabs.add(c);
                            }
                            hotTabAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getError_code() == 403) {
                        // The first 403 sets App.isReady and does the logout. Any later 403, from
                        // this request or from loadLives, returns early, so only one login screen
                        // is opened.
                        if (App.isReady) return;
                        App.isReady = true;
                        app.promo.AppUtils.logout();
                        Intent loginIntent = new Intent(activity, LoginActivity.class);
                        startActivity(loginIntent);
                        ToastUtils.showLongToast(activity, "授权已过期，请重新登录");
                    }
                }
            }
        });
    }

    /**
     * The page number is changed before the request is sent, so load-more asks for the next page
     * and a refresh goes back to page 1.
     */
    public final void loadLives(boolean loadMore) {
        if (loadMore) {
            page += 1;
        } else {
            page = 1;
        }
        String url = ApiUrls.getZhiboListUrl();
        com.lzy.okgo.request.GetRequest<String> request = new com.lzy.okgo.request.GetRequest<>(url);
        request.params("category", category);
        request.params("limit", pageSize);
        request.params("page", page);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LiveResponse bean = GsonHelper.fromJson(response.body(), LiveResponse.class);
                // A failed load-more rolls page back so the next attempt asks for the same page
                // again. For example, a request for page 3 that returns an error leaves page at 2.
                if (loadMore && (bean == null || bean.getError_code() != 0)) {
                    page -= 1;
                }
                if (bean != null) {
                    if (bean.getError_code() == 0) {
                        total = bean.getCount();
                        List<LiveBean> list = bean.getData();
                        // The list is cleared only when a refresh succeeds, so a failed refresh
                        // keeps the rows already shown.
                        if (!loadMore) {
                            liveList.clear();
                        }
                        if (list != null && !list.isEmpty()) {
                            liveList.addAll(list);
                        }
                        liveAdapter.notifyDataSetChanged();
                    } else if (bean.getError_code() == 403) {
                        if (App.isReady) return;
                        App.isReady = true;
                        app.promo.AppUtils.logout();
                        Intent loginIntent = new Intent(activity, LoginActivity.class);
                        startActivity(loginIntent);
                        ToastUtils.showLongToast(activity, "授权已过期，请重新登录");
                    }
                } else {
                    ToastUtils.showShortToast(activity, "数据解析失败");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // A network error on load-more also rolls page back; onFinish then runs with the
                // restored value.
                if (loadMore) {
                    page -= 1;
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error. With pageSize 10 and total 25, page
                // 2 gives 20 < 25, so more pages remain; page 3 gives 30 >= 25, so load-more ends.
                // A total of 0 ends load-more at once.
                refreshLayout.finishRefresh();
                if ((page * pageSize) < total) {
                    HomeFragment3.this.loadMore.loadMoreComplete();
                } else {
                    HomeFragment3.this.loadMore.loadMoreEnd();
                }
            }
        });
    }

    @Override
	public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
		// The fragment keeps its view between calls. rootView is detached from its old parent
		// because a view that still has a parent can't be added to a new container.
		if (rootView != null) {
		   ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
            rootView = _inflater.inflate(R.layout.fragment_home3, _container, false);

            liveList = new ArrayList<>();
            liveRecycler = (RecyclerView) rootView.findViewById(R.id.recycler);
            liveAdapter = new LiveListAdapter(liveList);
            liveRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            // Two columns; the spacing values come from dpToPx conversions of 10 and 16.
            liveRecycler.addItemDecoration(new AlternatingSpacingDecoration(AppUtils.dpToPx(10), AppUtils.dpToPx(16)));
            liveRecycler.setAdapter(liveAdapter);

            View headerView = LayoutInflater.from(activity).inflate(R.layout.live_list_header, null);
            headerView.setPadding(0, AppUtils.dpToPx(10), 0, 0);
            FrameLayout toggleLayout = (FrameLayout) headerView.findViewById(R.id.toggleLayout);
            ImageView toggleView = (ImageView) headerView.findViewById(R.id.toggleView);
            toggleLayout.setOnClickListener(new FilterToggleClickListener(this, toggleView));
            liveAdapter.addHeaderView(headerView, -1, 1);

            banner = (XBanner) headerView.findViewById(R.id.banner);
            banner.setAllowUserScrollable(false);
            // Two local placeholder slides fill the banner until loadSlides replaces them.
            List<SlideBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                SlideBean a = new SlideBean();
                a.setType("1");
                a.setImg(MiscUtils.getResourceUri(activity, R.mipmap.banner1));
                list.add(a);
            }
            banner.setBannerData(list);
            int screenWidth = AppUtils.getScreenWidth();
            int bannerWidth = screenWidth - AppUtils.dpToPx(32);
            // The banner's height is 11/50 of the screen width less 32dp, which matches the 16dp
            // side padding BannerImageLoader2 adds. On a 1080px screen at 3x density, 1080-96=984
            // gives a height of 216px, while the width stays the full screen.
            int bannerHeight = bannerWidth * 11 / 50;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
            banner.setLayoutParams(lp);
            banner.loadImage(new BannerImageLoader2(this));
            banner.setOnItemClickListener(new BannerItemClickListener2(this));

            // The tab row starts with only the fixed first tab, checked, until loadCategories
            // rebuilds the list.
            hotTabs = new ArrayList<>();
            HotTabBean a = new HotTabBean();
            a.setName("全部");
            a.setChecked(true);
            hotTabs.add(a);
            hotTabRecycler = (RecyclerView) headerView.findViewById(R.id.rvCategoryLevel2);

            FirstLastSpacingDecoration decoration = new FirstLastSpacingDecoration(AppUtils.dpToPx(8f), 0, 0);
            hotTabRecycler.addItemDecoration(decoration);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            hotTabRecycler.setLayoutManager(layoutManager2);
            hotTabAdapter = new HotTabAdapter(activity, hotTabs, new HotTabClickListener(this));
            hotTabRecycler.setAdapter(hotTabAdapter);

            liveAdapter.setOnItemClickListener(new WebPlayerItemClickListener2(this));

            refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshListener(new RefreshListener5(this));

            // Load-more is driven by the adapter's module, and ToggleCallback calls back into this
            // fragment.
            loadMore = liveAdapter.getLoadMoreModule();
            loadMore.setOnLoadMoreListener(new ToggleCallback(this));
            loadMore.setEnableLoadMore(true);

            // These three requests run independently, and their callbacks update their own parts
            // of the header or list as each reply arrives.
            loadSlides();
            loadCategories();
            loadLives(false);
        }
		return rootView;
	}

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);

		if (getArguments() != null) {
			int index = getArguments().getInt("section_number");
            DynamicModule module = getArguments().getParcelable("module");
		}
	}

    /**
     * Only events of type 102 are handled, and they reload the banner, the tabs and the first page
     * of lives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        int type = event.type;
        if (type == 102) {
            loadSlides();
            loadCategories();
            loadLives(false);
        }
    }
}
