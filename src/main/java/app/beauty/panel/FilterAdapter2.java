/*
 * Binds FilterType entries to fragment_bar_item2 rows and highlights one of them. The highlight
 * starts at the stored "FILTER_POSITION", so a previous choice shows again.
 * FilterItemClickListener2 moves selectedPosition, calls the listener and asks for the old and new
 * rows to be rebound.
 */
package app.beauty.panel;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.beauty.FilterType;

import java.util.List;
import net.garrinix.cuthome.R;

public class FilterAdapter2 extends BaseQuickAdapter {
    /**
     * Adapter position of the highlighted row, compared in convert. When no position is stored,
     * the default 0 highlights the first row.
     */
    public int selectedPosition;
    public interface FilterListener {
        void onFilterSelect(FilterType item);
    } public FilterListener listener;

    public FilterAdapter2(List<FilterType> mItems, FilterListener listener) {
        super(R.layout.fragment_bar_item2, mItems);
        this.listener = listener;
        int position = BeautyConfig.getInstance().prefs.getInt("FILTER_POSITION", 0);
        selectedPosition = position;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        FilterType item = (FilterType) data;
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
        ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        helper.getView(R.id.indicator);

        // Taken from the holder, which is the same source the click listener stores. Selection
        // checks therefore compare like with like.
        int position = helper.getAdapterPosition();
        tvName.setText(getContext().getResources().getString(item.nameRes));
        ivIcon.setImageDrawable(getContext().getResources().getDrawable(item.iconRes));

        if (selectedPosition == position) {
            tvName.setSelected(true);
            layout.setSelected(true);
        } else {
            tvName.setSelected(false);
            layout.setSelected(false);
        }

        // A new listener captures this holder and item. It reads the holder's position again at
        // click time, so the value is current even after the rows shift.
        helper.itemView.setOnClickListener(new FilterItemClickListener2(this, helper, item));
    }
}
