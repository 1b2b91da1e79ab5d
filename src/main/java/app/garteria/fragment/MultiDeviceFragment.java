/*
 * Multi-camera screen: it shows the host address and port, reflects the state of the shared
 * SocketServer singleton, and lists the connected clients in a RecyclerView. onMessage handles
 * code 1 for a connection, 2 for a disconnection and 3 for a plain list refresh. Taps are handed
 * to listener classes that read and write this fragment's public fields.
 * HideOnAnimationEndListener hides the list panel, and the list contents are rebuilt only while
 * that panel is visible. socketBean must be assigned before the view is first created, because the
 * mode tab reads it.
 */
package app.garteria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.camera.listen.MarkerListener;
import app.garteria.adapter.MaterialAdapter;
import app.start.BaseFragment;
import h.a.a.g.a.p2.server.ConnectionManager;
import h.a.a.g.a.p2.server.SocketServer;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSocketBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多机位
 */
public class MultiDeviceFragment extends BaseFragment {

    public View rootView;

    /**
     * Process-wide server singleton. Its callbacks field points at this fragment while the view
     * exists and is cleared in onDestroyView.
     */
    public SocketServer deviceManager;
    
    public SegmentTabLayout modeTabs;

    public TextView hostText;
    public TextView portText;
    public TextView connectHint;

    public ImageView iconView;
    public TextView machineCountText;
    //正在连接服务器
    public LinearLayout connectedPanel;
    public ProgressBar progressBar;
    public TextView statusText;

    //设备列表
    public int defaultPort = 3157;

    public LinearLayout listPanel;
    public LinearLayout bottomPanel;
    public ImageView addButton;
    public RecyclerView productList;

    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * reassigned.
     */
    public List<SocketServer.ClientConnection> products;
    public MaterialAdapter productAdapter;

    public LvmuSocketBean socketBean;

    public MarkerListener dataStore;

    @SuppressLint("SetTextI18n")
    @Override
    public void onMessage(Message msg) {
        // Code 1 shows the online state and the current count, e.g. "当前已连接2个机位" for two clients.
        switch (msg.what) {
            case 1:
                machineCountText.setText("当前已连接" + deviceManager.getConnectionCount() + "个机位");
                progressBar.setVisibility(View.GONE);
                connectHint.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.color_online));
                statusText.setText("多机位已连接");
                break;
            case 2:
                // On a disconnect the count is recomputed. At zero the waiting state returns, and
                // the count line is overwritten by a same-network hint.
                int clients = deviceManager.getConnectionCount();
                machineCountText.setText("当前已连接" + clients + "个机位");
                if (clients <= 0) {
                    connectHint.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setTextColor(getResources().getColor(R.color.color_connecting));
                    statusText.setText("等待多机位连接···");
                    machineCountText.setText("请确保多机位端与主设备连接相同网络");
                }
                // The list is rebuilt only while its panel is shown; a hidden panel keeps its old
                // rows.
                if (listPanel.getVisibility() == View.VISIBLE) {
                    refreshProducts();
                }
                break;
            // Code 3 refreshes the visible list without touching the status display.
            case 3:
                if (listPanel.getVisibility() == View.VISIBLE) {
                    refreshProducts();
                }
                break;
        }
    }

    /**
     * Copies the ConnectionManager holder's client list into the adapter's list and redraws every
     * row. It needs onCreateView to have created products and productAdapter first.
     */
    public final void refreshProducts() {
        List<SocketServer.ClientConnection> products = ConnectionManager.ConnectionManagerHolder.instance.clients;
        // Clearing and refilling keeps the adapter's list reference valid. Assigning a new list
        // here would leave the adapter showing the old one.
        this.products.clear();
        this.products.addAll(products);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its old parent, and the callbacks are registered again
        // because onDestroyView cleared them.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            deviceManager.callbacks = new MultiDeviceStateListener(this);
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_multi_device, container, false);

        // The singleton's connections and port, read below, decide which state is shown first.
        deviceManager = SocketServer.getInstance();
        modeTabs = rootView.findViewById(R.id.tab_capture_mode);

        hostText = rootView.findViewById(R.id.tv_server_ip);
        portText = rootView.findViewById(R.id.tv_server_port);
        connectHint = rootView.findViewById(R.id.tv_connect_hint);
        connectedPanel = rootView.findViewById(R.id.ll_connected);
        progressBar = rootView.findViewById(R.id.pb_progress);
        statusText = rootView.findViewById(R.id.tv_status_msg);
        machineCountText = rootView.findViewById(R.id.tv_machine_count);

        machineCountText.setOnClickListener(new PanelSlideInListener(this));

        String address = AppUtils.getWifiIpAddress();
        hostText.setText(address);
        portText.setText(String.valueOf(defaultPort));
        // The port's tap handler keeps the address read here.
        portText.setOnClickListener(new QrCodeClickListener(this, address));

        iconView = rootView.findViewById(R.id.iv_phone_wifi);
        iconView.setVisibility(View.GONE);

        // Any existing connection shows the online state with its count. Otherwise, if the
        // server's port is above zero, the waiting state is shown. Failing both, the layout's
        // inflated settings stay.
        if (!deviceManager.connections.clients.isEmpty()) {
            connectedPanel.setVisibility(View.VISIBLE);
            connectHint.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.color_online));
            statusText.setText("多机位已连接");
            int clients = deviceManager.getConnectionCount();
            machineCountText.setText("当前已连接" + clients + "个机位");
        } else if (deviceManager.port > 0) {
            connectedPanel.setVisibility(View.VISIBLE);
            connectHint.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.color_connecting));
            statusText.setText("等待多机位连接···");
        }

        // Callbacks are registered after the initial state is drawn, so only later events update
        // the display.
        deviceManager.callbacks = new MultiDeviceStateListener(this);

        connectHint.setOnClickListener(new ScanStartClickListener(this));

        //tab栏
        String[] mTitles = {"普通模式", "带货模式"};
        // The two titles give tab indexes 0 and 1, and the stored mode from socketBean is used as
        // one of these indexes.
        modeTabs.setTabData(mTitles);
        modeTabs.setCurrentTab(socketBean.getMode());
        modeTabs.setOnTabSelectListener(new BeautyStateCallback(this));

        //设备列表
        listPanel = rootView.findViewById(R.id.ll_list);
        bottomPanel = rootView.findViewById(R.id.ll_bottom);
        addButton = rootView.findViewById(R.id.iv_add);
        addButton.setOnClickListener(new SettingsSlideInClickListener(this));
        productList = rootView.findViewById(R.id.rv_task);
        productList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The list starts empty; refreshProducts fills it.
        products = new ArrayList<>();
        productAdapter = new MaterialAdapter(products, new MultiDeviceListener(this));
        productList.setAdapter(productAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callbacks stops server events from reaching a fragment whose view is gone.
        // onCreateView registers them again.
        deviceManager.callbacks = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
