/*
 * Opens WebPlayerActivity for a tapped live item, handing over the fragment's whole live list
 * together with the tapped position, the current page and the current category.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;

import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

/**
 * 点击某条直播进入 {@link WebPlayerActivity} 播放页。
 *
 * 将当前完整 liveList、所选 index、已加载页码 page 与 category 一起带入 Intent。
 */
public class WebPlayerItemClickListener2 implements OnItemClickListener {

    /** 持有所属 {@link HomeFragment3}，用于读取当前列表状态并发起跳转。 */
    public final HomeFragment3 owner;

    public WebPlayerItemClickListener2(HomeFragment3 owner) {
        this.owner = owner;
    }

    /**
     * 跳转到 {@link WebPlayerActivity}，传入 liveBeanList（完整列表）、index（选中位置）、page（当前页码）、category（分类）。
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Intent intent = new Intent(owner.activity, WebPlayerActivity.class);
        // The cast requires liveList to be a Serializable list, and its elements must be
        // serializable for the extra to be written.
        intent.putExtra("liveBeanList", (Serializable) owner.liveList);
        // Passed as the index into the handed-over list, which matches only if the adapter lists
        // liveList in the same order.
        intent.putExtra("index", position);
        intent.putExtra("page", owner.page);
        intent.putExtra("category", owner.category);
        owner.startActivity(intent);
    }
}
