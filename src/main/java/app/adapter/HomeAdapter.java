/*
 * Drives the home screen's multi-type RecyclerView. Each HomeListInfo row carries an item type
 * from 1 to 7, and that type picks the row's layout, its grid span and its binding branch in
 * convert. The types are section headers, a banner carousel, a horizontal nav strip, tool tiles,
 * history record entries, a notice marquee and a description line. Clicks go to separate listener
 * objects that hold this adapter and reach the screen through the public callback field, which
 * they cast to PresenterHolder. The marquee starts flipping when its row attaches to the window
 * and stops when it detaches.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import java.util.Collection;
import java.util.List;

import app.decor.spacing.FirstLastSpacingDecoration;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.LogUtil2;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.bean.NoticeBean;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.bean.response.NoticeResponse;

public class HomeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Marker interface with no methods. Listeners cast the stored instance to PresenterHolder to
     * reach its presenter.
     */
    public interface Listener {
    }

    /**
     * The listeners read this field when a click happens, not when a row is bound, so it can be
     * set after binding but before a tap.
     */
    public Listener callback;
    public int itemWidth;


    public HomeAdapter(List<? extends MultiItemEntity> data) {
        super(data);
        // Three tool tiles per row after 64 dp of margins and gaps; at 1080 px and 3x density that
        // is (1080 - 192) / 3 = 296 px, used for both the width and height of each tile.
        itemWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(16 + 16 + 16 + 16)) / 3;
        // The type numbers paired here are the same values convert switches on and the span lookup
        // tests.
        addItemType(1, R.layout.item_home_header);
        addItemType(2, R.layout.item_home_banner);
        addItemType(3, R.layout.item_home_nav);
        addItemType(4, R.layout.item_home_tool);
        addItemType(5, R.layout.item_home_draft);
        addItemType(6, R.layout.item_home_notice);
        addItemType(7, R.layout.item_home_description);
        // Sizes rows against a six-span grid: tool tiles (type 4) take 2 spans, so three share a
        // row, and every other listed type takes all 6.
        setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewHType, int position) {
                MultiItemEntity item = (MultiItemEntity) HomeAdapter.this.getData().get(position);
                int itemType = item.getItemType();
                if (itemType == 1) {
                    return 6;
                } else if (itemType == 3) {
                    return 6;
                } else if (itemType == 5) {
                    return 6;
                } else if (itemType == 6) {
                    return 6;
                } else if (itemType == 4) {
                    return 2;
                } else if (itemType == 2) {
                    return 6;
                } else if (itemType == 7) {
                    return 6;
                }
                // Types outside 1 to 7 fall through to a span size of 0.
                return 0;
            }
        });
    }


    @Override
    public void convert(final BaseViewHolder holder, Object helper) {
        // Every row must be a HomeListInfo, or this cast throws ClassCastException.
        HomeListInfo data = (HomeListInfo) helper;
        if (holder != null) {
            switch (data.getItemType()) {
                case 1: {
                    String title = data.getTitle();
                    holder.setText(R.id.tvTitle, title);
                    // Only the header with this fixed title hides its "more" link. The listener is
                    // attached to every header anyway, and only the drafts title reacts to it.
                    if ("快速选择工具".equals(title)) {
                        holder.setVisible(R.id.tvMore, false);
                    } else {
                        holder.setVisible(R.id.tvMore, true);
                    }
                    holder.getView(R.id.tvMore).setOnClickListener(new DraftClickListener(this, title));
                }
                break;
                case 2: {
                    XBanner xBanner = holder.getView(R.id.xBanner);
                    xBanner.setBannerData(data.getBannerList());
                    //根据1043/402的比例算出banner的高度
                    int screenWidth = AppUtils.getScreenWidth();
                    // At 1080 px and 3x density this gives (1080 - 96) * 402 / 1043 = 379 px.
                    // Multiplying before dividing keeps integer precision.
                    int height = (screenWidth - AppUtils.dpToPx(16 + 16)) * 402 / 1043;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
                    xBanner.setLayoutParams(params);
                    // A new image adapter and a new click listener, each holding this adapter, are
                    // attached on every bind of the banner row.
                    xBanner.loadImage(new BannerAdapter(this));
                    xBanner.setOnItemClickListener(new BannerClickListener(this));
                    break;
                }
                case 3: {
                    RecyclerView recyclerView = holder.getView(R.id.rvView);
                    ImageView imageView = holder.getView(R.id.ivGuide);
                    // A recycled nav row already has its ToolGridAdapter, spacing decoration and
                    // scroll listener, so only the data is swapped; adding them again on every
                    // bind would stack decorations and listeners.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof ToolGridAdapter) {
                        ToolGridAdapter listAdapter = (ToolGridAdapter) recyclerView.getAdapter();
                        Collection<DynamicModule> data2 = data.getNavList();
                        // A null or empty list leaves the inner list empty.
                        listAdapter.setList(data2);
                        listAdapter.notifyDataSetChanged();
                    } else {

                        List<DynamicModule> navList = data.getNavList();
                        ToolGridAdapter toolGridAdapter = new ToolGridAdapter(navList);
                        FirstLastSpacingDecoration spacingDecoration = new FirstLastSpacingDecoration(AppUtils.dpToPx(0), AppUtils.dpToPx(8), AppUtils.dpToPx(8));
                        recyclerView.addItemDecoration(spacingDecoration);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // The click listener receives this first nav list and resolves tapped
                        // positions against it.
                        toolGridAdapter.setOnItemClickListener(new NavClickListener(this, navList));
                        recyclerView.setAdapter(toolGridAdapter);
                        // Hides the guide image once the strip starts scrolling.
                        recyclerView.addOnScrollListener(new ScrollHideListener(this, imageView));
                    }
                    // The guide image is reloaded on every bind, but this branch never resets its
                    // visibility after ScrollHideListener has hidden it.
                    AppDataHelper.loadResourceImage(getContext(), R.drawable.icon_bar_slide_down, imageView);
                    break;
                }
                case 4: {
                    DynamicModule item = data.getToolBean();
                    holder.setText(R.id.tvTitle, item.getName());
                    TextView tvTip = holder.getView(R.id.tvTip);
                    String tipStr = item.getTipStr();
                    // Tip precedence: an explicit tip first, then a fixed label for the two_grid
                    // and four_grid page keys, otherwise the tip is cleared and hidden. The text
                    // is set in every case, so a recycled tile never shows an old tip.
                    if (tipStr != null && !tipStr.isEmpty()) {
                        holder.setText(R.id.tvTip, tipStr);
                        tvTip.setVisibility(View.VISIBLE);
                    } else if (item.getPage_key() != null && (item.getPage_key().equals("two_grid") || item.getPage_key().equals("four_grid"))) {
                        holder.setText(R.id.tvTip, "仅限朋友圈");
                        tvTip.setVisibility(View.VISIBLE);
                    } else {
                        holder.setText(R.id.tvTip, "");
                        tvTip.setVisibility(View.GONE);
                    }
                    ImageView imageView = holder.getView(R.id.ivShot);
                    AppDataHelper.loadUrlImageNoFade(getContext(), app.promo.AppUtils.resolveUrl(item.getIcon()), imageView);
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // Forces the tile square at itemWidth; a view without layout params keeps its
                    // layout's size.
                    if (params != null) {
                        params.width = params.height = itemWidth;
                    }
                    holder.itemView.setOnClickListener(new ToolClickListener(this, data));
                    break;
                }
                case 5: {
                    HistoryRecordBean historyRecordBean = data.getHistoryRecordBean();
                    holder.setText(R.id.tvTitle, historyRecordBean.getName());
                    List<VideoInfo> infoList = historyRecordBean.getVideoInfos();
                    // The last video in the record supplies the thumbnail, size, duration and
                    // update time. A null or empty list falls back to fixed text, a fixed resource
                    // image and the record's own update time.
                    if (infoList != null && !infoList.isEmpty()) {
                        VideoInfo videoInfo = infoList.get(infoList.size() - 1);
                        holder.setText(R.id.tvSize, videoInfo.getSize());
                        holder.setText(R.id.tvDuration, videoInfo.getDuration());
                        ImageView imageView = holder.getView(R.id.ivShot);
                        AppDataHelper.loadUrlImageNoFade(getContext(), videoInfo.getImagePath(), imageView);
                        holder.setText(R.id.tvTime, "更新于 " + AppUtils.formatDateTime(videoInfo.getUpdateTime()));
                    } else {
                        holder.setText(R.id.tvSize, "0K");
                        holder.setText(R.id.tvDuration, "00:00");
                        ImageView imageView = holder.getView(R.id.ivShot);
                        AppDataHelper.loadCachedResourceImage(getContext(), 2131558447, imageView);
                        holder.setText(R.id.tvTime, "更新于 " + AppUtils.formatDateTime(historyRecordBean.getUpdateTime()));
                    }
                    holder.itemView.setOnClickListener(new SaveVideoClickListener(this, data));
                    holder.getView(R.id.tvMenu).setOnClickListener(new HistoryMenuClickListener2(this, data));
                    break;
                }
                case 6: {
                    MarqueeView marqueeView = holder.getView(R.id.marqueeView);
                    ImageView imageView = holder.getView(R.id.ivBrocastMenu);
                    NoticeResponse.DataBean dataBean = data.getNoticeData();
                    // With no notice data or an empty notice list nothing is bound, so a recycled
                    // row keeps its previous marquee content and icon.
                    if (dataBean != null) {
                        List<NoticeBean> noticeBeans = dataBean.getData();
                        if (noticeBeans != null && !noticeBeans.isEmpty()) {
                            boolean isShow = noticeBeans == null || noticeBeans.size() == 0;
                            if (!isShow) {
                                marqueeView.startWithList(noticeBeans);
                            }
                            marqueeView.setOnItemClickListener(new MarqueeClickListener(this, noticeBeans));
                            String url = dataBean.getIconUrl();
                            // The notice icon URL is resolved and loaded by Glide with a circle
                            // crop.
                            RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
                            Glide.with(getContext()).load(app.promo.AppUtils.resolveUrl(url)).apply(requestOptions).into(imageView);
                        }
                    }
                    break;
                }
                case 7: {
                    holder.setText(R.id.tvDescription, data.getTitle());
                    break;
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onViewAttachedToWindow(baseViewHolder);
        // Type 6 holds the marquee, so flipping resumes whenever its view comes back.
        if (baseViewHolder.getItemViewType() == 6) {
            MarqueeView marqueeView = baseViewHolder.getView(R.id.marqueeView);
            marqueeView.startFlipping();
        }
    }

    /**
     * Pairs with onViewAttachedToWindow, so the marquee only flips while its row is on screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(baseViewHolder);
        int viewHType = baseViewHolder.getItemViewType();
        if (viewHType == 6) {
            MarqueeView marqueeView = baseViewHolder.getView(R.id.marqueeView);
            marqueeView.stopFlipping();
            LogUtil2.log("=========onViewDetachedFromWindow");
        }
    }


}
