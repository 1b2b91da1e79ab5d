/*
 * Full-screen popup over the camera preview that inflates the controller layout, gives each button
 * its own listener class and holds the state those listeners reach back into: the surface view,
 * the CameraState, the address dialog, the status label and icon, and the mirror flag. The
 * multi-camera link goes through connect, which records the address on CameraState and opens an
 * EasySocket connection. updateConnectionState redraws the status button, and showExitConfirm asks
 * before finishing the activity.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.camera.listen.PanelListenerBuilder;
import app.camera.multi.CameraState;
import app.camera.multi.CameraStateListener;
import live.socket.ControlConnection;
import app.util.AppUtils;
import app.util2.ToastUtils;
import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.CameraDragRelativeLayout;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2SurfaceView;

public class LvmuControllerPopup extends PopupWindow {
    public AppCompatActivity activity;
    public LayoutInflater inflater;
    public Camera2SurfaceView cameraView;
    /**
     * Handed to CameraState in connect so that the connection code can dismiss it.
     */
    public LoadingDialog statusSink;
    /**
     * Set by MultiCameraDialogClickListener when the address dialog opens, and dismissed at the
     * end of connect.
     */
    public AlertDialog ipPortDialog;
    public TextView statusText;
    public CameraState connector;
    public ImageView iconView;
    public AlertDialog exitDialog;
    public CameraDragRelativeLayout contentLayout;
    /**
     * Mirror flag flipped by ToggleTintClickListener; it starts false, so the first tap turns
     * mirroring on.
     */
    public boolean torchOn = false;

    public LvmuControllerPopup(AppCompatActivity context, Camera2SurfaceView cameraView, LoadingDialog statusSink, PanelListenerBuilder listener) {
        super(context);
        this.activity = context;
        this.cameraView = cameraView;
        this.statusSink = statusSink;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own params are not used; the popup's
        // MATCH_PARENT width and height size it instead.
        contentLayout = (CameraDragRelativeLayout) inflater.inflate(R.layout.livepopup, null);

        contentLayout.setOnSlideListener(listener);
        contentLayout.setCameraView(cameraView);

        setContentView(contentLayout);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        // Not focusable and not outside-touchable: touches reach the popup's views while key
        // events stay with the activity.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        RelativeLayout contentView = contentLayout.findViewById(R.id.relativeLayout2);
        LinearLayout linearLayout = contentLayout.findViewById(R.id.ll_main);

        // The controllerListener of this CameraState is overwritten at the end of each
        // construction, so the most recently built popup receives its callbacks.
        connector = CameraState.getInstance(activity);

        LinearLayout focusBtn = contentLayout.findViewById(R.id.focus);
        focusBtn.setOnClickListener(new FocusClickListener(this));

        LinearLayout toggleTint = contentLayout.findViewById(R.id.toggleTint);
        ImageView toggleTintIcon = contentLayout.findViewById(R.id.toggleTintIcon);
        TextView toggleTintText = contentLayout.findViewById(R.id.toggleTintText);
        toggleTint.setOnClickListener(new ToggleTintClickListener(this, toggleTintIcon, toggleTintText));

        LinearLayout zoom = contentLayout.findViewById(R.id.zoom);
        zoom.setOnClickListener(new PopupMenuClickListener(this));


        LinearLayout linphone = contentLayout.findViewById(R.id.linphone);
        // iconView and statusText must be set before updateConnectionState runs, because it writes
        // to both without null checks.
        iconView = contentLayout.findViewById(R.id.linPhoneIcon);
        statusText = contentLayout.findViewById(R.id.linphonetext);
        linphone.setOnClickListener(new MultiCameraDialogClickListener(this));

        LinearLayout turnCamera = contentLayout.findViewById(R.id.turnCamera);
        turnCamera.setOnClickListener(new ForwardingClickListener(this));

        connector.controllerListener = new ControllerListener(this);

    }

    /**
     * When connected it shows the disconnect label in tomato with a tinted cancel icon. When not
     * connected it shows the connect label in white with the control icon, and no tint is set
     * here.
     */
    public static void updateConnectionState(LvmuControllerPopup popup, boolean connected) {
        if (connected) {
            popup.statusText.setText("断开");
            int statusColor = popup.activity.getResources().getColor(R.color.tomato);
            popup.statusText.setTextColor(statusColor);
            popup.iconView.setImageResource(R.drawable.baseline_mobile_cancel_24);
            popup.iconView.getDrawable().setTint(statusColor);
        } else {
            popup.statusText.setText("连接");
            int statusColor = popup.activity.getResources().getColor(R.color.white);
            popup.statusText.setTextColor(statusColor);
            popup.iconView.setImageResource(R.drawable.baseline_mobile_control_24);
        }
    }

    /**
     * The close button finishes the activity; tapping outside only cancels the dialog.
     */
    public final void showExitConfirm() {
        exitDialog = AppUtils.showConfirmDialog(activity);

        exitDialog.setCanceledOnTouchOutside(true);
        TextView titleView = exitDialog.findViewById(R.id.confirm_title);
        TextView closeView = exitDialog.findViewById(R.id.confirm_close);
        titleView.setText("确认要退出录像？");
        closeView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Takes one of three paths: already connected, an address equal to the control connection's,
     * or a new socket connection. Saving the preference and dismissing ipPortDialog run after
     * every path.
     */
    public final void connect(String ip, String port, boolean isIPReachable) {

        statusSink.showLoadingWithMessage("连接中");
        CameraState cameraState = connector;
        cameraState.loadingDialog = statusSink;
        // A port that is not a decimal integer makes parseInt throw NumberFormatException here,
        // before any CameraState field is written.
        int portNumber = Integer.parseInt(port);
        cameraState.ip = ip;
        cameraState.port = portNumber;
        // Built as ip:port, so ip h with port 3157 gives h:3157, the form compared with
        // ControlConnection's address below.
        cameraState.address = ip + ":" + portNumber;
        boolean socketConnected = cameraState.connected;

        if (socketConnected) {
            ToastUtils.showShortToast(cameraState.context, "已连接");
            if (cameraState.loadingDialog != null) {
                cameraState.loadingDialog.dismiss();
            }
        } else {
            ControlConnection controlConnection = ControlConnection.get(cameraState.context);
            String controllerRemoteAddress = controlConnection.address;
            // An address already used by ControlConnection is refused, which keeps the
            // multi-camera link on a different endpoint from the control link.
            if (controllerRemoteAddress != null && controllerRemoteAddress.equals(cameraState.address)) {
                ToastUtils.showShortToast(cameraState.context, "请连接正确的多机位地址");
                if (cameraState.loadingDialog != null) {
                    cameraState.loadingDialog.dismiss();
                }
            } else {
                com.easysocket.config.EasySocketOptions options = com.easysocket.config.EasySocketOptions.getDefaultOptions();
                com.easysocket.entity.SocketAddress address = new com.easysocket.entity.SocketAddress(cameraState.ip, cameraState.port);
                options.setSocketAddress(address);
                options.setReaderProtocol(new com.easysocket.config.DefaultMessageProtocol());
                CameraStateListener clientListener = new CameraStateListener(cameraState);
                options.setReconnectionManager(clientListener);
                com.easysocket.config.EasySocketOptions.setIsDebug(false);
                com.easysocket.EasySocket socketManager = com.easysocket.EasySocket.getInstance();
                Context context = cameraState.context;
                // Options and context are stored on the shared manager before connect, replacing
                // those from any earlier call. Without an address it throws; the connection itself
                // is created only once.
                socketManager.createConnection(options, context);
                // Message events from the default connection go to cameraState.messageListener.
                socketManager.getDefconnection().subscribeSocketAction(cameraState.messageListener);
            }
        }
        // The pair is saved only when isIPReachable is false, as ip + "_" + port (for example
        // h_3157), and MultiCameraDialogClickListener splits it on "_" to prefill its fields.
        if (!isIPReachable) {
            String ipTmp = ip + "_" + port;
            AppUtils.putPreference(activity, "multi_camera_ip_port", ipTmp);
        }
        if (ipPortDialog != null) {
            ipPortDialog.dismiss();
        }
    }
}
