/*
 * Shows a list of bitmaps as one-based numbered thumbnails in an AdapterView and reuses item views
 * through a ViewHolder kept in each view's tag. Every cell has a fixed width derived from the
 * screen width. Its height follows the ratio mode given at construction.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.widget.MarkView;

public class BitmapGridAdapter extends BaseAdapter {

    public Context context;
    public List<Bitmap> bitmaps;
    public int itemWidth;
    public int ratioMode;

    public BitmapGridAdapter(Context context, List<Bitmap> bitmaps, int ratioMode) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.ratioMode = ratioMode;
        // Five columns share the screen width minus 84 dp of margins; on a 1080 px screen at 3x
        // density that is (1080 - 252) / 5 = 165 px per cell.
        itemWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(84)) / 5;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bitmap_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bitmap bitmap = bitmaps.get(position);
        AppDataHelper.loadBitmapImage(context, bitmap, holder.imageView);
        // Labels are one-based, so the bitmap at position 0 shows "1".
        holder.markView.setText(""+(position + 1));

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Mode 0 gives a square cell and mode 3 keeps the bitmap's own aspect ratio; any other
        // mode keeps this 3:4 width-to-height cell, so a 165 px cell is 4 * 165 / 3 = 220 px tall.
        int heightItem = 4 * itemWidth / 3;
        if (ratioMode == 0) {
            heightItem = 1 * itemWidth / 1;
        } else if (ratioMode == 3) {
            // Float division keeps the fraction until the cast truncates; for a 1920x1080 bitmap,
            // 165 * 1080 / 1920 = 92.8 becomes 92 px.
            heightItem = (int) (itemWidth * height / width);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, heightItem);
        holder.imageView.setLayoutParams(layoutParams);

        return convertView;
    }

    /**
     * Holds the image and number views found once per inflated item, so recycled views skip
     * findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
        public MarkView markView;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.ivGrid);
            markView = view.findViewById(R.id.markView);
        }
    }
}
