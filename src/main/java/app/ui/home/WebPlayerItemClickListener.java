/*
 * Opens WebPlayerActivity for a tapped live item. It passes the host's whole liveList, the tapped
 * position as index, the current pageIndex and an empty category.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;

import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

public class WebPlayerItemClickListener implements OnItemClickListener {

    public final HomeFragment host;

    public WebPlayerItemClickListener(HomeFragment host){
        this.host = host;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Intent intent = new Intent(host.activity, WebPlayerActivity.class);
        // The list is put as a Serializable extra. Its runtime type must implement Serializable or
        // the cast throws ClassCastException.
        intent.putExtra("liveBeanList", (Serializable) host.liveList);
        intent.putExtra("index", position);
        intent.putExtra("page", host.pageIndex);
        intent.putExtra("category", "");
        host.startActivity(intent);
    }

}
