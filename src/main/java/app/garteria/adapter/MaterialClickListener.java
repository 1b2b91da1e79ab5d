/*
 * Unbinds a device from its list row when the adapter has a listener. The row's connection is
 * disconnected through the ConnectionManager singleton, then the owning fragment's handler gets
 * message 2 and its products are refreshed.
 */
package app.garteria.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import app.garteria.fragment.MultiDeviceListener;
import h.a.a.g.a.p2.server.ConnectionManager;
import h.a.a.g.a.p2.server.SocketServer;

public class MaterialClickListener implements View.OnClickListener {
    public final MaterialAdapter adapter;
    public final SocketServer.ClientConnection item;
    public final BaseViewHolder holder;

    public MaterialClickListener(MaterialAdapter a, SocketServer.ClientConnection item, BaseViewHolder h) {
        this.adapter = a;
        this.item = item;
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        MaterialAdapter.MaterialActionListener listener = this.adapter.listener;
        if (Objects.nonNull(listener)) {
            this.holder.getAdapterPosition();
            // The listener must be a MultiDeviceListener, since its fragment is reached only
            // through this cast.
            MultiDeviceListener lis = (MultiDeviceListener)listener;
            ConnectionManager.ConnectionManagerHolder.instance.disconnect(this.item);
            lis.fragment.handler.sendEmptyMessage(2);
            lis.fragment.refreshProducts();
        }
    }
}
