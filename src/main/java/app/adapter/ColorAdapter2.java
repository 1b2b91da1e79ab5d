/*
 * Shows a list of ColorInfo entries as image tiles in a RecyclerView. Each tile is either a
 * rounded drawable filled with the entry's hex color or a fixed icon when the color is missing,
 * framed by a selected or normal background. onCreateViewHolder inflates item_color_layout2 into a
 * ColorViewHolder, and onBindViewHolder casts the holder back to that type. A tap hands the entry
 * and its bound position to the listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemClickListener;
import app.util.AppUtils;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ColorInfo;

public class ColorAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held as passed in. getItemCount and every bind read this list directly, so after changing it
     * the adapter must be notified before the RecyclerView sees the change.
     */
    public List<ColorInfo> colors;
    public ItemClickListener<ColorInfo> listener;

    public ColorAdapter2(Context context, List<ColorInfo> colors, ItemClickListener<ColorInfo> listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorInfo info = colors.get(position);
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        String color = info.getColor();
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null or empty color string shows the ic_origin_icon resource instead of a color
        // swatch.
        if (color == null || color.isEmpty()) {
            viewHolder.image.setImageResource(R.drawable.ic_origin_icon);
        } else {
            // The stored color has no leading '#', and Color.parseColor needs one. For example
            // "FF0000" becomes "#FF0000", which is opaque red. Text that parseColor cannot read
            // throws IllegalArgumentException.
            StringBuilder sb = new StringBuilder();
            sb.append("#").append(info.getColor());

            int colorValue = Color.parseColor(sb.toString());
            Drawable drawable = AppUtils.createRoundedDrawable(0, colorValue, true, 0);
            viewHolder.image.setImageDrawable(drawable);
        }
        // Both branches set a background because holders are reused, so a tile that was selected
        // earlier must be reset.
        if (info.isCheck()) {
            viewHolder.image.setBackgroundResource(R.drawable.bg_select);
        } else {
            viewHolder.image.setBackgroundResource(R.drawable.bg_normal);
        }
        // The position is captured at bind time, so the listener gets the position the row had
        // when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, info, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_color_layout2, parent, false);
        ColorViewHolder viewHolder = new ColorViewHolder(itemView);
        return viewHolder;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ColorViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_view);
        }
    }
}
