/*
 * Binds a list of BeautyType items to filter_item rows that show a name, an icon, a selection
 * state and a dot. The row at selectedPosition is drawn as selected. Clicking a row goes through
 * FilterItemClickListener, which moves selectedPosition, notifies listener and rebinds all rows.
 */
package app.beauty.panel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.beauty.BeautyType;

import java.util.List;

import net.garrinix.cuthome.R;

public class FilterAdapter extends BaseQuickAdapter {
    /**
     * Adapter position of the selected row; starts at the first row and is written by
     * FilterItemClickListener and ResetClickListener.
     */
    public int selectedPosition = 0;
    public FilterSelectListener listener;

    public interface FilterSelectListener {
        public void onSelect(BeautyType filter);
    }

    public FilterAdapter(List<BeautyType> data, FilterSelectListener listener) {
        super(R.layout.filter_item, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        BeautyType filter = (BeautyType) item;
        RelativeLayout layout = holder.getView(R.id.layout);
        ImageView image = holder.getView(R.id.image);
        TextView name = holder.getView(R.id.name);
        View indicator = holder.getView(R.id.indicator);

        int position = holder.getAdapterPosition();
        Context context = getContext();

        name.setText(context.getResources().getString(filter.nameRes));
        image.setImageDrawable(getContext().getResources().getDrawable(filter.iconRes));

        // Selection is set or cleared on both the name and the layout at every bind, because a
        // recycled row may still carry another row's state.
        if (selectedPosition == position) {
            name.setSelected(true);
            layout.setSelected(true);
        } else {
            name.setSelected(false);
            layout.setSelected(false);
        }

        // 当前数值为0时隐藏指示点
        int value = 0;
        BeautyConfig config = BeautyConfig.getInstance();
        // The item's enum ordinal picks the value: ordinals 0 to 4 read whiteness, blurriness,
        // rosiness, clearness and brightness from BeautyConfig, and any later ordinal counts as 0.
        // With nothing stored, ordinal 4 gives 0 and hides the dot, while ordinal 0 gives 70 and
        // shows it.
        switch (filter.ordinal()) {
            case 0:
                value = config.getWhiteness();
                break;
            case 1:
                value = config.getBlurriness();
                break;
            case 2:
                value = config.getRosiness();
                break;
            case 3:
                value = config.getClearness();
                break;
            case 4:
                value = config.getBrightness();
                break;
            default:
                value = 0;
        }

        if (value == 0) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }


        // A fresh listener is made on each bind, capturing this holder and item, so the click
        // reads the holder's position at click time.
        holder.itemView.setOnClickListener(new FilterItemClickListener(this, holder, filter));
    }
}
