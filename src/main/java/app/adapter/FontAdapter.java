/*
 * Shows FontInfo entries in tiles sized for four per row. Each tile shows the font name without
 * its ".ttf" suffix, or a preview image when the entry has one. The tile width is worked out once
 * in the constructor and applied to the item's layout params on every bind. Selection picks a
 * selected or normal background, and a tap on the inner layout goes to the listener with the entry
 * and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemClickListener;
import app.util.AppUtils;
import app.util2.AppDataHelper;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.FontInfo;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FontInfo> fonts;
    public int itemWidth;
    public ItemClickListener<FontInfo> listener;

    public FontAdapter(Context context, List<FontInfo> fonts, ItemClickListener<FontInfo> listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
        int width = AppUtils.getScreenWidth();
        // Takes 34dp off the screen width and splits the rest four ways. For example, a 1080px
        // screen at density 3 loses 102px, and (1080 - 102) / 4 = 244 after integer division.
        itemWidth = (width - AppUtils.dpToPx(34.0F)) / 4;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontInfo info = fonts.get(position);
        FontViewHolder viewHolder = (FontViewHolder) holder;

        String tempName = info.getName();
        String name = tempName;
        // Only a name ending in ".ttf" is cut. The cut is at the first ".ttf", so "a.ttf.ttf"
        // becomes "a". The match is case-sensitive, so ".TTF" is kept. getName must not return
        // null here.
        if (tempName.endsWith(".ttf")) {
            int index = tempName.indexOf(".ttf");
            name = tempName.substring(0, index);
        }
        viewHolder.title.setText(name);

        if (info.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_normal);
        }

        String imagePath = info.getImg();
        // With no preview image the text name is shown and the image hidden; otherwise the
        // reverse. Both visibilities are set every time because holders are recycled.
        if (imagePath == null || imagePath.isEmpty()) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.GONE);
        } else {
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);

            AppDataHelper.loadUrlImage(context, app.promo.AppUtils.resolveUrl(imagePath), viewHolder.image);
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, info, position);
            }
        });

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // When the item view has no layout params, the sizing is skipped and the inflated layout's
        // own size is kept.
        if (params != null) {
            params.width = itemWidth;
            // itemWidth / 4 is integer division before the 2.5 factor. For example, 244 / 4 = 61,
            // and 61 * 2.5 = 152.5, which truncates to 152px.
            params.height = (int) ((itemWidth / 4) * 2.5);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_font_ttf_layout, parent, false);
        FontViewHolder viewHolder = new FontViewHolder(itemView);
        return viewHolder;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView title;
        public ImageView image;

        public FontViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.font_name);
            image = itemView.findViewById(R.id.font_image);
        }
    }

}
