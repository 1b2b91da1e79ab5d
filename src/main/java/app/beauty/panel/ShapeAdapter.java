/*
 * Binds ShapeItem entries to fragment_bar_item rows and highlights the row at selectedPosition.
 * Each shape whose stored strength in BeautyConfig is nonzero gets a visible indicator.
 * ShapeItemClickListener sets selectedPosition and triggers a full rebind, which also re-reads
 * every indicator.
 */
package app.beauty.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.beauty.ShapeItem;

import java.util.List;
import net.garrinix.cuthome.R;

public class ShapeAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0 and, unlike FilterAdapter2, is not restored from preferences.
     */
    public int selectedPosition = 0;
    public interface ShapeListener {
        void onShapeSelect(ShapeItem item);
    } public ShapeListener listener;

    public ShapeAdapter(List<ShapeItem> mItems, ShapeListener listener) {
        super(R.layout.fragment_bar_item, mItems);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        ShapeItem item = (ShapeItem) data;
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
        ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        View indicator = helper.getView(R.id.indicator);

        // Comes from the holder, the same source ShapeItemClickListener stores in
        // selectedPosition.
        int position = helper.getAdapterPosition();
        tvName.setText(getContext().getResources().getString(item.getName()));
        ivIcon.setImageDrawable(getContext().getResources().getDrawable(item.getIcon()));

        if (selectedPosition == position) {
            tvName.setSelected(true);
            layout.setSelected(true);
        } else {
            tvName.setSelected(false);
            layout.setSelected(false);
        }

        BeautyConfig config = BeautyConfig.getInstance();
        // Stays 0 for any item the switch below does not list, which leaves that item's indicator
        // hidden.
        int value = 0;
        // Each case reads that shape's own stored strength from BeautyConfig.
        switch (item) {
            case MOUTH_TRIMMING:
                value = config.getMouthTrimming();
                break;
            case MOUTH_SMILING:
                value = config.getMouthSmiling();
                break;
            case NOSE_ENLARGING:
                value = config.getNoseEnlarging();
                break;
            case NOSE_THINNING:
                value = config.getNoseThinning();
                break;
            case NOSE_APEX_LESSENING:
                value = config.getNoseApexLessening();
                break;
            case NOSE_ROOT_ENLARGING:
                value = config.getNoseRootEnlarging();
                break;
            case EYE_ENLARGING:
                value = config.getEyeEnlarging();
                break;
            case EYE_SPACING:
                value = config.getEyeSpacing();
                break;
            case EYE_CORNER_ENLARGING:
                value = config.getEyeCornerEnlarging();
                break;
            case EYE_CORNER_TRIMMING:
                value = config.getEyeCornerTrimming();
                break;
            case CHEEK_THINNING:
                value = config.getCheekThinning();
                break;
            case CHEEK_NARROWING:
                value = config.getCheekNarrowing();
                break;
            case CHEEK_BONE_THINNING:
                value = config.getCheekBoneThinning();
                break;
            case JAW_BONE_THINNING:
                value = config.getJawBoneThinning();
                break;
            case TEMPLE_ENLARGING:
                value = config.getTempleEnlarging();
                break;
            case CHIN_TRIMMING:
                value = config.getChinTrimming();
                break;
            case HEAD_LESSENING:
                value = config.getHeadLessening();
                break;
            case FACE_LESSENING:
                value = config.getFaceLessening();
                break;
            case PHILTRUM_TRIMMING:
                value = config.getPhiltrumTrimming();
                break;
            case FOREHEAD_TRIMMING:
                value = config.getForeheadTrimming();
                break;
        }

        // Only an exact 0 hides the indicator. For example, 30 or -10 shows it and 0 hides it.
        // INVISIBLE keeps the indicator's space, so row sizes stay the same.
        if (value == 0) {
            indicator.setVisibility(View.INVISIBLE);
        } else indicator.setVisibility(View.VISIBLE);

        // Captures this holder and item. The position is read again when the row is tapped.
        helper.itemView.setOnClickListener(new ShapeItemClickListener(this, helper, item));
    }
}
