/*
 * Shows a list of colors as rounded swatches in a RecyclerView and passes taps to a listener
 * supplied by the caller. Each bound row reads its ColorInfo and builds a filled rounded drawable
 * from the color's hex text. It then picks one of two background resources by the item's check
 * flag. The adapter never changes the check flags itself: the listener decides what a tap does,
 * and whoever changes the flags must refresh the list.
 */
package app.garteria.adapter;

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

/**
 * 颜色适配器
 */
public class ColorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ColorInfo> colors;
    public ItemClickListener<ColorInfo> listener;

    public ColorAdapter(Context context, List<ColorInfo> colors,ItemClickListener<ColorInfo> listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ColorInfo data = this.colors.get(position);
        // The cast holds because onCreateViewHolder only ever creates ColorViewHolder instances.
        ColorViewHolder colorHolder = ((ColorViewHolder) holder);

        String color = data.getColor();
        int dp50 = AppUtils.dpToPx(50);
        // A '#' is prepended before parsing, so the stored value must be bare hex digits; for
        // example ff0000 becomes #ff0000. Text that is not valid hex makes Color.parseColor throw
        // IllegalArgumentException during binding.
        Drawable drawable = AppUtils.createRoundedDrawable(dp50, Color.parseColor("#" + color), true, 0);

        colorHolder.colorImage.setImageDrawable(drawable);
        if(data.isCheck()){
            colorHolder.colorImage.setBackgroundResource(R.drawable.lvmu_marquee_color_bg_item);
        }else{
            colorHolder.colorImage.setBackgroundResource(R.drawable.lvmu_marquee_color_item_noraml);
        }

        colorHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the listener receives that
                // index even if items shift before the row is rebound.
                listener.onItemClick(v,data,position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_marquee_color,parent,false);
        return new ColorViewHolder(view);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage;
        public ColorViewHolder(View v) {
            super(v);
            colorImage = v.findViewById(R.id.img);
        }
    }
}
