/*
 * Controller pairing screen: it shows the Wi-Fi address and a pair code, and mirrors the state of
 * the shared LiveSocketServer singleton. Its view fields are public, and small listener classes
 * write to them directly. ConnectControllerListener starts accepting on the pair code, and
 * PairCodeRefreshListener replaces the code and its QR image. ControllerStateListener posts
 * messages 1 and 2, which onMessage turns into the connected and waiting displays. The pair code
 * keeps its initial value until the user refreshes it.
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

import live.socket.LiveSocketServer;
import app.start.BaseFragment;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 控制器
 */
public class ControllerFragment extends BaseFragment {

    public View rootView;

    public LiveSocketServer controllerManager;

    public TextView hostText;
    public TextView pairCodeText;
    public TextView statusHintText;

    public ImageView qrImage;
    public LinearLayout controllerPanel;
    public ProgressBar progressBar;
    public TextView statusText;

    //控制器
    public int pairCode = 6699;

    @SuppressLint("SetTextI18n")
    @Override
    public void onMessage(Message msg) {
        // Message 1 shows the connected state with the progress spinner hidden, and message 2
        // returns to the waiting state with the spinner shown. Any other code is ignored.
        switch (msg.what) {
            case 1:
                //控制器已连接
                progressBar.setVisibility(View.GONE);
                statusHintText.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.color_online));
                statusText.setText("控制器已连接");
                break;
            case 2:
                //控制器已断开
                statusHintText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.color_connecting));
                statusText.setText("等待控制器连接···");
                break;
        }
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
        // A view built earlier is reused. It is detached from its old parent first, because a view
        // that still has a parent cannot be added to the new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_controller, container, false);

        // The server is a process-wide singleton, so its clients and running state can outlive
        // this view. They are read below to restore the matching display.
        controllerManager = LiveSocketServer.getInstance();

        LinearLayout layout = rootView.findViewById(R.id.ll_connect);

        hostText = rootView.findViewById(R.id.tv_server_ip);
        pairCodeText = rootView.findViewById(R.id.tv_server_port);
        statusHintText = rootView.findViewById(R.id.tv_connect_hint);
        controllerPanel = rootView.findViewById(R.id.ll_connected);
        progressBar = rootView.findViewById(R.id.pb_progress);
        statusText = rootView.findViewById(R.id.tv_status_msg);

        //刷新配对码
        String address = AppUtils.getWifiIpAddress();
        hostText.setText(address);
        pairCodeText.setText(String.valueOf(pairCode));
        // The refresh listener keeps the address read here, so the QR code it draws uses this
        // address.
        pairCodeText.setOnClickListener(new PairCodeRefreshListener(this, address));

        qrImage = rootView.findViewById(R.id.iv_phone_wifi);
        qrImage.setVisibility(View.GONE);

        // With at least one client the connected state is shown. With none but a running server
        // the waiting state is shown. Otherwise the layout's own visibility settings stay as
        // inflated.
        if (!controllerManager.clients.clients.isEmpty()) {
            controllerPanel.setVisibility(View.VISIBLE);
            statusHintText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.color_online));
            statusText.setText("控制器已连接");
        } else if (controllerManager.isRunning()) {
            controllerPanel.setVisibility(View.VISIBLE);
            statusHintText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.color_connecting));
            statusText.setText("等待控制器连接···");
        }

        // This replaces any callback registered by an earlier view, so server events now reach
        // this fragment's handler.
        controllerManager.callback = new ControllerStateListener(this);

        // The status hint doubles as the button that starts pairing.
        statusHintText.setOnClickListener(new ConnectControllerListener(this));

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
