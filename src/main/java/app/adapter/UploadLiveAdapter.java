/*
 * Binds upload entries into a single-layout list. Each entry shows its title, and then either its
 * avatar or its hint text, depending on whether an image path is set.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.UploadLiveInfo;

public class UploadLiveAdapter extends BaseQuickAdapter {


    public UploadLiveAdapter(List<UploadLiveInfo> data) {
        super(R.layout.item_upload_live, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object helper) {
        UploadLiveInfo data = (UploadLiveInfo) helper;
        holder.setText(R.id.tvTitle, data.getTitle());
        holder.setText(R.id.tvDescription, data.getHintStr());
        FrameLayout frameLayout = holder.getView(R.id.frameLayout);
        CircleImageView circleImageView = holder.getView(R.id.ivAvatar);
        String imgPath = data.getImgPath();
        // With an image path the avatar frame is shown and the description hidden; with a null or
        // empty path it is the reverse. Both views are set on every bind, so a recycled row never
        // keeps the other state.
        if (imgPath != null && !imgPath.isEmpty()) {
            frameLayout.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tvDescription, false);
            AppDataHelper.loadUrlImageNoFade(getContext(), imgPath, circleImageView);
        } else {
            frameLayout.setVisibility(View.GONE);
            holder.setVisible(R.id.tvDescription, true);
        }
    }
}
