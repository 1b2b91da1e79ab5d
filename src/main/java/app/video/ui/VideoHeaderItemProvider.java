package app.video.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.garrinix.cuthome.R;

/**
 * Same lookups as SaveVideoItemProvider, but inflated from save_video_product_header, which needs
 * the same ids.
 */
public class VideoHeaderItemProvider extends b.a.a.a.a.h.a {

    @Override
    public View b(BaseViewHolder helper) {
        return helper.findView(R.id.danmaku);
    }
    @Override
    public View c(BaseViewHolder helper) {
        return helper.findView(R.id.checkbox);
    }
    @Override
    public View d(BaseViewHolder helper) {
        return helper.findView(R.id.delete);
    }
    @Override
    public View e(BaseViewHolder helper) {
        return helper.findView(R.id.image);
    }

    @Override
    public View f(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.save_video_product_header,parent,false);
    }
}
