/*
 * Shows ColorInfo entries as swatches in item_color rows. Each bind turns the entry's hex value
 * into a colour, builds a rounded drawable from it and marks the checked entry through the
 * swatch's background. Taps are handed to the caller's ItemClickListener with the entry and its
 * bind-time position.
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

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ColorInfo;

import app.base.ItemClickListener;
import app.util.AppUtils;

public class ColorAdapter extends RecyclerView.Adapter {

    public List<ColorInfo> items;
    public Context context;
    public ItemClickListener<ColorInfo> listener;

    public ColorAdapter(Context context, List<ColorInfo> items, ItemClickListener<ColorInfo> listener) {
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
        ColorInfo item = items.get(position);
        ColorViewHolder itemHolder = (ColorViewHolder) holder;
        // getColor must hold the hex digits without a leading #, e.g. FF0000 gives #FF0000. A
        // value that already starts with #, or null (which becomes #null), cannot be parsed, and
        // Color.parseColor throws IllegalArgumentException.
        String colorStr = "#" + item.getColor();
        Drawable drawable = AppUtils.createRoundedDrawable(0, Color.parseColor(colorStr), true, 0);
        itemHolder.colorView.setImageDrawable(drawable);
        // Setting the background in both branches clears a highlight left on a recycled holder.
        if (item.isCheck()) {
            itemHolder.colorView.setBackgroundResource(R.drawable.edit_color_item_bg_shape);
        } else {
            itemHolder.colorView.setBackgroundResource(R.drawable.edit_color_item_bg_shape_noraml);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is called directly, so the adapter must be built with a non-null one.
                listener.onItemClick(view, item, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
        ColorViewHolder viewHolder = new ColorViewHolder(v);
        return viewHolder;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public ImageView colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.img);
        }
    }
}
