/*
 * Lists socket client connections with one list_item_material row each. Each row shows the device
 * info and wires its unbind view to a MaterialClickListener, which reads this adapter's listener.
 */
package app.garteria.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import h.a.a.g.a.p2.server.SocketServer;
import net.garrinix.cuthome.R;

public class MaterialAdapter extends BaseQuickAdapter {
    public MaterialActionListener listener;

    public MaterialAdapter(List<SocketServer.ClientConnection> data, MaterialActionListener l) {
        super(R.layout.list_item_material, data);
        this.listener = l;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The raw BaseQuickAdapter hands items over as Object, so each must be a ClientConnection
        // or the cast fails.
        SocketServer.ClientConnection item = (SocketServer.ClientConnection) o;
        if (holder != null) {
            holder.setText(R.id.tv_name, item.deviceInfo);
            TextView unbind = holder.getView(R.id.unbind);
            unbind.setOnClickListener(new MaterialClickListener(this, item, holder));
        }
    }

    public interface MaterialActionListener {
    }

}
