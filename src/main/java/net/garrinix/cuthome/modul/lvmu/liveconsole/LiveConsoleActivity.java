/*
 * Screen for pairing this device with a live-stream controller over sockets, in both directions.
 * It shows this device's Wi-Fi IP and port as text and as an "ip:port" QR code so another device
 * can reach the local LiveSocketServer. It also lets the user open an outgoing connection through
 * ControlConnection by typing an address or scanning one. onCreate takes both singletons, builds
 * the initial panel from the server's client list, its running flag and the connection's connected
 * flag, and then installs listener objects that hold this activity. connectController validates
 * the address and opens an EasySocket connection, and onDestroy detaches the two listeners
 * onCreate installed.
 */
package net.garrinix.cuthome.modul.lvmu.liveconsole;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dolphkon.scanlib.ScanUtil;
import com.dolphkon.scanlib.listener.OnScanFailListener;
import com.dolphkon.scanlib.listener.OnScanSuccessListener;

import app.live.console.CloseClickListener;
import app.live.console.ConsoleConnectionCallback;
import app.live.console.ConsoleStateHolder;
import app.live.console.OverlayPermissionHelper;
import app.live.console.RandomCodeClickListener;
import app.live.console.ServiceToggleClickListener;
import app.live.console.StartConnectClickListener;
import app.live.console.StopClickListener;
import app.live.console.ToggleViewClickListener;
import app.live.console.SendCodeClickListener;
import app.main.core.ui.live.console.socket.ConnectionOptionCallback;
import live.socket.ControlConnection;
import live.socket.LiveSocketServer;
import app.main.core.ui.live.record.server.LocalServerInfo;
import app.util2.ToastUtils;
import app.util.AppUtils;

import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are null until onCreate has called setContentView and findViewById, so nothing that
 * touches them may run earlier.
 */
public class LiveConsoleActivity extends BaseActivity {

  public TextView connectToggleButton;
  public TextView connectionStateText;
  /**
   * Process-wide server from getInstance. Its clients list and isRunning choose the first panel,
   * and onCreate sets its callback field to point back at this activity.
   */
  public LiveSocketServer controllerManager;
  public LinearLayout controlLayout;
  /**
   * Singleton for the outgoing connection. connectController overwrites its host, port, address
   * and statusHelper on every attempt.
   */
  public ControlConnection connectionManager;
  public LinearLayout statusLayout;
  public TextView ipAddressText;
  public TextView scanQrButton;
  public TextView statusText;
  public TextView manualConnectButton;
  public OverlayPermissionHelper overlayPermissionHelper;
  public ImageView qrCodeImage;
  public ProgressBar progressBar;
  public LinearLayout unconnectedLayout;
  /**
   * Stays null until showConnectDialog runs. connectController dismisses it after every attempt
   * whose port parsed.
   */
  public AlertDialog connectDialog;
  public TextView portText;
  public TextView retryButton;
  public TextView tutorialButton;
  public TextView titleText;
  public ImageView backButton;
  public static final int defaultId = 0;
  public int defaultPort = 6699;


  /**
   * Static and given the activity explicitly, so code holding only a reference can refresh the
   * connect row. It touches views, so it must run on the UI thread. true gives green text and the
   * toggle label "断开"; false gives red text and "连接".
   */
  public static void updateConnectState(LiveConsoleActivity activity,boolean connectBool){
    if( connectBool ){
          activity.connectionStateText.setText("控制器已连接");
          activity.connectionStateText.setTextColor(activity.getResources().getColor(R.color.green_color));
          activity.connectToggleButton.setText("断开");
        }
    else {
          activity.connectionStateText.setText( "控制器未连接" );
          activity.connectionStateText.setTextColor(activity.getResources().getColor(R.color.red_color));
          activity.connectToggleButton.setText( "连接" );
    }
  }



  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(getResources().getColor(R.color.green_color));
        statusText.setText("控制器已连接");
        return;
      case 2:
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(getResources().getColor(R.color.red_color));
        statusText.setText("等待控制器连接···");
        return;
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    OverlayPermissionHelper overlayHelper = overlayPermissionHelper;
    // Throws NullPointerException if the helper was never created, which can only happen before
    // onCreate.
    Objects.requireNonNull(overlayHelper);
    if (requestCode == 100) {
      boolean hasPermission = true;
      // Below API 23 the overlay permission is granted at install, so it is treated as held.
      if (Build.VERSION.SDK_INT >= 23) {
        hasPermission = Settings.canDrawOverlays(overlayHelper.activity);
      }
      if (hasPermission) {
        overlayHelper.startRecordService();
      } else {
        overlayHelper.showOverlayPermissionDialog();
      }
    }
    // -1 is Activity.RESULT_OK. A cancelled scan or missing data falls through silently.
    if (requestCode == 111 && resultCode == -1) {
      if (null != data) {
        String scanResult = data.getStringExtra("result_string");
        if (!TextUtils.isEmpty(scanResult)) {
          if(!scanResult.contains(":")){
            ToastUtils.showShortToast(LiveConsoleActivity.this, "识别失败");
            return;
          }
          try {
            String[] split = scanResult.split(":");
            String ip = split[0];
            String port = split[1];
            if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
              // fromScan is true, so connectController does not store a scanned address in
              // preferences.
              connectController(ip, port, true);
              return;
            }
            ToastUtils.showShortToast(LiveConsoleActivity.this, "识别失败");
            return;
          } catch (Exception e) {
            ToastUtils.showShortToast(LiveConsoleActivity.this, "识别失败");
            return;
          }
        }
        return;
      }
      return;
    }
    return;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_console);
    this.controllerManager = LiveSocketServer.getInstance();
    this.connectionManager = ControlConnection.getInstance(this);
    this.overlayPermissionHelper = new OverlayPermissionHelper(this);
    this.titleText = findViewById(R.id.tx_title);
    this.titleText.setText("直播控制器");
    this.backButton = findViewById(R.id.iv_close);
    this.backButton.setOnClickListener(new CloseClickListener(LiveConsoleActivity.this));
    this.tutorialButton = findViewById(R.id.tx_complete);
    this.tutorialButton.setVisibility(View.VISIBLE);
    this.tutorialButton.setText("使用教程");
    tutorialButton.setOnClickListener(new SendCodeClickListener(LiveConsoleActivity.this));
    manualConnectButton = findViewById(R.id.tx_manual_connect);
    scanQrButton = findViewById(R.id.tx_scan_qrcode);
    controlLayout = findViewById(R.id.layout_control);
    unconnectedLayout = findViewById(R.id.layout_unconnected);
    manualConnectButton.setOnClickListener(new StopClickListener(LiveConsoleActivity.this));
    scanQrButton.setOnClickListener(new ToggleViewClickListener(LiveConsoleActivity.this));
    ipAddressText = findViewById(R.id.tx_ip_address);
    portText = findViewById(R.id.tx_port);
    retryButton = findViewById(R.id.tx_retry_connect);
    statusLayout = findViewById(R.id.layout_connecting);
    progressBar = findViewById(R.id.progress_bar);
    statusText = findViewById(R.id.tx_status);
    connectionStateText = findViewById(R.id.tx_connection_status);
    connectToggleButton = findViewById(R.id.tx_connect_toggle);
    // The QR text is built as localIp + ":" + port, the same form onActivityResult parses from a
    // scan.
    String localIp = AppUtils.getWifiIpAddress();
    ipAddressText.setText(localIp);
    portText.setText(String.valueOf(this.defaultPort));
    portText.setOnClickListener(new RandomCodeClickListener(LiveConsoleActivity.this,localIp));
    qrCodeImage = findViewById(R.id.img_qr_code);
    // 150 dp converted to pixels gives the width and height of the square QR bitmap.
    int pixels = AppUtils.dpToPx(150.0f);
    Bitmap qrBitmap =
        AppUtils.createQrCode(localIp + ":" + this.defaultPort, pixels,pixels,null,1);

    qrCodeImage.setImageBitmap(qrBitmap);
    // Three cases. Connected clients give the control panel with a green connected status. A
    // running server with no clients gives the control panel with spinner and waiting text.
    // Otherwise the unconnected layout is shown only when the outgoing connection is connected; if
    // not, the layouts keep their XML visibility.
    if (!controllerManager.clients.clients.isEmpty()) {
      showConnectedView();
      statusLayout.setVisibility(View.VISIBLE);
      retryButton.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
      statusText.setVisibility(View.VISIBLE);
      statusText.setTextColor(getResources().getColor(R.color.green_color));
      statusText.setText("控制器已连接");
    }
    else if( controllerManager.isRunning() ){
      showConnectedView();
      statusLayout.setVisibility(View.VISIBLE);
      retryButton.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
      statusText.setVisibility(View.VISIBLE);
      statusText.setTextColor(getResources().getColor(R.color.red_color));
      statusText.setText("等待控制器连接···");
    }
    else{
      if (connectionManager.connected) {
        this.controlLayout.setVisibility(View.GONE);
        this.unconnectedLayout.setVisibility(View.VISIBLE);
      }
    }

    // Same result as updateConnectState, applied inline for the initial state.
    if (connectionManager.connected) {
      connectionStateText.setText("控制器已连接");
      connectionStateText.setTextColor(getResources().getColor(R.color.green_color));
      connectToggleButton.setText("断开");
    }
    else{
      connectionStateText.setText("控制器未连接");
      connectionStateText.setTextColor(getResources().getColor(R.color.red_color));
      connectToggleButton.setText("连接");
    }

    // Installed after the initial state is drawn. These objects keep this activity, so onDestroy
    // must clear them from the singletons.
    controllerManager.callback = new ConsoleConnectionCallback(LiveConsoleActivity.this);
    retryButton.setOnClickListener(new StartConnectClickListener(LiveConsoleActivity.this));
    connectToggleButton.setOnClickListener(new ServiceToggleClickListener(LiveConsoleActivity.this));
    connectionManager.listener = new ConsoleStateHolder(LiveConsoleActivity.this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull  String[] permissions, @NonNull int[] grantResults) {
    // Code 1 matches the camera request from the dialog's scan button, and 0 is
    // PERMISSION_GRANTED. A denial does nothing.
    if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
      startScan();
    }
  }

  /**
   * Both listeners only toast the result string, and neither calls connectController. The scanner
   * also offers picking from the album and gets a 20000 timeout.
   */
  public final void startScan() {
    ScanUtil.Builder scanBuilder = ScanUtil.with(this);
    scanBuilder.successListener = new OnScanSuccessListener() {
      @Override
      public void onSuccess(String type, String result) {
        ToastUtils.showShortToast(LiveConsoleActivity.this, result);
      }
    };
    scanBuilder.failListener = new OnScanFailListener() {
      @Override
      public void onFail(String type, String result) {
        ToastUtils.showShortToast(LiveConsoleActivity.this, result);
      }
    };
    scanBuilder.setShowAlbum(true);
    scanBuilder.setTimeout(20000L);
    scanBuilder.start();
  }

  /**
   * Builds the manual-address dialog and prefills it from the last address saved by
   * connectController.
   */
  public void showConnectDialog() {
    this.connectDialog = AppUtils.showRateDialog(LiveConsoleActivity.this);
    ((TextView) this.connectDialog.findViewById(R.id.tx_title)).setText("控制器连接");
    EditText ipEditText = this.connectDialog.findViewById(R.id.edtx_ipaddress);
    RelativeLayout scanButton = this.connectDialog.findViewById(R.id.rl_scan);
    EditText portEditText = this.connectDialog.findViewById(R.id.edtx_center_postion);
    TextView connectButton = this.connectDialog.findViewById(R.id.tx_connect);
    portEditText.setText("6699");
    String savedIP = (String) AppUtils.getPreference(LiveConsoleActivity.this, "live_console_ip_port", "");
    if(savedIP != null && !savedIP.isEmpty()) {
      String[] strings = savedIP.split("_");
      ipEditText.setText(strings[0]);
      portEditText.setText(strings[1]);
    }
    connectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String ipAddress = ipEditText.getText().toString();
        // Only emptiness is checked here; connectController parses the port.
        if (ipAddress.isEmpty()) {
          ToastUtils.showShortToast( LiveConsoleActivity.this, "ip地址不能为空");
          return;
        }
        String port = portEditText.getText().toString();
        if (port.isEmpty()) {
          ToastUtils.showShortToast(LiveConsoleActivity.this, "端口号不能为空");
        } else {
          connectController(ipAddress, port, false);
        }
      }
    });
    scanButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 0 is PERMISSION_GRANTED. The request uses code 1, which onRequestPermissionsResult
        // answers by starting the scan.
        if (ContextCompat.checkSelfPermission(LiveConsoleActivity.this, "android.permission.CAMERA") != 0) {
          ActivityCompat.requestPermissions(LiveConsoleActivity.this, new String[]{"android.permission.CAMERA"}, 1);
        } else {
          startScan();
        }
      }
    });
  }


  public final void showConnectedView() {
    unconnectedLayout.setVisibility(View.GONE);
    controlLayout.setVisibility(View.VISIBLE);
  }

  public final void connectController(String ip, String port, boolean fromScan) {
    this.statusHelper.showLoading("连接中");
    ControlConnection connection = this.connectionManager;
    connection.statusHelper = this.statusHelper;
    // The port must be a decimal integer in int range; otherwise the loading indicator is hidden
    // and nothing is opened.
    int portNumber;
    try {
      portNumber = Integer.parseInt(port);
    } catch (NumberFormatException e) {
      ToastUtils.showShortToast(LiveConsoleActivity.this, "请连接正确的控制器地址");
      connection.hideLoading();
      return;
    }
    connection.host = ip;
    connection.port = portNumber;
    connection.address = ip + ":" + portNumber;
    if (connection.connected) {
      ToastUtils.showShortToast(connection.context, "已连接");
      connection.hideLoading();
    } else {
      // The address must not be this device's own server
      String localAddress = LocalServerInfo.getInstance(connection.context).address;
      if (localAddress != null && localAddress.equals(connection.address)) {
        ToastUtils.showShortToast(connection.context, "请连接正确的控制器地址");
        connection.hideLoading();
      } else {
        String host = connection.host;
        if (host != null && host.equals("0.0.0.0")) {
          ToastUtils.showShortToast(connection.context, "请连接正确的控制器地址");
          connection.hideLoading();
        } else {
          // Default options get the target address, the default message protocol for reading, and
          // a reconnection manager wrapping the connection. The connection's socketListener is
          // then subscribed to socket events.
          com.easysocket.config.EasySocketOptions options = com.easysocket.config.EasySocketOptions.getDefaultOptions();
          options.setSocketAddress(new com.easysocket.entity.SocketAddress(connection.host, connection.port));
          options.setReaderProtocol(new com.easysocket.config.DefaultMessageProtocol());
          options.setReconnectionManager(new ConnectionOptionCallback(connection));
          com.easysocket.config.EasySocketOptions.setIsDebug(false);
          com.easysocket.interfaces.conn.IConnectionManager socket =
                  com.easysocket.EasySocket.getInstance().createSpecifyConnection(options, connection.context);
          socket.subscribeSocketAction(connection.socketListener);
        }
      }
    }
    // Runs for every case except a port that failed to parse, which returned earlier. Rejected
    // addresses are therefore saved too, with the raw port text.
    if (!fromScan) {
      AppUtils.putPreference(LiveConsoleActivity.this, "live_console_ip_port", ip + "_" + port);
    }
    if (this.connectDialog != null) {
      this.connectDialog.dismiss();
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MsgEvent event) {
  }

  @Override
  public void onDestroy() {
    // Each field is cleared only when it still holds the type this activity installs, so a
    // listener set by other code is kept. This stops the singletons from holding a destroyed
    // activity.
    if (controllerManager != null && controllerManager.callback instanceof ConsoleConnectionCallback) {
      controllerManager.callback = null;
    }
    if (connectionManager != null && connectionManager.listener instanceof ConsoleStateHolder) {
      connectionManager.listener = null;
    }
    super.onDestroy();
  }
}
