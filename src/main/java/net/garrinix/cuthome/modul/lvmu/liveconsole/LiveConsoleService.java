/*
 * Runs a foreground service that puts a draggable floating button over other apps and, on a tap of
 * that button, shows a tabbed console panel whose buttons send numeric key codes over a socket.
 * onCreate measures the screen and prepares the two window layouts. onStartCommand posts the
 * notification and adds the button, and onDestroy later cancels that notification through the
 * manager onStartCommand assigned. FloatTouchListener moves and snaps the button, and on its first
 * tap inflates and wires the panel's five pages; PanelDragListener then moves the panel. Button
 * clicks route through onClick to sendKeyCode, which vibrates and sends an 8-byte packet to the
 * ControlConnection address.
 */
package net.garrinix.cuthome.modul.lvmu.liveconsole;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dlong.rep.dlroundmenuview.DLRoundMenuView;
import com.flyco.tablayout.SlidingTabLayout;
import net.garrinix.cuthome.R;

import app.adapter.ViewPagerAdapter;
import app.config.ApiUrls;
import app.live.console.BringAppToFrontListener;
import app.live.console.ConsoleHideListener;
import app.live.console.ConsolePageListener;
import app.live.console.EmptyPageChangeListener;
import app.live.console.KeyBoardListener;
import app.live.console.KeyClickListener;
import app.live.console.LiveConsoleMenuListener;
import app.live.console.LiveConsoleSecondMenuListener;
import app.live.console.PendantCategoryHandler;
import app.live.console.PendantClearClickListener;
import app.live.console.PendantListController;
import app.live.console.PendantPanel;
import app.live.console.ScaleListener;
import live.socket.ControlConnection;
import app.util.AppUtils;
import com.lzy.okgo.request.GetRequest;
import network.socket.SocketClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;
import net.garrinix.cuthome.widget.ConsoleScaleView;
import net.garrinix.cuthome.widget.MyViewPager;

/**
 * Owns both overlay windows and their layout params, and serves as the click listener for every
 * plain console button, so all key sends share one id-to-code table.
 */
public class LiveConsoleService extends Service implements View.OnClickListener {

    /**
     * The same number is used as the foreground notification id in onStartCommand and in the
     * cancel call in onDestroy; here it is the notification channel id as a string.
     */
    public final String channelId = String.valueOf(123124);

    /**
     * Layout of the floating button window; FloatTouchListener rewrites its x and y on every move
     * and on release.
     */
    public WindowManager.LayoutParams floatParams;
    /**
     * Layout of the console panel window; PanelDragListener adds drag deltas to its x and y.
     */
    public WindowManager.LayoutParams panelParams;
    public WindowManager windowManager;
    /**
     * Screen size is read once in onCreate and then drives the button's edge snapping and the
     * panel's size.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Subtracted from raw touch y before that value is used as the button window's y.
     */
    public int statusBarHeight;
    public Vibrator vibrator;

    /**
     * Stays null until the first tap on the floating button; after that it is kept and only its
     * visibility is toggled, so page state survives hiding.
     */
    public View consolePanel;
    /**
     * The five console pages in tab order; ViewPagerAdapter and the tab titles pair with them by
     * index.
     */
    public List<View> pages = new ArrayList<>();
    public NotificationManager notificationManager;
    /**
     * Null until onStartCommand inflates it; the null check there keeps repeated starts from
     * adding a second button.
     */
    public View floatButton;

    public final static int NO_KEY = 0x00;


    /**
     * Returns a binder with no methods, so a bound client can only keep the service alive.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the default display; the width and height read below are the pixel
        // size the code then uses for the 85%/65% panel and the snap edges.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Read once and reused by both touch listeners for their y arithmetic.
        statusBarHeight = AppUtils.getStatusBarHeight();
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        //悬浮按钮窗口参数
        floatParams = new WindowManager.LayoutParams();
        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older releases take
        // TYPE_PHONE for the same floating window.
        if (Build.VERSION.SDK_INT >= 26) {
            floatParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            floatParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        floatParams.format = PixelFormat.RGBA_8888;
        floatParams.gravity = Gravity.TOP | Gravity.LEFT;
        // FLAG_NOT_FOCUSABLE keeps input focus with the app underneath, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside the button reach the windows behind it.
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        floatParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        floatParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The button starts at the right edge, the same x a release on the right half snaps it to.
        // Integer division runs first: with a height of 1920, 1920/4 is 480 and times 3 gives y
        // 1440.
        floatParams.x = screenWidth;
        floatParams.y = screenHeight / 4 * 3;

        //控制面板窗口参数
        panelParams = new WindowManager.LayoutParams();
        // Uses the same window type choice as the button so both overlays live in one layer.
        if (Build.VERSION.SDK_INT >= 26) {
            panelParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            panelParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        panelParams.format = PixelFormat.RGBA_8888;
        panelParams.gravity = Gravity.TOP|Gravity.CENTER;
        panelParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With a 1080x1920 screen the panel is 918 px wide and 1248 px tall; TOP|CENTER gravity
        // centres it horizontally, so x stays an offset from centre.
        panelParams.width = (int)(screenWidth * 0.85f);
        panelParams.height = (int)(screenHeight * 0.65f);
        // Places the panel 20 dp below the top; PanelDragListener moves it from here.
        panelParams.y = AppUtils.dpToPx(20.0f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each overlay is removed only if it was added; removeViewImmediate takes it off at once
        // and the field is set back to null.
        if (consolePanel != null) {
            windowManager.removeViewImmediate(consolePanel);
            consolePanel = null;
        }
        if (floatButton != null) {
            windowManager.removeViewImmediate(floatButton);
            floatButton = null;
        }
        // Cancels the notification posted with this id; stopForeground(true) also drops the
        // foreground state and its notification.
        notificationManager.cancel(123124);
        stopForeground(true);
    }

    /**
     * Maps the clicked view's id to the numeric code handed to sendKeyCode; an id missing from the
     * switch sends nothing. Only views registered with this service as their click listener arrive
     * here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_volume_mute_button:
                sendKeyCode(3);
                break;
            case R.id.keyboard_menu_button:
                sendKeyCode(5);
                break;
            case R.id.keyboard_forward_button:
                sendKeyCode(36);
                break;
            case R.id.key_volume_minus_button:
                sendKeyCode(1);
                break;
            case R.id.keyboard_return_button:
                sendKeyCode(6);
                break;
            case R.id.keyboard_home_button:
                sendKeyCode(4);
                break;
            case R.id.key_volume_add_button:
                sendKeyCode(2);
                break;
            case R.id.keyboard_move_button:
                sendKeyCode(7);
                break;
            case R.id.sound_mute_button:
                sendKeyCode(25);
                break;
            case R.id.sound_stop_button:
                sendKeyCode(26);
                break;
            case R.id.sound_recover_button:
                sendKeyCode(27);
                break;
            case R.id.picture_left_button:
                sendKeyCode(37);
                break;
            case R.id.picture_right_button:
                sendKeyCode(38);
                break;
            case R.id.print_screen_pip_start_button:
                sendKeyCode(48);
                break;
            case R.id.print_screen_0_button:
                sendKeyCode(39);
                break;
            case R.id.print_screen_1_button:
                sendKeyCode(40);
                break;
            case R.id.print_screen_2_button:
                sendKeyCode(41);
                break;
            case R.id.print_screen_3_button:
                sendKeyCode(42);
                break;
            case R.id.print_screen_4_button:
                sendKeyCode(43);
                break;
            case R.id.print_screen_5_button:
                sendKeyCode(44);
                break;
            case R.id.print_screen_6_button:
                sendKeyCode(45);
                break;
            case R.id.print_screen_7_button:
                sendKeyCode(46);
                break;
            case R.id.print_screen_8_button:
                sendKeyCode(47);
                break;
            case R.id.print_screen_pip_stop_button:
                sendKeyCode(49);
                break;
            case R.id.label_0_button:
                sendKeyCode(16);
                break;
            case R.id.label_1_button:
                sendKeyCode(17);
                break;
            case R.id.label_2_button:
                sendKeyCode(18);
                break;
            case R.id.label_3_button:
                sendKeyCode(19);
                break;
            case R.id.label_4_button:
                sendKeyCode(20);
                break;
            case R.id.label_5_button:
                sendKeyCode(21);
                break;
            case R.id.label_6_button:
                sendKeyCode(22);
                break;
            case R.id.label_7_button:
                sendKeyCode(23);
                break;
            case R.id.label_8_button:
                sendKeyCode(24);
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Builds the foreground notification on each start; the builder is given channelId on
        // every version, and only from Android O is the channel itself created.
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this,channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("直播键盘控制器")
                .setContentText(getString(R.string.app_name) + "直播端已连接")
                .build();
        // The channel is created before startForeground so that on Android O and later the
        // notification has a channel when it is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "通道说明", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Puts the service in the foreground with the notification id that onDestroy cancels.
        startForeground(123124,notification);
        if (intent != null) {
            intent.getIntExtra("resultCode", -1);
        }
        // Adds the button only once; a later start skips this and leaves the current button and
        // panel untouched.
        if (floatButton == null) {
            floatButton = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.layout_float_button, null);
            floatButton.setOnTouchListener(new FloatTouchListener());
            windowManager.addView(floatButton, floatParams);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Gives a 70 ms vibration (amplitude 100 of 255 on Android O and later, length only before
     * that) and then sends the code. The vibration runs before the try, so it happens even when
     * the send fails.
     */
    public final void sendKeyCode(int keyCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(70, 100);
            vibrator.vibrate(vibrationEffect);
        }else {
            vibrator.vibrate(70);
        }
        try {
            // 8 字节小端：按键码 + 0
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(keyCode);
            buffer.putInt(0);
            // Sends the raw array through the SocketClient singleton to the address held by the
            // ControlConnection singleton; any exception is printed and swallowed, so a failed
            // send returns normally.
            SocketClient.getInstance().send(buffer.array(), ControlConnection.getInstance(this.getApplicationContext()).address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps per-gesture state across events: the touch point inside the button and the down
     * position and time, which ACTION_UP uses to tell a tap from a drag.
     */
    public class FloatTouchListener implements View.OnTouchListener {
        public float rawX;
        public float adjustedY;
        public float offsetX;
        public float offsetY;
        public float downRawX;
        public float downRawY;
        public long downTime;
        public long upTime;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            rawX = event.getRawX();
            // Raw values are screen coordinates; y has the status bar height removed before it is
            // used as the window's y.
            adjustedY = event.getRawY() - statusBarHeight;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The touch point inside the view is stored so the same point of the button
                    // stays under the finger while dragging.
                    offsetX = event.getX();
                    offsetY = event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a touch 20,30 inside the button with raw 500,800 and a 60 px status
                    // bar puts the window at x 480, y 800-60-30 = 710.
                    floatParams.x = (int)(rawX - offsetX);
                    floatParams.y = (int)(adjustedY - offsetY);
                    windowManager.updateViewLayout(v, floatParams);

                    // Within 10 px of either screen edge the button shows the folded drawable for
                    // that side. Example: screenWidth 1080, button width 100, left 975 gives 1075
                    // > 1070, so the right-fold drawable.
                    float left = rawX - offsetX;
                    int measuredWidth = v.getMeasuredWidth();
                    if (left < 10) {
                        floatButton.setBackgroundResource(R.drawable.btn_console_float_fold_left);
                    } else if (left + measuredWidth > screenWidth - 10) {
                        floatButton.setBackgroundResource(R.drawable.btn_console_float_fold_right);
                    } else {
                        floatButton.setBackgroundResource(R.drawable.selector_btn_console_float);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();
                    // Snaps to the nearer half by the current x: on a 1080 px screen, x 540 or
                    // less goes to 0, anything larger to 1080.
                    boolean foldLeftEdge = floatParams.x <= screenWidth/2;
                    floatParams.x = foldLeftEdge ? 0 : screenWidth;
                    // y uses the adjusted position of this up event, so only x is snapped.
                    floatParams.y = (int)(adjustedY - offsetY);
                    windowManager.updateViewLayout(v, floatParams);
                    if (foldLeftEdge) {
                        floatButton.setBackgroundResource(R.drawable.btn_console_float_fold_left);
                    } else {
                        floatButton.setBackgroundResource(R.drawable.btn_console_float_fold_right);
                    }
                    upTime = System.currentTimeMillis();
                    // Counts as a tap only if the finger lifted within 800 ms and moved under 10
                    // px on both axes; the snap above runs for taps and drags alike.
                    if (upTime - downTime < 800 &&
                            Math.abs(downRawX - upRawX) < 10 &&
                            Math.abs(downRawY - upRawY) < 10) {
                        // The first tap inflates and wires the whole panel; every later tap only
                        // flips its visibility.
                        if (consolePanel == null) {
                            //创建悬浮面板
                            consolePanel = LayoutInflater.from(LiveConsoleService.this.getApplicationContext()).inflate(R.layout.layout_live_console, null);
                            consolePanel.setVisibility(View.VISIBLE);
                            // The title bar's hide and bring-to-front buttons get listeners that
                            // receive this service.
                            RelativeLayout panelTitleHideBtn = consolePanel.findViewById(R.id.live_console_panel_title_hide);
                            RelativeLayout panelTitleFrontBtn = consolePanel.findViewById(R.id.live_console_panel_title_front);
                            panelTitleHideBtn.setOnClickListener(new ConsoleHideListener(LiveConsoleService.this));
                            panelTitleFrontBtn.setOnClickListener(new BringAppToFrontListener(LiveConsoleService.this));
                            RelativeLayout controlPart = consolePanel.findViewById(R.id.live_console_panel_title);
                            // Only the title bar area drags the panel; the tabs and buttons below
                            // keep their own clicks.
                            controlPart.setOnTouchListener(new PanelDragListener());
                            // The panel window is added before its pages are built and attached to
                            // the pager below.
                            windowManager.addView(consolePanel, panelParams);
                            // The three volume buttons sit on the panel itself, outside the pager,
                            // and send codes 1, 2 and 3 through onClick.
                            ImageView volumeDown = consolePanel.findViewById(R.id.key_volume_minus_button);
                            ImageView volumeUp = consolePanel.findViewById(R.id.key_volume_add_button);
                            ImageView volumeInc = consolePanel.findViewById(R.id.key_volume_mute_button);
                            volumeDown.setOnClickListener(LiveConsoleService.this);
                            volumeUp.setOnClickListener(LiveConsoleService.this);
                            volumeInc.setOnClickListener(LiveConsoleService.this);
                            SlidingTabLayout slidingTabLayout = consolePanel.findViewById(R.id.live_console_tabs);
                            MyViewPager viewPager = consolePanel.findViewById(R.id.live_console_pager);
                            // Five titles in the same order the pages are added below;
                            // setViewPager pairs title and page by index.
                            String[] tabTitles = new String[]{
                                    "控制",
                                    "画面",
                                    "声卡",
                                    "挂件",
                                    "多机位"
                            };
                            // Empties the list so it holds exactly the five pages added below.
                            pages.clear();
                            //0
                            View page = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_live_keyboard, null);
                            RelativeLayout homeBtn = page.findViewById(R.id.keyboard_home_button);
                            RelativeLayout menuBtn = page.findViewById(R.id.keyboard_menu_button);
                            RelativeLayout returnBtn = page.findViewById(R.id.keyboard_return_button);
                            RelativeLayout moveBtn = page.findViewById(R.id.keyboard_move_button);
                            homeBtn.setOnClickListener(LiveConsoleService.this);
                            menuBtn.setOnClickListener(LiveConsoleService.this);
                            returnBtn.setOnClickListener(LiveConsoleService.this);
                            moveBtn.setOnClickListener(LiveConsoleService.this);

                            LiveKeyBoardView liveKeyBoardView = page.findViewById(R.id.live_console_keyboard_view);
                            liveKeyBoardView.setOnViewClickListener(new KeyBoardListener(LiveConsoleService.this));

                            TextView editText = page.findViewById(R.id.keyboard_input_edit);
                            editText.setOnClickListener(new KeyClickListener(LiveConsoleService.this));


                            ConsoleScaleView consoleScaleView = page.findViewById(R.id.console_scale_view);
                            consoleScaleView.setOnViewClickListener(new ScaleListener(LiveConsoleService.this));

                            pages.add(page);

                            //1
                            page = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_live_media, null);
                            DLRoundMenuView volumeRoundMenuView = page.findViewById(R.id.dl_round_menu_view);
                            DLRoundMenuView mediaCtrlMenuView =  page.findViewById(R.id.dl_round_menu_view_2);
                            volumeRoundMenuView.setOnMenuClickListener(new LiveConsoleMenuListener(LiveConsoleService.this));
                            mediaCtrlMenuView.setOnMenuClickListener(new LiveConsoleSecondMenuListener(LiveConsoleService.this));
                            RelativeLayout stopBtn = page.findViewById(R.id.keyboard_forward_button);
                            RelativeLayout picLeftBtn = page.findViewById(R.id.picture_left_button);
                            RelativeLayout picRightBtn = page.findViewById(R.id.picture_right_button);
                            stopBtn.setOnClickListener(LiveConsoleService.this);
                            picLeftBtn.setOnClickListener(LiveConsoleService.this);
                            picRightBtn.setOnClickListener(LiveConsoleService.this);
                            pages.add(page);

                            //2
                            page = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_live_sound, null);
                            TextView label0 = page.findViewById(R.id.label_0_button);
                            TextView label1 = page.findViewById(R.id.label_1_button);
                            TextView label2 = page.findViewById(R.id.label_2_button);
                            TextView label3 = page.findViewById(R.id.label_3_button);
                            TextView label4 = page.findViewById(R.id.label_4_button);
                            TextView label5 = page.findViewById(R.id.label_5_button);
                            TextView label6 = page.findViewById(R.id.label_6_button);
                            TextView label7 = page.findViewById(R.id.label_7_button);
                            TextView label8 = page.findViewById(R.id.label_8_button);
                            LinearLayout muteBtn = page.findViewById(R.id.sound_mute_button);
                            LinearLayout stopBtn1 = page.findViewById(R.id.sound_stop_button);
                            LinearLayout recoverBtn = page.findViewById(R.id.sound_recover_button);

                            label0.setOnClickListener(LiveConsoleService.this);
                            label1.setOnClickListener(LiveConsoleService.this);
                            label2.setOnClickListener(LiveConsoleService.this);
                            label3.setOnClickListener(LiveConsoleService.this);
                            label4.setOnClickListener(LiveConsoleService.this);
                            label5.setOnClickListener(LiveConsoleService.this);
                            label6.setOnClickListener(LiveConsoleService.this);
                            label7.setOnClickListener(LiveConsoleService.this);
                            label8.setOnClickListener(LiveConsoleService.this);
                            muteBtn.setOnClickListener(LiveConsoleService.this);
                            stopBtn1.setOnClickListener(LiveConsoleService.this);
                            recoverBtn.setOnClickListener(LiveConsoleService.this);
                            pages.add(page);

                            //3
                            page = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_live_pendants, null);

                            //布局数据初始化
                            PendantPanel pendantPanel = new PendantPanel(page);
                            // Starts from empty lists so the custom category, id 0, becomes the
                            // first and only entry before any remote data arrives.
                            pendantPanel.pages.clear();
                            pendantPanel.categories.clear();
                            PendantCategoryBean customCategory = new PendantCategoryBean(0, "自定义");
                            pendantPanel.categories.add(customCategory);
                            View pendantListRoot = LayoutInflater.from(pendantPanel.context).inflate(R.layout.layout_pendant_recycler_view, null);
                            // The custom category's list view gets a controller whose listener,
                            // selection list and selected item come from the panel; they are set
                            // before init() runs.
                            PendantListController pendantListController = new PendantListController(pendantListRoot, customCategory);
                            pendantListController.listener = pendantPanel.new PendantListenerImpl();
                            pendantListController.selectedList = pendantPanel.selectedPendants;
                            pendantListController.selectedPendant = pendantPanel.selectedPendant;
                            pendantListController.init();
                            // Stores the controller on its root view, so code that holds only the
                            // page view can get the controller back from the tag.
                            pendantListRoot.setTag(pendantListController);
                            pendantPanel.pages.add(pendantListRoot);
                            String categoryUrl = ApiUrls.getPasterCategoriesUrl();
                            // Requests the category list and hands the response to
                            // PendantCategoryHandler together with the panel; the request is
                            // issued before the panel's pager and tabs are set up just below.
                            new GetRequest<String>(categoryUrl).execute(new PendantCategoryHandler(pendantPanel));
                            pendantPanel.tabLayout = pendantPanel.rootView.findViewById(R.id.live_pendants_tabs);
                            pendantPanel.pager = pendantPanel.rootView.findViewById(R.id.live_console_pager);
                            pendantPanel.pager.setOffscreenPageLimit(1);
                            pendantPanel.pager.setScanScroll(true);
                            pendantPanel.pager.setSmoothScroll(true);
                            // One title for the one page present at this point; the adapter and
                            // title array are kept on the panel as fields.
                            pendantPanel.tabTitles = new String[]{
                                    "自定义"
                            };
                            pendantPanel.owner = new ViewPagerAdapter(pendantPanel.pages);
                            pendantPanel.pager.setAdapter(pendantPanel.owner);
                            pendantPanel.tabLayout.setIsSpecialTitleStyle(false);
                            pendantPanel.tabLayout.setViewPager(pendantPanel.pager, pendantPanel.tabTitles);
                            // The pager's page changes and the bottom clear area both get
                            // listeners built on the panel.
                            pendantPanel.pager.addOnPageChangeListener(new EmptyPageChangeListener(pendantPanel));
                            pendantPanel.bottomLayout = pendantPanel.rootView.findViewById(R.id.live_pendant_bottom_layout);
                            pendantPanel.bottomLayout.setOnClickListener(new PendantClearClickListener(pendantPanel));

                            pages.add(page);

                            //4
                            page = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_live_print_screen, null);
                            TextView fullScreenBtn = page.findViewById(R.id.print_screen_0_button);
                            TextView pipBtn = page.findViewById(R.id.print_screen_1_button);
                            TextView singeScreenBtn = page.findViewById(R.id.print_screen_2_button);
                            TextView audioScreenBtn = page.findViewById(R.id.print_screen_3_button);
                            TextView twinsBtn = page.findViewById(R.id.print_screen_4_button);
                            TextView four1Btn = page.findViewById(R.id.print_screen_5_button);
                            TextView four2Btn = page.findViewById(R.id.print_screen_6_button);
                            TextView six1Btn = page.findViewById(R.id.print_screen_7_button);
                            TextView six2Btn = page.findViewById(R.id.print_screen_8_button);
                            RelativeLayout pipStartBtn = page.findViewById(R.id.print_screen_pip_start_button);
                            RelativeLayout pipStopBtn = page.findViewById(R.id.print_screen_pip_stop_button);
                            fullScreenBtn.setOnClickListener(LiveConsoleService.this);
                            pipBtn.setOnClickListener(LiveConsoleService.this);
                            singeScreenBtn.setOnClickListener(LiveConsoleService.this);
                            audioScreenBtn.setOnClickListener(LiveConsoleService.this);
                            twinsBtn.setOnClickListener(LiveConsoleService.this);
                            four1Btn.setOnClickListener(LiveConsoleService.this);
                            four2Btn.setOnClickListener(LiveConsoleService.this);
                            six1Btn.setOnClickListener(LiveConsoleService.this);
                            six2Btn.setOnClickListener(LiveConsoleService.this);
                            pipStartBtn.setOnClickListener(LiveConsoleService.this);
                            pipStopBtn.setOnClickListener(LiveConsoleService.this);
                            pages.add(page);

                            // Binds the five pages to the outer pager and its tab strip;
                            // setCurrentTab(1) opens the panel on the second tab rather than the
                            // first.
                            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pages);
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setScanScroll(true);
                            viewPager.setAdapter(viewPagerAdapter);
                            viewPager.addOnPageChangeListener(new ConsolePageListener(LiveConsoleService.this));
                            slidingTabLayout.setViewPager(viewPager, tabTitles);
                            slidingTabLayout.setCurrentTab(1);
                        } else {
                            // Toggles between VISIBLE and GONE; GONE hides the panel without
                            // removing its window or rebuilding the pages.
                            if (consolePanel.getVisibility() == View.VISIBLE) {
                                consolePanel.setVisibility(View.GONE);
                            }else {
                                consolePanel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
            }
            // Returns true for every action so the button keeps receiving the MOVE and UP events
            // of the gesture.
            return true;
        }
    }

    /**
     * Has no members; onBind returns a fresh instance for each bind.
     */
    public class ServiceBinder extends Binder {
    }

    /**
     * Moves the panel by the change between successive raw positions rather than from a stored
     * origin.
     */
    public class PanelDragListener implements View.OnTouchListener {

        public float lastRawX;
        public float lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Each delta is truncated to int: from 100 to 112.7 moves 12 px and stores
                    // 112.7, so the next delta is taken from the true finger position.
                    int deltaX = (int)(rawX - lastRawX);
                    int deltaY = (int)(rawY - lastRawY);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    panelParams.x += deltaX;
                    panelParams.y += deltaY;
                    // Updates the whole panel window, not the title bar view v that received the
                    // touch, since only the window has layout params.
                    windowManager.updateViewLayout(consolePanel, panelParams);
                    break;
            }
            // Consuming ACTION_DOWN is needed for the following MOVE events to reach this
            // listener.
            return true;
        }
    }
}
