/*
 * Binds a list of AlignInfo entries to RecyclerView rows inflated from item_align. Each row shows
 * the entry's title and loads its picture into an image view without a fade. The checked entry is
 * marked through that image's background. Taps go to the ItemClickListener given at construction,
 * together with the entry and its position. The adapter keeps the caller's list and reads it on
 * every count and bind, so changes to it show after the usual notify calls.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.AlignInfo;

import app.base.ItemClickListener;
import app.util2.AppDataHelper;

public class AlignAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, indexed directly by getItemCount and onBindViewHolder, so it must be
     * non-null.
     */
    public List<AlignInfo> items;
    public Context context;
    public ItemClickListener<AlignInfo> listener;

    public AlignAdapter(Context context, List<AlignInfo> items, ItemClickListener<AlignInfo> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlignInfo item = items.get(position);
        AlignViewHolder itemHolder = (AlignViewHolder) holder;
        String title = item.getTitle();
        // A null title and an empty title both end up as an empty label.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        itemHolder.titleView.setText(title);
        String url = item.getPicUrl();
        AppDataHelper.loadUrlImageNoFade(context, url, itemHolder.imageView);
        // Both branches set the background, so a recycled holder drops the highlight of whatever
        // entry it showed before.
        if (item.isCheck()) {
            itemHolder.imageView.setBackgroundResource(R.drawable.edit_color_item_bg_shape);
        } else {
            itemHolder.imageView.setBackgroundResource(R.drawable.edit_color_item_bg_shape_noraml);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound; listener is called
                // without a null check, so a non-null one must be supplied.
                listener.onItemClick(view, item, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_align, parent, false);
        AlignViewHolder viewHolder = new AlignViewHolder(v);
        return viewHolder;
    }

    public class AlignViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;

        public AlignViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
