/*
 * Runs a full-screen live display that layers a camera preview with a browsable set of images or
 * looping videos, poster overlays and a control panel, driven mostly by keyboard and numpad keys.
 * onCreate registers this activity with the shared socket, live and encoder singletons, builds the
 * panel controller and loads one default image and video; loadProduct later swaps these for a
 * product's materials. Raw frames handed to onBytes are encoded one buffer per call, and the
 * encoder passes its output to its listener, which onCreate sets to this activity's onFrameData;
 * that method writes the frame into a GL filter chosen by cameraMode. With NumLock on, numpad
 * digits are counted by handleKeyPress, and KeyPressTask later tells one press from two and calls
 * dispatchKeyAction. onDestroy undoes the registrations, closes sockets and releases the camera,
 * filters and players.
 */
package net.garrinix.cuthome.modul.lvmu;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovo.sdk.MtSDK;

import app.camera.ui.CameraViewTransformer;
import app.camera.ui.CardManager;
import app.camera.ui.CloseActivityClickListener;
import app.camera.ui.ControllerCallback;
import app.camera.ui.LayoutUpdateRunnable;
import app.camera.ui.LvmuControlListener;
import app.camera.ui.LvmuListener;
import app.camera.ui.LvmuPanelWindow;
import app.camera.ui.LvmuPopupShower;
import app.camera.ui.NeverShowAgainListener;
import app.camera.ui.SingletonPopupHolder;
import app.camera.ui.SoundPlayer;
import app.kit.core.camera.ui.codec.VideoEncoder;
import live.socket.LiveSocketServer;
import app.camera.CameraProxy;
import app.camera.capture.ScreenCaptureHolder;
import h.a.a.g.a.p2.server.ConnectionManager;
import h.a.a.g.a.p2.server.SocketServer;
import app.util2.AppDataHelper;
import app.util2.LogUtil2;
import app.util2.TimedToast;
import app.util2.ToastUtils;

import app.util.AppUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.dao.MaterialRelationRealDao;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuImage;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuVideo;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;
import net.garrinix.cuthome.modul.lvmu.camera2.MultiCameraSurfaceView;
import net.garrinix.cuthome.modul.lvmu.live.MediaRecordService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as byte listener and UI host for SocketServer and as client listener for LiveSocketServer;
 * all three registrations, plus the encoder listener, are made in onCreate and removed in
 * onDestroy.
 */
public class LvmuActivity extends BaseActivity implements SocketServer.ByteListener, SocketServer.UiHost, LiveSocketServer.ClientEventListener {
    /**
     * Index that image and video browsing wraps to after stepping past the last item.
     */
    public static final int DEFAULT_INDEX = 0;
    public Camera2GLSurfaceView camera2View;
    public CameraProxy cameraProxy;
    public ImageView imageView;
    public VideoPlayer videoPlayer;
    public Timer keyTimer;
    public TimerTask keyTimerTask;
    public SocketServer streamManager;
    public LiveSocketServer sdkHelper;
    /**
     * Set only by showVideo and cleared by showImage; resumeVideo, and so onResume, restart
     * playback only while it is true.
     */
    public boolean isShowingVideo = false;
    /**
     * Never empty after onCreate, because the default image and video are added there and
     * loadProduct adds them back whenever a product has none of a kind.
     */
    public List<LvmuImage> images = new ArrayList<>();
    public List<LvmuVideo> videos = new ArrayList<>();
    /**
     * Positions in images and videos; showImage and showVideo move them with wraparound in both
     * directions.
     */
    public int imageIndex = 0;
    public int videoIndex = 0;
    public LvmuPanelWindow controller;
    public CameraViewTransformer overlayController;
    /**
     * Read by showVideo to choose between silence and volume, and by toggleMute to pick its
     * branch.
     */
    public boolean muted = false;
    /**
     * volume is the level applied to a newly shown video; currentVolume keeps the level that
     * toggleMute restores.
     */
    public float volume = 1.0F;
    public float currentVolume = 1.0F;
    /**
     * 0 routes incoming frames to camera2View's preview filter, 1 to multiCameraView; onFrameData
     * ignores any other value.
     */
    public int cameraMode = 0;
    public MultiCameraSurfaceView multiCameraView;
    public CardManager cardManager;
    public List<ProductBean> products = new ArrayList<>();
    /**
     * Must be a valid index into products when loadProduct runs; nextProduct and previousProduct
     * keep it in range by wrapping.
     */
    public int productIndex = DEFAULT_INDEX;
    /**
     * Presses of lastKeyCode seen in the current timer window, capped at maxKeyPressCount, so it
     * only ever holds 0, 1 or 2.
     */
    public int keyPressCount = 0;
    public int maxKeyPressCount = 2;
    /**
     * Milliseconds from the first press of a key until KeyPressTask runs; a second press has to
     * land inside this window to count as a double press.
     */
    public long keyPressDelay = 500L;
    public int lastKeyCode;
    /**
     * Updated on every key down and read later by dispatchKeyAction, so it reflects the most
     * recent key down, not the moment the timer fires.
     */
    public boolean shiftPressed;

    /**
     * Turns GL rendering back on, queues a layout update on the UI thread only when at least one
     * socket client is connected, and records cameraMode in the controller's socket bean.
     */
    public static void applyCameraMode(LvmuActivity activity) {
        activity.camera2View.rendering = true;
        if (!activity.streamManager.connections.clients.isEmpty()) {
            activity.runOnUiThread(new LayoutUpdateRunnable(activity));
        }
        activity.controller.socketBean.setMode(activity.cameraMode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake while the activity runs; onDestroy clears this flag again.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Whenever the system brings the bars back (the fullscreen bit is cleared), the
                // same hiding flags are applied again so the display stays full-screen.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | 4096);
                }
            }
        });
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | 4096);
        // The layout must be set before any findViewById call below, or the lookups would return
        // null.
        this.setContentView(R.layout.activity_lvmu);
        // These card flags are static, so they are reset here to keep a result from an earlier
        // instance from carrying over.
        CardManager.cardBound = false;
        CardManager.cardResult = false;
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.videoPlayer = (VideoPlayer) findViewById(R.id.videoView);
        this.camera2View = (Camera2GLSurfaceView) findViewById(R.id.openGLESView);
        // The proxy comes from the GL view and is the one onResume opens and onPause closes.
        this.cameraProxy = this.camera2View.getCameraProxy();
        this.multiCameraView = (MultiCameraSurfaceView) findViewById(R.id.multiCameraView);
        // Both servers are process-wide singletons; pointing their callbacks at this instance
        // replaces whatever was registered before.
        this.streamManager = SocketServer.getInstance();
        this.streamManager.listener = this;
        this.streamManager.uiHost = this;
        this.sdkHelper = LiveSocketServer.getInstance();
        this.sdkHelper.listener = this;
        this.videoPlayer.setIsCropVideo(true);

        // Restarting on completion makes every video, including the hint clip, loop endlessly.
        this.videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LvmuActivity.this.videoPlayer.start();
            }
        });

        this.overlayController = new CameraViewTransformer(this, this.camera2View);
        // The controller has to exist before addDefaultImage runs, because that method hands the
        // image's relations to controller.setPosters.
        this.controller = new LvmuPanelWindow(this, this.camera2View, this.statusHelper, new LvmuControlListener(this));
        this.controller.host = new LvmuListener(this);
        // Posting to the view queues the popup on its message queue, so it runs after onCreate
        // returns rather than inside it.
        this.camera2View.post(new LvmuPopupShower(this));
        this.cardManager = new CardManager(this);
        this.cardManager.successCallback = new ControllerCallback(this);
        // Passing null gives no error callback; only a successful query reaches
        // ControllerCallback.
        this.cardManager.queryCard(null);
        this.addDefaultImage();
        this.addDefaultVideo();
        // The hint clip plays behind the default image; isShowingVideo stays false, so resumeVideo
        // will not restart it.
        this.videoPlayer.setVideoPath(CameraViewTransformer.hintText);
        this.videoPlayer.start();
        // The disclaimer dialog is only built when the user is not logged out, and this method
        // configures it without showing it.
        if (!App.isLoggedOut) {
            // Double-checked locking creates the shared holder once; each new activity reuses it
            // and overwrites its dialog and views with fresh ones bound to this context.
            if (SingletonPopupHolder.instance == null) {
                synchronized (SingletonPopupHolder.class) {
                    if (SingletonPopupHolder.instance == null) {
                        SingletonPopupHolder.instance = new SingletonPopupHolder();
                    }
                }
            }
            SingletonPopupHolder holder = SingletonPopupHolder.instance;
            holder.dialog = AppUtils.createTipDialog(this);
            holder.titleView = (TextView) holder.dialog.findViewById(R.id.tv_title);
            holder.contentView = (TextView) holder.dialog.findViewById(R.id.tv_content);
            holder.closeView = (TextView) holder.dialog.findViewById(R.id.tv_tip);
            holder.buttonContainer = (LinearLayout) holder.dialog.findViewById(R.id.ll_button);
            holder.negativeView = (TextView) holder.dialog.findViewById(R.id.tv_cancel);
            holder.positiveView = (TextView) holder.dialog.findViewById(R.id.tv_confirm);
            ImageView closeView = (ImageView) holder.dialog.findViewById(R.id.iv_close);
            holder.closeView.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            holder.buttonContainer.setVisibility(View.VISIBLE);
            // Not cancelable, so the dialog can only be left through the negative or positive
            // handlers attached below.
            holder.dialog.setCancelable(false);
            holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            holder.contentView.setLetterSpacing(0.05F);
            holder.titleView.setText(getResources().getString(R.string.camera_disclaimer_title));
            String content = getResources().getString(R.string.tip_dialog_content);
            // a disclaimer from the server config replaces the built-in text
            ConfigBean config = app.promo.AppUtils.config;
            if (config != null) {
                String cameraDisclaimer = config.getCamera_disclaimer();
                if (cameraDisclaimer != null && !cameraDisclaimer.isEmpty()) {
                    content = cameraDisclaimer;
                }
            }
            holder.contentView.setText(content);
            holder.negativeView.setOnClickListener(new CloseActivityClickListener(holder, this));
            holder.positiveView.setOnClickListener(new NeverShowAgainListener(holder));
        }
        // With this activity as listener, output taken from the codec in onBytes comes back into
        // onFrameData.
        VideoEncoder.getInstance().listener = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 10011 with an OK result on Android O or later, the screen-capture result
        // data and screen size are passed to MediaRecordService, started in the foreground; on
        // earlier versions nothing happens.
        if (requestCode == 10011 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ScreenCaptureHolder screenHolder = controller.screenCaptureHolder;
                if (requestCode == 10011 && resultCode == RESULT_OK) {
                    Intent serviceIntent = new Intent(screenHolder.activity, MediaRecordService.class);
                    serviceIntent.putExtra("data", data);
                    serviceIntent.putExtra("resultCode", resultCode);
                    serviceIntent.putExtra("width", AppUtils.getScreenWidth());
                    serviceIntent.putExtra("height", AppUtils.getScreenHeight(screenHolder.activity));
                    screenHolder.activity.startForegroundService(serviceIntent);
                }
            }
        } else if (requestCode == 510) {
            CardManager manager = new CardManager(this);
            manager.successCallback = new CardManager.SuccessCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.showShortToast(LvmuActivity.this, "激活成功");
                    if (LvmuActivity.this.controller != null) {
                        LvmuActivity.this.controller.applySavedSettings();
                    }
                }
            };
            manager.queryCard(new CardManager.ErrorCallback() {
                @Override
                public void onError() {
                    ToastUtils.showShortToast(LvmuActivity.this, "未激活成功");
                }
            });
        } else {
            if (data == null) {
                return;
            }
            data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes things in order of priority: the hidden-preview control layout first, then
        // an open panel, and only when neither applies the exit dialog.
        LvmuPanelWindow controller = this.controller;
        if (controller.isPreviewHidden) {
            controller.hideControlLayout();
        } else if (controller.isPanelShown) {
            controller.hidePanel();
        } else {
            controller.showExitDialog();
        }
    }

    /**
     * Takes one encoded frame and writes it into the GL filter that cameraMode selects, then asks
     * that view to render.
     */
    public void onFrameData(byte[] bytes) {
        if (this.cameraMode == 0) {
            // In mode 0 frames are dropped while the stream manager reports a connection.
            if (this.streamManager.connected) {
                return;
            }
            // Clearing rendering and closing the local camera hands the preview over to incoming
            // frames; onResume checks the same flag and so leaves the camera closed.
            this.camera2View.rendering = false;
            if (this.camera2View.cameraProxy != null) {
                this.camera2View.cameraProxy.closeCamera();
            }
            if (this.camera2View.previewFilter != null) {
                // The viewport switch is flagged only once, on the first frame after
                // useSizeForViewport was set.
                if (this.camera2View.useSizeForViewport) {
                    this.camera2View.useSizeForViewport = false;
                    this.camera2View.viewportDirty = true;
                }
                try {
                    // The frame lock is taken before the shared buffer is overwritten from its
                    // start; if put throws, for example when the frame is longer than the buffer's
                    // capacity, the error is logged and a render is still requested.
                    this.camera2View.previewFilter.frameLock.acquire();
                    this.camera2View.previewFilter.frameData.rewind();
                    this.camera2View.previewFilter.frameData.put(bytes);
                    this.camera2View.previewFilter.frameWritten = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.camera2View.requestRender();
            }
        } else if (this.cameraMode == 1) {
            // Mode 1 keeps GL rendering on and feeds the multi-camera view instead.
            this.camera2View.rendering = true;
            if (this.multiCameraView.cameraFilter != null) {
                try {
                    this.multiCameraView.cameraFilter.frameLock.acquire();
                    this.multiCameraView.cameraFilter.frameData.rewind();
                    this.multiCameraView.cameraFilter.frameData.put(bytes);
                    this.multiCameraView.cameraFilter.frameWritten = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.multiCameraView.requestRender();
            }
        }
    }

    @Override
    public void onBytes(byte[] bytes) {
        // Locking on the encoder singleton serialises codec access between callers; with no codec
        // configured the input is ignored.
        VideoEncoder encoder = VideoEncoder.getInstance();
        synchronized (encoder) {
            if (encoder.codec == null) {
                return;
            }
            try {
                // A timeout of 0 makes the call non-blocking, so when no input buffer is free this
                // frame is dropped instead of waiting.
                int inputIndex = encoder.codec.dequeueInputBuffer(0L);
                if (inputIndex >= 0) {
                    // Timestamps step at 30 frames per second from a 132 µs offset: frameCount 3
                    // gives 132 + 3 × 1000000 / 30 = 100132 µs.
                    long presentationTimeUs = 132L + encoder.frameCount * 1000000L / 30;
                    ByteBuffer inputBuffer = encoder.codec.getInputBuffer(inputIndex);
                    inputBuffer.clear();
                    inputBuffer.put(bytes);
                    encoder.codec.queueInputBuffer(inputIndex, 0, bytes.length, presentationTimeUs, 0);
                    ++encoder.frameCount;
                }

                // only one encoded buffer is taken per call
                int outputIndex = encoder.codec.dequeueOutputBuffer(encoder.bufferInfo, 0L);
                if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = encoder.codec.getOutputBuffer(outputIndex);
                    // The copy is sized by bufferInfo.size and filled from the output buffer, so
                    // the listener gets its own array after the codec buffer is released.
                    byte[] data = new byte[encoder.bufferInfo.size];
                    outputBuffer.get(data);
                    encoder.listener.onFrameData(data);
                    // The output buffer goes back to the codec with render set to true once its
                    // bytes have been copied.
                    encoder.codec.releaseOutputBuffer(outputIndex, true);
                }
            } catch (Exception e) {
                // Any codec failure is logged and the frame is lost; the lock is released on exit
                // either way.
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses its branch from muted without changing it: in the muted branch it restores
     * currentVolume raised to at least 0.2 (a saved 0.05 comes back as 0.2); otherwise it saves
     * volume and silences the video.
     */
    public final void toggleMute() {
        if (this.muted) {
            if (this.currentVolume < 0.2F) {
                this.currentVolume = 0.2F;
            }
            this.controller.setVideoVolume(this.currentVolume);
        } else {
            this.currentVolume = this.volume;
            this.controller.setVideoVolume(0.0F);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A copy of the event is used to read the modifier and NumLock state for this key.
        KeyEvent keyEvent = new KeyEvent(event);
        this.shiftPressed = keyEvent.isShiftPressed();
        boolean numLockOn = keyEvent.isNumLockOn();

        switch (keyCode) {
            // The top-row 0 and 9 keys always go through press counting, so a single or double
            // press can be told apart.
            case KeyEvent.KEYCODE_0:
                this.handleKeyPress(keyCode);
                return true;
            case KeyEvent.KEYCODE_9:
                this.handleKeyPress(keyCode);
                return true;
            // Tab, Delete and Equals act on the panel controller at once, without press counting.
            case KeyEvent.KEYCODE_TAB:
                this.controller.hideControlLayout();
                return true;
            case KeyEvent.KEYCODE_DEL:
                this.controller.hidePanel();
                return true;
            case KeyEvent.KEYCODE_EQUALS:
                this.controller.showPanel();
                return true;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                this.overlayController.resetView();
                return true;
            // With NumLock on, every numpad digit is counted for a single or double press; with it
            // off, each digit does its own immediate action below.
            case KeyEvent.KEYCODE_NUMPAD_0:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.toggleMute();
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_1:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    // Corner digits 1, 3, 7 and 9 pass their own digit to pan, which picks the
                    // direction.
                    this.overlayController.pan(1);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_2:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    // With NumLock off, 2 and 8 step back and forward through videos, and 4 and 6
                    // through images.
                    this.showVideo(false);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_3:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.overlayController.pan(3);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_4:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.showImage(false);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_5:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    // Numpad 5 only clears the camera view's translation; any zoom set by the add
                    // and subtract keys is kept.
                    CameraViewTransformer transformer = this.overlayController;
                    transformer.cameraView.setTranslationX(0.0F);
                    transformer.cameraView.setTranslationY(0.0F);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_6:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.showImage(true);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_7:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.overlayController.pan(7);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_8:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.showVideo(true);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_9:
                if (numLockOn) {
                    this.handleKeyPress(keyCode);
                } else {
                    this.overlayController.pan(9);
                }
                return true;
            case KeyEvent.KEYCODE_NUMPAD_DIVIDE:
                this.controller.togglePosterBanner();
                return true;
            case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
                this.controller.updateCameraRotation();
                return true;
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                this.overlayController.zoomOut();
                return true;
            case KeyEvent.KEYCODE_NUMPAD_ADD:
                this.overlayController.zoomIn();
                return true;
            case KeyEvent.KEYCODE_NUMPAD_DOT:
                // With NumLock on, the dot key toggles video playback; with it off, it flips the
                // marquee's current visibility.
                if (numLockOn) {
                    if (this.videoPlayer.isPlaying()) {
                        this.videoPlayer.pause();
                    } else {
                        this.resumeVideo();
                    }
                } else {
                    this.controller.setMarqueeVisible(!this.controller.settings.isMarqueeIsVisibility());
                }
                return true;
            default:
                // Keys not handled here go to the default handling and are not consumed.
                return super.onKeyDown(keyCode, event);
        }
    }

    // counts presses of the same key; the timer then fires a single or a double press
    public final void handleKeyPress(int keyCode) {
        // Locked on the activity, the same monitor KeyPressTask.run holds, so the count and last
        // key cannot change while the task reads and resets them.
        synchronized (this) {
        // A different key starts its own count: pressing 0 after 9 resets the count, then raises
        // it to 1 for 0.
        if (keyCode != this.lastKeyCode) {
            this.keyPressCount = 0;
        }

        this.lastKeyCode = keyCode;
        // The count stops at maxKeyPressCount, so a third quick press of the same key still reads
        // as a double press.
        if (this.keyPressCount < this.maxKeyPressCount) {
            ++this.keyPressCount;
        }

        // Only the first press starts the timer, so the window is measured from that press;
        // cancelling the old task drops any pending action for a key that was just replaced.
        if (this.keyPressCount == 1) {
            if (this.keyTimerTask != null) {
                this.keyTimerTask.cancel();
            }

            if (this.keyTimer != null) {
                this.keyTimer.cancel();
            }

            // A new Timer is created each time because a cancelled java.util.Timer cannot schedule
            // further tasks.
            this.keyTimer = new Timer();
            this.keyTimerTask = new KeyPressTask();
            this.keyTimer.schedule(this.keyTimerTask, this.keyPressDelay);
        }
        }
    }

    @Override
    public void onDestroy() {
        SocketServer streamManager = this.streamManager;
        // Each callback is cleared only if it still points at this instance, so a newer activity
        // that has re-registered with the singleton keeps its registration.
        if (streamManager.listener == this) {
            streamManager.listener = null;
        }
        if (streamManager.uiHost == this) {
            streamManager.uiHost = null;
        }
        if (this.sdkHelper.listener == this) {
            this.sdkHelper.listener = null;
        }
        if (VideoEncoder.getInstance().listener == this) {
            VideoEncoder.getInstance().listener = null;
        }
        ConnectionManager connections = streamManager.connections;
        // Each client connection is closed and then its socket; a socket error is logged so the
        // loop goes on to the remaining clients.
        for (SocketServer.ClientConnection client : connections.clients) {
            client.close();
            try {
                client.socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connections.clients.clear();
        if (streamManager.serverSocket != null) {
            try {
                streamManager.serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Resets the stream manager's port after its server socket has been closed.
        streamManager.port = 0;
        Camera2GLSurfaceView cameraView = this.camera2View;
        MtSDK.get().destroyRenderTexture();
        cameraView.rendering = false;
        if (cameraView.cameraProxy != null) {
            cameraView.cameraProxy.closeCamera();
        }
        // Each filter is released only if it was created, since any of them may still be null.
        if (cameraView.cameraFilter != null) {
            cameraView.cameraFilter.release();
        }
        if (cameraView.display != null) {
            cameraView.display.release();
        }
        if (cameraView.previewFilter != null) {
            cameraView.previewFilter.release();
        }
        if (cameraView.beautyFilter != null) {
            cameraView.beautyFilter.release();
        }
        if (cameraView.effectFilter != null) {
            cameraView.effectFilter.release();
        }
        if (cameraView.originalFilter != null) {
            cameraView.originalFilter.release();
        }
        if (cameraView.smoothFilter != null) {
            cameraView.smoothFilter.release();
        }
        LvmuPanelWindow controller = this.controller;
        SoundPlayer soundPlayer = controller.soundPlayer;
        // The sound player's media player is stopped and released only when one exists.
        if (soundPlayer.mediaPlayer != null) {
            soundPlayer.mediaPlayer.stop();
            soundPlayer.mediaPlayer.release();
        }
        Dialog dialog = controller.tipDialog;
        if (dialog != null && dialog.isShowing()) {
            controller.tipDialog.dismiss();
        }
        controller.releasePlayers();
        controller.dismiss();
        if (this.cardManager != null) {
            // Cancels any OkGo requests carrying cardManager as their tag.
            com.lzy.okgo.OkGo.getInstance().cancelTag(this.cardManager);
        }

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops the recording service that onActivityResult may have started.
        this.stopService(new Intent(this, MediaRecordService.class));
        super.onDestroy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(MsgEvent onEvent) {
        // Types 111 and 121 both reload the sound list and 122 reapplies saved settings; each step
        // checks that the controller exists.
        switch (onEvent.type) {
            case 111:
                if (this.controller != null) {
                    this.controller.loadSoundList();
                }
                break;
            case 121:
                if (this.controller != null) {
                    this.controller.loadSoundList();
                }
                break;
            case 122:
                if (this.controller != null) {
                    this.controller.applySavedSettings();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if a video was being shown; the image-mode hint clip stays paused.
        this.resumeVideo();
        // The camera is reopened only while rendering is on, so after mode 0 frames have taken
        // over the preview it stays closed.
        if (this.camera2View.rendering) {
            this.cameraProxy.openCamera(this.camera2View.getWidth(), this.camera2View.getHeight());
            this.cameraProxy.startPreview();
        }

    }

    @Override
    public void onPause() {
        // Pauses the video and any playing sound, then stops the preview and closes the camera
        // before handing on to the superclass.
        this.videoPlayer.pause();
        SoundPlayer soundPlayer = this.controller.soundPlayer;
        if (soundPlayer.mediaPlayer.isPlaying()) {
            soundPlayer.mediaPlayer.pause();
        }
        this.cameraProxy.stopPreview();
        this.cameraProxy.closeCamera();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the keyboard fields of the new and current configuration; no state is changed.
        Configuration configuration = this.getResources().getConfiguration();
        LogUtil2.logInfo("config", "newConfig  keyboard = " + newConfig.keyboard);
        LogUtil2.logInfo("config", "newConfig  keyboardHidden = " + newConfig.keyboardHidden);
        LogUtil2.logInfo("config", "configuration  keyboard = " + configuration.keyboard);
        LogUtil2.logInfo("config", "configuration  keyboardHidden = " + configuration.keyboardHidden);
    }

    public final void addDefaultImage() {
        // The default image has type 0 and two relations with fixed negative ids; it is shown at
        // once without a fade, and its relations become the current posters.
        LvmuImage image = new LvmuImage(CameraViewTransformer.titleText, 0);
        ArrayList<MaterialRelationBean> relations = new ArrayList<>();
        relations.add(new MaterialRelationBean(Long.valueOf(-90000L), CameraViewTransformer.labelText));
        relations.add(new MaterialRelationBean(Long.valueOf(-90001L), CameraViewTransformer.footerText));
        image.setRelations(relations);
        this.images.add(image);
        AppDataHelper.loadUrlImageNoFade(this, image.getPath(), this.imageView);
        this.controller.setPosters(image.getRelations());
    }

    public final void addDefaultVideo() {
        // The default video has type 0 and is only added to the list, not played.
        LvmuVideo video = new LvmuVideo(CameraViewTransformer.subtitleText, 0);
        this.videos.add(video);
    }

    public final void loadProduct() {
        // Requires productIndex to be in range; with a null or empty product list nothing changes.
        if (this.products != null && this.products.size() > 0) {
            ProductBean product = this.products.get(this.productIndex);
            List<MaterialBean> materials = product.getMaterialBeanList();
            this.videos.clear();
            this.images.clear();
            // The product name is shown as a timed toast, started only when the toast reports it
            // has finished.
            TimedToast toast = new TimedToast(this, product.getProductName());
            toast.countdownTimer = toast.new ToastCountdown(1000, 1000L);
            Log.i("ToastUtil", "Toast show...");
            if (toast.finished) {
                toast.countdownTimer.start();
                toast.finished = false;
                toast.showRepeatedly();
            }
            if (materials != null && !materials.isEmpty()) {
                for (MaterialBean item : materials) {
                    // Relations are loaded from the DAO by each material's id; isPhoto 0 becomes a
                    // video, 1 an image, and any other value is skipped.
                    item.setRelations(MaterialRelationRealDao.getInstance().query(false, item.get_id()));
                    if (item.getIsPhoto() == 0) {
                        LvmuVideo video = new LvmuVideo(item.getPath(), 1);
                        video.setRelations(item.getRelations());
                        this.videos.add(video);
                    } else if (item.getIsPhoto() == 1) {
                        LvmuImage image = new LvmuImage(item.getPath(), 1);
                        image.setRelations(item.getRelations());
                        this.images.add(image);
                    }
                }
            }

            // A product without videos or images falls back to the defaults, so both lists stay
            // non-empty.
            if (this.videos.size() <= 0) {
                this.addDefaultVideo();
            }

            if (this.images.size() <= 0) {
                this.addDefaultImage();
            }

            this.resetIndices();
        }

    }

    /**
     * Setting both indices to the last item makes the next forward step wrap to 0: with 3 images
     * imageIndex becomes 2, and showImage(true) shows image 0.
     */
    public final void resetIndices() {
        this.imageIndex = this.images.size() - 1;
        this.videoIndex = this.videos.size() - 1;
        this.showImage(true);
    }

    /**
     * Steps to the next product and wraps: with 3 products, index 2 becomes 3, which is past 2, so
     * it goes back to 0.
     */
    public final void nextProduct() {
        ++this.productIndex;
        if (this.productIndex > this.products.size() - 1) {
            this.productIndex = 0;
        }

        this.loadProduct();
    }

    /**
     * Steps to the previous product and wraps: index 0 becomes -1, which is below 0, so it goes to
     * the last index; with no products it becomes -1, but loadProduct then does nothing.
     */
    public final void previousProduct() {
        --this.productIndex;
        if (this.productIndex < 0) {
            this.productIndex = this.products.size() - 1;
        }

        this.loadProduct();
    }

    public final void showImage(boolean next) {
        if (this.images != null && !this.images.isEmpty()) {
            this.isShowingVideo = false;
            // Coming back from a video leaves imageView GONE; the player is switched back to the
            // looping hint clip and the image made visible again.
            if (this.imageView.getVisibility() == View.GONE) {
                this.videoPlayer.setVideoPath(CameraViewTransformer.hintText);
                this.videoPlayer.start();
                this.imageView.setVisibility(View.VISIBLE);
            }

            // Forward at the last item wraps to 0 and backward at 0 wraps to the last item: with 4
            // images, stepping back from 0 gives 3.
            if (next) {
                if (this.imageIndex < this.images.size() - 1) {
                    ++this.imageIndex;
                } else {
                    this.imageIndex = DEFAULT_INDEX;
                }
            } else if (this.imageIndex > 0) {
                --this.imageIndex;
            } else {
                this.imageIndex = this.images.size() - 1;
            }

            LvmuImage image = (LvmuImage)this.images.get(this.imageIndex);
            // Both image types are loaded the same way; a failed load is logged and the image's
            // posters are still applied.
            if (image.getType() == 0) {
                try {
                    AppDataHelper.loadUrlImage(this, image.getPath(), this.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    AppDataHelper.loadUrlImage(this, image.getPath(), this.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.controller.setPosters(image.getRelations());
        }

    }

    public final void showVideo(boolean next) {
        if (this.videos != null && !videos.isEmpty()) {
            // Hiding imageView marks video mode, which showImage checks when switching back.
            this.imageView.setVisibility(View.GONE);
            if (next) {
                // Wraps the same way as showImage: forward past the last video goes to 0, backward
                // from 0 goes to the last.
                if (this.videoIndex < this.videos.size() - 1) {
                    ++this.videoIndex;
                } else {
                    this.videoIndex = DEFAULT_INDEX;
                }
            } else if (this.videoIndex > 0) {
                --this.videoIndex;
            } else {
                this.videoIndex = this.videos.size() - 1;
            }

            LvmuVideo video = (LvmuVideo)this.videos.get(this.videoIndex);
            if (video.getType() == 0) {
                this.videoPlayer.setVideoPath(video.getPath());
            } else {
                this.videoPlayer.setVideoPath(video.getPath());
            }

            // When muted, the underlying media player is set to zero volume if it exists;
            // otherwise volume is applied.
            if (this.muted) {
                if (this.videoPlayer.mediaPlayer != null) {
                    this.videoPlayer.mediaPlayer.setVolume(0.0F, 0.0F);
                }
            } else {
                this.videoPlayer.setVolume(this.volume);
            }

            // The flag is set before resumeVideo because that method only starts playback while it
            // is true.
            this.isShowingVideo = true;
            this.resumeVideo();
            this.controller.setPosters(video.getRelations());
        }

    }

    /**
     * Starts the video player only while a video is being shown.
     */
    public final void resumeVideo() {
        if (this.isShowingVideo) {
            this.videoPlayer.start();
        }

    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Runs once per timer window on the timer's thread and posts the chosen action to the
     * activity's handler.
     */
    public class KeyPressTask extends TimerTask {
        @Override
        public void run() {
            synchronized (LvmuActivity.this) {
            // A count of 2 dispatches with longPress true, a count of 1 with false, and 0 does
            // nothing.
            if (LvmuActivity.this.keyPressCount > 0) {
                if (LvmuActivity.this.keyPressCount == 2) {
                    LvmuActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            LvmuActivity.dispatchKeyAction(LvmuActivity.this, true);
                        }
                    });
                } else if (LvmuActivity.this.keyPressCount == 1) {
                    LvmuActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            LvmuActivity.dispatchKeyAction(LvmuActivity.this, false);
                        }
                    });
                }
            }

            // The count is reset and the task cancelled, so the next press of any key starts a new
            // window.
            LvmuActivity.this.keyPressCount = 0;
            this.cancel();
            }
        }
    }

    /**
     * longPress is true when the same key was pressed twice inside keyPressDelay and false for a
     * single press.
     */
    public static void dispatchKeyAction(LvmuActivity activity, boolean longPress) {
        int keyCode = activity.lastKeyCode;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                // A double 0 or 9 changes product; a single press moves the banner up or down only
                // if Shift was held on the last key down.
                if (longPress) {
                    activity.nextProduct();
                } else if (activity.shiftPressed) {
                    activity.controller.moveBannerUp();
                }
                break;
            case KeyEvent.KEYCODE_9:
                if (longPress) {
                    activity.previousProduct();
                } else if (activity.shiftPressed) {
                    activity.controller.moveBannerDown();
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_0:
                // A double numpad digit selects the socket client with that number; a single
                // numpad 0 clears all pasters.
                if (longPress) {
                    activity.streamManager.selectClient(0);
                } else {
                    activity.controller.clearPasters(null);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_1:
                if (longPress) {
                    activity.streamManager.selectClient(1);
                } else {
                    // A single digit picks a paster laid out like the keypad, top row first: 7, 8,
                    // 9 give 0 to 2, then 4, 5, 6 give 3 to 5, and 1, 2, 3 give 6 to 8.
                    activity.controller.selectPaster(6);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_2:
                if (longPress) {
                    activity.streamManager.selectClient(2);
                } else {
                    activity.controller.selectPaster(7);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_3:
                if (longPress) {
                    activity.streamManager.selectClient(3);
                } else {
                    activity.controller.selectPaster(8);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_4:
                if (longPress) {
                    activity.streamManager.selectClient(4);
                } else {
                    activity.controller.selectPaster(3);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_5:
                if (longPress) {
                    activity.streamManager.selectClient(5);
                } else {
                    activity.controller.selectPaster(4);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_6:
                if (longPress) {
                    activity.streamManager.selectClient(6);
                } else {
                    activity.controller.selectPaster(5);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_7:
                if (longPress) {
                    activity.streamManager.selectClient(7);
                } else {
                    activity.controller.selectPaster(0);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_8:
                if (longPress) {
                    activity.streamManager.selectClient(8);
                } else {
                    activity.controller.selectPaster(1);
                }
                break;
            case KeyEvent.KEYCODE_NUMPAD_9:
                if (longPress) {
                    activity.streamManager.selectClient(9);
                } else {
                    activity.controller.selectPaster(2);
                }
                break;
            default:
                break;
        }

    }
}
