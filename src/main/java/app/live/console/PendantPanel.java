/*
 * Holds the pendant panel's selection state and sends pendant messages to the control peer.
 * togglePendant keeps a multi-selection capped at nine entries, and sendPendant serializes a
 * pendant to JSON, frames it with a little-endian type and length header and hands it to
 * EasySocket for the control connection's address. PendantItemListener reaches a panel through its
 * inner PendantListenerImpl.
 */
package app.live.console;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;

import app.adapter.ViewPagerAdapter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;
import net.garrinix.cuthome.widget.MyViewPager;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import live.socket.ControlConnection;

public class PendantPanel {
    public View rootView;
    public LinearLayout bottomLayout;
    public IconSlidingTabLayout tabLayout;
    public MyViewPager pager;
    public ViewPagerAdapter owner;
    public String[] tabTitles;
    public List<View> pages = new ArrayList<>();
    public List<PendantCategoryBean> categories = new ArrayList<>();

    public List<PendantBean> selectedPendants = new ArrayList<>();
    public PendantBean selectedPendant = null;

    public Context context;
    public interface PendantListener {}

    public PendantPanel(View view) {
        this.rootView = view;
        context = App.appInstance.getApplicationContext();
    }

    /**
     * As an inner class, each instance is bound to the panel that created it, and its panel field
     * exposes that panel to PendantItemListener.
     */
    public class PendantListenerImpl implements PendantListener {
        public final PendantPanel panel = PendantPanel.this;
    }

    public final void togglePendant(PendantBean pendant) {
        if (selectedPendants.contains(pendant)) {
            selectedPendants.remove(pendant);
            pendant.setSelected(false);
        } else {
            // With nine pendants already selected, a tenth is refused with a toast, left
            // unselected and not sent; removing a pendant is never limited.
            if (selectedPendants.size() >= 9) {
                ToastUtils.showShortToast(context, "贴纸数量已达上限\n过多可能会引起画面质量");
                pendant.setSelected(false);
                return;
            }
            selectedPendants.add(pendant);
            pendant.setSelected(true);
        }
        sendPendant(pendant);
    }

    /**
     * 发送贴纸
     */
    public final void sendPendant(PendantBean pendant) {
        try {
            // getBytes uses the platform default charset, so the length header counts encoded
            // bytes, not characters.
            byte[] pendantBytes = GsonHelper.toJson(pendant).getBytes();

            // Frame layout is a 4-byte type, a 4-byte body length, then the JSON bytes: a 120-byte
            // JSON body gives a 128-byte message.
            ByteBuffer messageBuf = ByteBuffer.allocate(8 + pendantBytes.length);
            messageBuf.order(ByteOrder.LITTLE_ENDIAN);
            // 消息类型
            messageBuf.putInt(50);
            messageBuf.putInt(pendantBytes.length);
            messageBuf.put(pendantBytes);

            com.easysocket.EasySocket.getInstance().upMessage(messageBuf.array(), ControlConnection.getInstance(context).address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
