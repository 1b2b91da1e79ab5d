/*
 * Binds LiveBean entries into cards whose inner layout is rebuilt from the screen width on every
 * bind. The card height is half the card width; the bottom bar is a quarter of the card height;
 * the tab strip is half the bottom bar, pulled up to overlap it. Icons and captions are sized and
 * placed relative to the tab strip. After sizing, the adapter loads both avatars through
 * resolveUrl, the live icon, the marquee title, the two names, and the two fan counts.
 * Implementing LoadMoreModule gives the adapter BaseQuickAdapter's load-more support.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util2.AppDataHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.widget.MarqueeText;

public class LiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements LoadMoreModule {
    public static interface LiveListener {
    }

    /**
     * Set once in the constructor as the screen width minus 32dp. Later changes to the screen
     * width are not picked up.
     */
    public int width;
    /**
     * A 3dp gap used as the card's left and top margin and added to the item's total size.
     */
    public int margin = AppUtils.dpToPx(3.0F);

    public LiveAdapter(List<LiveBean> data, LiveListener listener) {
        super(R.layout.item_view_layout, data);
        width = (AppUtils.getScreenWidth()) - AppUtils.dpToPx(32.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        if (helper != null) {
            // All later sizes come from width. For example, on a 1080px screen at density 3, width
            // = 1080 - 96 = 984 and height = round(492.0) = 492.
            int height = Math.round(width / 2.0f);
            RelativeLayout cardLayout = helper.getView(R.id.card_layout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, height);
            params.leftMargin = margin;
            params.topMargin = margin;
            cardLayout.setLayoutParams(params);

            // The bottom bar is a quarter of the card height. For example, round(492 / 4.0) = 123.
            int btnHeight = Math.round(height / 4.0f);
            RelativeLayout bottomLayout = helper.getView(R.id.bottom_layout);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                    width, btnHeight);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomParams.leftMargin = margin;
            bottomLayout.setLayoutParams(bottomParams);

            // The tab strip is half the bottom bar. For example, round(61.5) = 62, since
            // Math.round rounds halves up.
            int tabHeight = Math.round(btnHeight / 2.0f);
            LinearLayout tabLayout = helper.getView(R.id.tab_layout);
            RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(
                    width, tabHeight);
            // A negative top margin of half the tab height pulls the strip up over the edge above
            // it. For example, round(62 / 2.0) = 31px.
            tabParams.topMargin = -Math.round(tabHeight / 2.0f);
            tabLayout.setLayoutParams(tabParams);

            int totalWidth = width + margin;
            // The item view gets a fixed size that accounts for the overlap. For example,
            // totalWidth = 984 + 3 = 987 and totalHeight = 492 + 123 - 31 + 3 = 587.
            int totalHeight = height + btnHeight - Math.round(tabHeight/2.0f) + margin;
            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(totalWidth, totalHeight);
            helper.itemView.setLayoutParams(itemParams);

            // Icons are 1.8 tab heights square and pushed half a tab height outward with negative
            // margins. For example, round(111.6) = 112px, with margins of -31px.
            int iconSize = Math.round(tabHeight*1.8f);
            ImageView leftIcon = helper.getView(R.id.left_icon);
            LinearLayout.LayoutParams leftIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            leftIconParams.leftMargin = -Math.round(tabHeight/2.0f);
            leftIconParams.topMargin = -Math.round(tabHeight/2.0f);
            leftIcon.setLayoutParams(leftIconParams);

            ImageView rightIcon = helper.getView(R.id.right_icon);
            LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            rightIconParams.rightMargin = -Math.round(tabHeight/2.0f);
            rightIconParams.topMargin = -Math.round(tabHeight/2.0f);
            rightIcon.setLayoutParams(rightIconParams);

            // Captions sit just inside the icons and above the tab strip. For example, textHeight
            // = round(54.56) = 55 and textWidth = round(198.0) = 198.
            int textHeight = Math.round(tabHeight*0.88f);
            int textWidth = Math.round(textHeight*3.6f);
            // For example, textMarginLR = 112 + 31 = 143 and textMarginBottom = 62 + (int) (31 *
            // 0.8) = 62 + 24 = 86.
            int textMarginLR = iconSize + Math.round(tabHeight/2.0f);
            int textMarginBottom = tabHeight + (int) (Math.round(tabHeight/2.0f) * 0.8f);

            TextView leftText = helper.getView(R.id.left_text);
            RelativeLayout.LayoutParams leftTextParams = new RelativeLayout.LayoutParams(textWidth, textHeight);
            leftTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            leftTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftTextParams.leftMargin = textMarginLR;
            leftTextParams.bottomMargin = textMarginBottom;
            leftText.setLayoutParams(leftTextParams);

            TextView rightText = helper.getView(R.id.right_text);
            RelativeLayout.LayoutParams rightTextParams = new RelativeLayout.LayoutParams(textWidth, textHeight);
            rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightTextParams.rightMargin = textMarginLR;
            rightTextParams.bottomMargin = textMarginBottom;
            rightText.setLayoutParams(rightTextParams);

            // The info bar spans the full width at the bottom and is 70% of the bottom bar's
            // height. For example, round(86.1) = 86px.
            int bottomHeight = Math.round(btnHeight * 0.7f);
            LinearLayout infoLayout = (LinearLayout) helper.getView(R.id.info_layout);
            RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, bottomHeight);
            infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            infoLayout.setLayoutParams(infoParams);

            ImageView avatar = helper.getView(R.id.avatar);
            // Both avatar fields go through resolveUrl before they are loaded.
            String url = app.promo.AppUtils.resolveUrl(item.getAvatar());
            AppDataHelper.loadUrlImage(getContext(), url, avatar);

            ImageView otherAvatar = helper.getView(R.id.other_avatar);
            String otherAvatarUrl = app.promo.AppUtils.resolveUrl(item.getOther_avatar());
            AppDataHelper.loadUrlImage(getContext(), otherAvatarUrl, otherAvatar);

            ImageView liveIcon = helper.getView(R.id.live_icon);
            AppDataHelper.loadResourceImage(getContext(), R.drawable.ic_live_icon, liveIcon);

            MarqueeText marqueeText = helper.getView(R.id.live_title);
            marqueeText.setText(item.getTitle());

            helper.setText(R.id.device_name, item.getDouyin_name());
            helper.setText(R.id.other_device_name, item.getOther_douyin_name());
            // Each fan count is followed by a fixed text suffix.
            helper.setText(R.id.fans_count, item.getFans_num()+"粉丝");
            helper.setText(R.id.other_fans_count, item.getOther_fans_num()+"粉丝");
        }
    }
}
