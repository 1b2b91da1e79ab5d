/*
 * Builds a full-screen popup over the camera preview that holds the live-room control panel:
 * beauty, recording, stickers, marquee, a sound grid, a poster banner and push controls. The
 * constructor inflates the layout, fills default settings and beauty values from preferences,
 * wires each button to a listener class that receives this window, and starts greenDAO async loads
 * for pendants and sounds whose results land in shared lists. Pendant choices enter through
 * onPendantSelected, which dispatches by type to applyPaster (movable stickers and GIF pasters),
 * togglePendant and showPendant (one full-screen overlay) or the Lottie loading path.
 * applySavedSettings reapplies stored marquee, flip, volume, poster, threshold and smoothing
 * values through the same setters the controls use, and each setter also mirrors its value into
 * settings or lvmuBean.
 */
package app.camera.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.alivc.live.pusher.AlivcLivePusher;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.model.MtRotation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.bean.PlatFormSaveBean;
import net.garrinix.cuthome.bean.dao.PendantRealDao;
import net.garrinix.cuthome.bean.dao.SoundRealDao;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import net.garrinix.cuthome.modul.lvmu.LvmuDragRelativeLayout;
import net.garrinix.cuthome.modul.lvmu.SoundRecyclerView;
import net.garrinix.cuthome.modul.lvmu.VideoPlayer;
import net.garrinix.cuthome.modul.lvmu.bean.BannerPlayer;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBeautyBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSocketBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PosterImage;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;
import net.garrinix.cuthome.modul.lvmu.sticker.FullScreenPasterImageView;
import net.garrinix.cuthome.modul.lvmu.sticker.GifPasterImageView;
import net.garrinix.cuthome.modul.lvmu.sticker.library.StickerView;
import net.garrinix.cuthome.modul.lvmu.widget.LvmuMarqueeText;
import net.garrinix.cuthome.modul.lvmu.widget.LvmuPosterXBanner;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;
import net.garrinix.cuthome.ui.activity.WebActivity;

import app.util.AppUtils;
import app.util2.MiscUtils;
import app.util2.ToastUtils;
import app.base.ThreadPools;
import app.promo.AnimationResultListener;
import app.promo.PathHolder;
import app.promo.PendantDialogHolder;
import app.promo.PendantDownloadListener;
import app.promo.StackTraceLogger;
import app.video.ui.LoadingDialog;
import app.live.push.AliPushManager;
import app.beauty.panel.BeautyConfig;
import app.camera.capture.ScreenCaptureHolder;
import app.garteria.adapter.SoundAdapter;
import app.camera.CameraProxy;
import app.camera.task.CameraFilter;
import app.garteria.panel.PendantCategoryFragment;
import sticker.editor.StickerEditor;
import sticker.handler.Sticker;
import sticker.handler.DrawableSticker;
import sticker.handler.DelayedStickerAction;
import app.decor.spacing.GridSpacingDecoration;
import app.camera.listen.MarkerListener;
import app.camera.listen.PanelListenerBuilder;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * Every listener created here receives this window, and most fields are public, so the state below
 * can change from code outside the methods in this class.
 */
public class LvmuPanelWindow extends PopupWindow implements MarkerListener {

    public LayoutInflater inflater;
    public AppCompatActivity activity;
    public SoundPlayer soundPlayer;
    /**
     * Holds the constructor's defaults until applySavedSettings and the setters overwrite them, so
     * it mirrors what is on screen; volumes are kept as whole percents, 100 meaning full volume.
     */
    public LvmuSettingBean settings = new LvmuSettingBean();
    /**
     * Filled from preferences in the constructor and handed to the camera view as its starting
     * beauty values.
     */
    public LvmuBeautyBean beautyBean = new LvmuBeautyBean();
    /**
     * Mirrors the threshold and smoothing last pushed to the camera view; starts at 0.4 and 0.1.
     */
    public LvmuBean lvmuBean = new LvmuBean();
    public LvmuSocketBean socketBean = new LvmuSocketBean();
    /**
     * Read when the panel's hide animation ends to choose whether the show-controls icon appears,
     * and by hideControlLayout, which acts only while it is true; togglePanel resets it to false.
     */
    public boolean isPreviewHidden = false;
    /**
     * Turns true as soon as the show animation starts, but false only when the 150 ms hide
     * animation has ended.
     */
    public boolean isPanelShown = true;
    /**
     * While true, taps on the sound grid and the bottom toolbar play and open nothing.
     */
    public boolean locked = false;
    /**
     * Shared with dragLayout; receives the beauty, threshold, smoothing and flip values set from
     * this window.
     */
    public Camera2GLSurfaceView cameraView;//视频预览View
    /**
     * Passed to the Lottie loader when a zip pendant is first chosen with isList false.
     */
    public LoadingDialog loadingView;
    /**
     * Players of the banner's video items; setVideoVolume adjusts them and releasePlayers stops,
     * releases and empties them.
     */
    public List<BannerPlayer> bannerPlayers = new ArrayList<>();
    /**
     * Banner data rebuilt by setPosters; previousPoster and nextPoster wrap around using its size.
     */
    public List<PosterImage> posters = new ArrayList<>();
    public AlertDialog tipDialog;
    public AlertDialog confirmDialog;
    public AlertDialog hintDialog;
    /**
     * Created lazily on the first zip-based Lottie pendant and reused afterwards, so the loading
     * dialog it received on that first call stays with it.
     */
    public PendantDialogHolder zipLoader;
    /**
     * Factor from 0 upward applied to the activity player and banner players by setVideoVolume;
     * 1.0 means full volume.
     */
    public float videoVolume = 1.0f;//视频音量，默认1.0
    public boolean productFirst = true;
    /**
     * At most one full-screen overlay is shown; togglePendant removes this view before showing
     * another.
     */
    public FullScreenPasterImageView fullScreenPaster = null;//当前使用的全屏贴纸（单例）
    /**
     * Holds the pendant lists mainPendants and secondaryPendants, and the GIF pasters currently
     * placed on the sticker view.
     */
    public PendantData pasterStore = new PendantData();
    /**
     * Deselected whenever another type 98 or type 3 pendant is chosen, but only the type 98 list
     * path stores the new choice here.
     */
    public PendantBean selectedPendant = null;//已选中的贴片
    /**
     * Set from outside; setVideoVolume casts it to LvmuListener and does nothing while it is null.
     */
    public Host host;
    public AlertDialog exitDialog;
    /// 面板视图
    public RelativeLayout panelLayout;
    public ImageView showControlsIcon;//显示控制图标
    public RelativeLayout controlLayout;//直播布局
    //背景音乐
    public ImageView refreshButton;//刷新按钮
    public LinearLayout soundLibButton;//音效库按钮
    public SoundRecyclerView soundRecycler;//音乐表格
    /**
     * Backing list of soundAdapter; loadSoundList refills this same instance on the main thread,
     * so the adapter never needs a new list.
     */
    public List<SoundBean> sounds;
    public SoundAdapter soundAdapter;//音效适配器
    //广告条
    public LvmuPosterXBanner posterBanner;
    //直播功能
    public ImageView liveIcon;//直播图标
    public TextView liveText;//直播文字
    public LvmuMarqueeText marqueeText;
    //直播控制器
    public AliPushManager liveController;
    public LvmuDragRelativeLayout dragLayout;

    /**
     * Keeps drawn stickers in its own stickers list and GIF pasters as child views, and
     * applyPaster and clearPasters work on both.
     */
    public StickerView stickerView;
    //lottie
    public RelativeLayout lottieContainer;
    public LottieAnimationView lottieView;
    //贴片
    public RelativeLayout pendantContainer;
    public ScreenCaptureHolder screenCaptureHolder;
    public AlivcLivePusher livePusher;

    /**
     * Everything is wired here, so the window is usable right after construction, while the
     * pendant and sound lists stay empty until their greenDAO transactions complete.
     */
    public LvmuPanelWindow(AppCompatActivity activity, Camera2GLSurfaceView cameraView, LoadingDialog loadingView, PanelListenerBuilder listener) {
        super(activity);
        this.activity = activity;
        this.cameraView = cameraView;
        this.loadingView = loadingView;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dragLayout = (LvmuDragRelativeLayout) inflater.inflate(R.layout.lvmu_panel, null);
        setContentView(dragLayout);
        dragLayout.setOnSlideListener(listener);
        dragLayout.setCameraView(cameraView);
        // Clipping off lets the popup extend past the screen edges, the empty ColorDrawable gives
        // it a transparent background, and a non-focusable popup leaves key input with the
        // activity while its own views still take touches.
        setClippingEnabled(false);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        panelLayout = dragLayout.findViewById(R.id.lvmu_panel);
        showControlsIcon = dragLayout.findViewById(R.id.show_controls);
        LinearLayout controlsButton = dragLayout.findViewById(R.id.btn_control);
        controlLayout = dragLayout.findViewById(R.id.live_controller);
        // Defaults used until applySavedSettings loads stored values: visible marquee with an
        // opaque background, no flip, a 5 second poster interval and full video and sound volume.
        settings.setMarqueeText("");
        settings.setMarqueeIsVisibility(true);
        settings.setMarqueeBackgroundAlpha(255);
        settings.setFlip(false);
        settings.setPosterAutoPlayTime(5);
        settings.setVideoVolume(100);
        settings.setSoundVolume(100);
        settings.setProductFirst(true);
        // With nothing stored, the level is 0, mopi 0.6, meibai 0.26, fuse -0.1 and senior beauty
        // on; the same keys hold whatever the beauty dialog saved before.
        int lvBeautyLevel = (int) AppUtils.getPreference(activity, "lvmu_setting_beauty_Level", 0);
        float lvMopiValue = (float) AppUtils.getPreference(activity, "lvmu_setting_beauty_mopi", 0.6f);//磨皮部分的值
        float lvMeibaiValue = (float) AppUtils.getPreference(activity, "lvmu_setting_beauty_meibai", 0.26f);//美白部分的值
        float lvFuseValue = (float) AppUtils.getPreference(activity, "lvmu_setting_beauty_fuse", -0.1f);//融合部分的值
        boolean isSeniorBeauty = (boolean) AppUtils.getPreference(activity, "lvmu_setting_senior_beauty", true);
        beautyBean.setLevel(lvBeautyLevel);
        beautyBean.setMopiValue(lvMopiValue);
        beautyBean.setMeibaiValue(lvMeibaiValue);
        beautyBean.setFuseValue(lvFuseValue);
        beautyBean.setSeniorBeauty(isSeniorBeauty);
        this.cameraView.setInitBeautyBean(beautyBean);//初始化美颜参数
        this.cameraView.setSeniorBeauty(isSeniorBeauty);
        //美颜设置按钮
        LinearLayout beautySettingsButton = dragLayout.findViewById(R.id.btn_beauty);
        beautySettingsButton.setOnClickListener(new BeautyDialogClickListener(this));
        //初始化MtSDK
        BeautyConfig beautyConfig = BeautyConfig.getInstance();
        // Fills the shared BeautyConfig singleton with the SDK instance and its private
        // preferences file.
        beautyConfig.sdk = MtSDK.get();
        beautyConfig.prefs = activity.getSharedPreferences("MtSharedPreferences", Context.MODE_PRIVATE);
        //阈值
        lvmuBean.setThreshold(0.4f);
        // These starting values only sit in lvmuBean here; the camera view gets a threshold or
        // smoothing only when setThreshold or setSmoothing runs.
        lvmuBean.setSmoothing(0.1f);//平滑度
        screenCaptureHolder = new ScreenCaptureHolder(activity);
        //录屏按钮
        LinearLayout recordButton = dragLayout.findViewById(R.id.btn_record);
        recordButton.setOnClickListener(new ScreenCaptureClickListener(this));
        //贴纸按钮
        LinearLayout stickerButton = dragLayout.findViewById(R.id.btn_sticker);
        // The sticker button and the settings button further down get the same listener class.
        stickerButton.setOnClickListener(new SettingsMenuClickListener(this));
        //跑马灯，对其添加点击事件
        marqueeText = dragLayout.findViewById(R.id.lvmu_text);
        // The marquee starts with an opaque background and the help text; applySavedSettings may
        // replace both.
        marqueeText.getBackground().setAlpha(255);
        marqueeText.setText(activity.getResources().getString(R.string.help_text));
        marqueeText.setOnClickListener(new LvmuMenuClickListener(this));
        //直播展示库按钮
        LinearLayout lvmuSituationButton = dragLayout.findViewById(R.id.btn_lvmu_situation);
        lvmuSituationButton.setOnClickListener(new ProductMenuClickListener(this));
        //声音按钮
        LinearLayout soundButton = dragLayout.findViewById(R.id.btn_sound);
        soundButton.setOnClickListener(new ShowControlsClickListener(this));
        LinearLayout soundEffectButton = dragLayout.findViewById(R.id.btn_sound_effect);
        soundEffectButton.setOnClickListener(new SoundLibClickListener(this));
        soundPlayer = new SoundPlayer(activity);
        //音量
        LinearLayout volumeButton = dragLayout.findViewById(R.id.btn_sound_volume);
        volumeButton.setOnClickListener(new VolumeClickListener(this));
        // 刷新按钮
        refreshButton = dragLayout.findViewById(R.id.lvmu_sound_refresh);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        // 音效库按钮
        soundLibButton = dragLayout.findViewById(R.id.lvmu_sound_list);
        soundLibButton.setOnClickListener(new SoundLibClickListener(this));
        //音效
        soundRecycler = dragLayout.findViewById(R.id.lvmu_panel_sound);
        dragLayout.setSoundView(soundRecycler);
        // Three columns make the 3x3 grid that loadSoundList pads to nine entries.
        soundRecycler.setLayoutManager(new GridLayoutManager(activity, 3));//设置九宫格样式
        final int spacing = AppUtils.dpToPx(1);//设置盒子之间的距离
        final int spacingInlDP = AppUtils.dpToPx(1);//设置盒子边缘距离
        soundRecycler.addItemDecoration(new GridSpacingDecoration(spacing, spacingInlDP));
        sounds = new ArrayList<>();
        // The adapter holds the same sounds list that loadSoundList refills, so
        // notifyDataSetChanged there is enough to refresh the grid.
        soundAdapter = new SoundAdapter(sounds, new PlaceholderListener(this));
        soundRecycler.setAdapter(soundAdapter);
        dragLayout.setSoundClickListener(new LvmuDragListener(this));
        //广告条
        posterBanner = dragLayout.findViewById(R.id.poster_banner);
        posterBanner.setAutoPlaySmoothScroll(false);//设置关闭滑动动画
        int width = AppUtils.getScreenWidth();//获取屏幕宽度
        //高度按1080x700等比例
        int height = (int) (width * 700f / 1080f);
        RelativeLayout.LayoutParams bannerLayout = new RelativeLayout.LayoutParams(width, height);
        bannerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        posterBanner.setLayoutParams(bannerLayout);
        posterBanner.loadImage(new BannerAdapter(this, width, height));
        posterBanner.setOnPageChangeListener(new BannerPageListener(this));
        posterBanner.setOnItemClickListener(new BannerItemClickListener(this));
        // 开播
        LinearLayout liveButton = dragLayout.findViewById(R.id.btn_live);
        liveButton.setOnClickListener(new StartPushClickListener(this));
        showControlsIcon.setOnClickListener(new StopPushClickListener(this));
        LinearLayout btnSwitchCamera = dragLayout.findViewById(R.id.btnSwitchCamera);
        btnSwitchCamera.setOnClickListener(new ReloadClickListener(this));
        // 商品按钮
        LinearLayout productButton = dragLayout.findViewById(R.id.productLayout);
        // The button appears only for a non-empty stored URL starting with http; every =%@ in it
        // becomes = and the user id is appended, so a value ending in ?uid=%@ ends in ?uid=
        // followed by the id.
        String productUrl = (String) AppUtils.getPreference(App.appInstance, "save_product_url", "");
        if (productUrl != null && !productUrl.equals("") && productUrl.startsWith("http")) {
            // 显示
            productButton.setVisibility(View.VISIBLE);
            String liveUserId = App.userInfo.getUser_id();
            String productUrlTemp = productUrl.replace("=%@", "=");
            productUrl = productUrlTemp + liveUserId;
            productButton.setOnClickListener(new LiveStatusClickListener(this, productUrl));
        } else {
            // 隐藏
            productButton.setVisibility(View.GONE);
        }
        // 选择其他推流平台
        LinearLayout pushButton = dragLayout.findViewById(R.id.pushPlatformLayout);
        liveIcon = dragLayout.findViewById(R.id.live_icon);
        liveText = dragLayout.findViewById(R.id.live_text);
        // 注册直播回调
        liveController = AliPushManager.getInstance();
        liveController.statusListener = new LvmuPusherListener(this);
        // 读取本地保存的第三方平台信息，如果存在即尝试连接
        PlatFormSaveBean platFormSaveBean =
                AppUtils.getObjectPreference(activity, "other_push_platform", PlatFormSaveBean.class);
        // A state query runs only when the saved platform is the PushPlatformEnum constant checked
        // here and both the stored stream name and open id are non-empty; queryPushState gets the
        // open id first, then the stream name.
        if (platFormSaveBean != null &&
                platFormSaveBean.getPlatomType() == PushPlatformEnum.KUAISHOU) {
            // 尝试连接之前的地址和流名
            KuaiSaveBean kuaiPlatInfo = AppUtils.getObjectPreference(activity, "kuai_userinfo", KuaiSaveBean.class);
            String pushAddress = kuaiPlatInfo != null ? kuaiPlatInfo.getLiveStreamName() : null;
            String streamCode = kuaiPlatInfo != null ? kuaiPlatInfo.getOpenId() : null;
            if (pushAddress != null && !pushAddress.equals("")
                    && streamCode != null && !streamCode.equals("")) {
                // 查询推流状态
                liveController.queryPushState(streamCode, pushAddress);
            }
        }
        // Sets the live icon and label from the push state the manager holds at this moment.
        updateLiveState();
        pushButton.setOnClickListener(new PushControlClickListener(this));


        //version_type不为1时隐藏商品和推流平台按钮
        int versionType = (int) AppUtils.getPreference(activity, "version_type", 0);
        // This runs after the product URL check, so any version type other than 1 hides the
        // product button even when a URL is stored.
        if (versionType != 1) {
            productButton.setVisibility(View.GONE);//商品
            pushButton.setVisibility(View.GONE);//选择其他推流平台
        }
        //设置按钮
        LinearLayout settingsButton = dragLayout.findViewById(R.id.btn_setting);
        settingsButton.setOnClickListener(new SettingsMenuClickListener(this));
        //贴纸
        stickerView = dragLayout.findViewById(R.id.main_stickerview);
        stickerView.onStickerOperationListener = new ControllerHolder(this);
        //初始化lottie
        lottieContainer = dragLayout.findViewById(R.id.lottie_container);//初始化lottie容器
        // The Lottie view is built in code and added to its container once; its animator and
        // failure listeners stay attached for every animation later loaded into it by
        // onPendantSelected.
        lottieView = new LottieAnimationView(activity);
        ImageAlphaAnimatorListener lottieAnimationListener = new ImageAlphaAnimatorListener(this);
        lottieView.addAnimatorListener(lottieAnimationListener);
        lottieView.setFailureListener(new ErrorPrinter(this));
        lottieContainer.addView(lottieView);
        //初始化贴片容器
        pendantContainer = dragLayout.findViewById(R.id.pendant_container);
        PendantRealDao pendantDao = PendantRealDao.getInstance();
        // The cache is cleared first, then PendantLoader runs inside a greenDAO async transaction,
        // so the pendant lists fill in after the constructor returns.
        pendantDao.clearCache();
        //加载本地贴纸
        AbstractDaoSession daoSession = App.daoSession;
        AsyncSession pendantExecutor = daoSession.startAsyncSession();
        PendantLoader pendantLoader = new PendantLoader(this);
        pendantExecutor.runInTx(pendantLoader);

        //加载音效
        loadSoundList();
    }

    /**
     * 收起面板
     */
    public final void hidePanel() {
        //设置收起动画
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.10f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f);
        // Fades the panel to 0.1 alpha while scaling it to 1.5x over 150 ms and marks it GONE only
        // at the end, so during the animation the panel still counts as shown.
        ValueAnimator hidePanelAnimator = ObjectAnimator.ofPropertyValuesHolder(panelLayout, alpha, scaleX, scaleY);
        hidePanelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelLayout.setVisibility(View.GONE);
                // isPreviewHidden is read when the animation ends, not when it starts, so a value
                // changed in the meantime decides the icon.
                if (isPreviewHidden) {
                    showControlsIcon.setVisibility(View.GONE);
                } else {
                    showControlsIcon.setVisibility(View.VISIBLE);
                }
                isPanelShown = false;
            }
        });
        hidePanelAnimator.setDuration(150);
        hidePanelAnimator.start();
    }

    /**
     * 隐藏控件后显示
     */
    public void togglePanel() {
        // Visibility becomes GONE only at the end of the hide animation, so a second call during
        // those 150 ms still takes the hide branch.
        if (panelLayout.getVisibility() == View.GONE) {
            showControlsIcon.setVisibility(View.GONE);
            //show
            panelLayout.setVisibility(View.VISIBLE);
            // Plays the hide animation in reverse, from 0.1 alpha and 1.5x scale back to full
            // size.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.10f, 1.0f);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f);
            ValueAnimator hidePanelAnimator = ObjectAnimator.ofPropertyValuesHolder(panelLayout, alpha, scaleX, scaleY);
            hidePanelAnimator.setDuration(150);
            hidePanelAnimator.start();
            // isPanelShown turns true at once here, whereas the hide path clears it only after its
            // animation.
            isPanelShown = true;
            controlLayout.setVisibility(View.GONE);
        } else {
            //hide
            this.hidePanel();
            // Alpha 0 hides the sound grid without changing its visibility, and its refresh and
            // library buttons go GONE; the show branch above restores none of them.
            soundRecycler.setAlpha(0);
            refreshButton.setVisibility(View.GONE);
            soundLibButton.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
        }
        // Cleared synchronously, so the hide animation's end callback 150 ms later sees false and
        // shows the show-controls icon.
        isPreviewHidden = false;
    }

    /**
     * Shows the panel only when it is hidden; a shown panel stays as it is.
     */
    public void showPanel() {
        if (panelLayout.getVisibility() == View.GONE) {
            togglePanel();
        }
    }

    /**
     * Toggles the paster at the given place of the 3x3 keypad grid. mainPendants starts with the
     * custom entry, so place 0 is the pendant at index 1.
     */
    public void selectPaster(int index) {
        List<PendantBean> list = pasterStore.mainPendants;
        // E.g. index 2 picks mainPendants.get(3); an index whose pendant would fall past the end,
        // such as 8 with nine entries, is ignored.
        if (index + 1 < list.size()) {
            PendantBean pendant = list.get(index + 1);
            // Selection is flipped before applyPaster runs, since applyPaster adds the paster when
            // the pendant is selected and removes it otherwise.
            pendant.setSelected(!pendant.isSelected());
            onPendantSelected(pendant, false);
        }
    }

    /**
     * Same as the push platform button: asks to stop while live, otherwise leads to the platform
     * menu.
     */
    public void togglePush() {
        new PushControlClickListener(this).onClick(null);
    }

    /**
     * Flips the banner between VISIBLE and GONE; an INVISIBLE banner becomes VISIBLE.
     */
    public void togglePosterBanner() {
        if (posterBanner.getVisibility() == View.VISIBLE) {
            posterBanner.setVisibility(View.GONE);
        } else {
            posterBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nothing stored, only the marquee's 36 dp height and 16 sp text size change; otherwise
     * each stored value goes through the matching setter, so settings and lvmuBean are updated as
     * a side effect.
     */
    public void applySavedSettings() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marqueeText.getLayoutParams();
        layoutParams.height = AppUtils.dpToPx(36);
        marqueeText.setLayoutParams(layoutParams);
        marqueeText.setTextSize(16);
        LvmuSettingBean s =
                AppUtils.getObjectPreference(activity,
                        "lvmu_setting",
                        LvmuSettingBean.class);
        if (s != null) {
            String marqueeTextTemp = s.getMarqueeText();
            // A null stored text keeps the current marquee text, while an empty string replaces
            // it.
            if (marqueeTextTemp != null) {
                marqueeText.setText(marqueeTextTemp);
                this.settings.setMarqueeText(marqueeTextTemp);
            }
            // Alpha goes onto the existing background drawable; setMarqueeBackgroundColor later
            // reads and reapplies it when it swaps the drawable.
            int alpha = s.getMarqueeBackgroundAlpha();
            marqueeText.getBackground().setAlpha(alpha);
            this.settings.setMarqueeBackgroundAlpha(alpha);
            boolean isVisiblity = s.isMarqueeIsVisibility();
            this.setMarqueeVisible(isVisiblity);
            String marqueeTextColor = s.getMarqueeTextColor();
            // Colors are stored without the leading #; an empty or missing value leaves the
            // current color.
            if (marqueeTextColor != null && !marqueeTextColor.isEmpty())
                this.setMarqueeTextColor(marqueeTextColor);
            String marqueeBackgroundColor = s.getMarqueeBackgroundColor();
            if (marqueeBackgroundColor != null && !marqueeBackgroundColor.isEmpty())
                this.setMarqueeBackgroundColor(marqueeBackgroundColor);
            boolean isFlip = s.isFlip();
            this.setFlip(isFlip);
            productFirst = s.isProductFirst();
            settings.setProductFirst(productFirst);
            int posterAutoPlayTime = s.getPosterAutoPlayTime();
            this.setPosterAutoPlayTime(posterAutoPlayTime);
            int sound = s.getSoundVolume();
            // Stored percent becomes a player factor, e.g. 80 gives 0.8; the sound player is
            // adjusted only if it already has a MediaPlayer, but settings record the value either
            // way.
            float soundFloat = sound / 100f;
            MediaPlayer player = soundPlayer.mediaPlayer;
            if (player != null) {
                player.setVolume(soundFloat, soundFloat);
            }
            settings.setSoundVolume((int) (soundFloat * 100));
            int video = s.getVideoVolume();
            float vv = video / 100f;
            // setVideoVolume does nothing while host is null, so calling this before a host is set
            // leaves the video volume and its settings entry unchanged.
            this.setVideoVolume(vv);
        }
        // Threshold and smoothing are stored under their own key, apart from the other settings.
        LvmuBean lb = AppUtils.getObjectPreference(activity, "lvmu_config", LvmuBean.class);
        if (lb != null) {
            this.setThreshold(lb.getThreshold());
            this.setSmoothing(lb.getSmoothing());
        }
    }

    /**
     * Adds the pendant's paster when the pendant is selected and removes it otherwise, so callers
     * flip the selection first; GIF URLs become GifPasterImageView children tracked in
     * pasterStore.gifPasters, other images become DrawableStickers in stickerView.stickers.
     */
    public final void applyPaster(PendantBean pendant) {
        //优先使用url，为空时使用image
        String url = pendant.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = pendant.getImage();
        }
        if (pendant.isSelected()) {
            int count = stickerView.getStickerCount();
            // GIF pasters and drawn stickers share one cap: with 9 or more in total the new one is
            // refused and the pendant deselected again, e.g. 5 GIFs plus 4 stickers blocks a
            // tenth.
            if (pasterStore.gifPasters.size() + count >= 9) {
                ToastUtils.showShortToast(activity,
                        "贴纸数量已达上限\n过多可能会引起画面质量");
                pendant.setSelected(false);//反转下选项
                return;
            }
            // Only the URL's ending decides the kind, so a URL with a query string after the
            // extension takes the static-image path.
            if (url.endsWith("gif")) {
                GifPasterImageView pasterView = new GifPasterImageView(activity);
                // 180 dp in pixels with rounding, e.g. density 3.0 gives 540.5, truncated to 540
                // px.
                int size = (int) (activity.getResources().getDisplayMetrics().density * 180 + 0.5f);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                // The left margin is random in [0, width - size), e.g. 1080 px wide with a 540 px
                // paster gives 0..539. Math.max keeps the bound at 2 or more when stickerView is
                // not laid out or not wider than the paster, which gives a left of 0 or 1.
                int width = stickerView.getWidth() - size;
                int left = new Random().nextInt(Math.max(width, 2));//随机左边距
                // Top is random within the upper half minus the paster size, e.g. a 1920 px tall
                // view with a 540 px paster gives 960 - 540 = 420, so 0..419.
                int height = stickerView.getHeight() / 2 - size;
                int top = new Random().nextInt(Math.max(height, 2));//随机上边距
                params.leftMargin = left;
                params.topMargin = top;
                pasterView.setLayoutParams(params);
                pasterView.pendant = pendant;
                StickerEditor editor = pasterView.editor;
                // When the paster has an editor, it gets this paster, the sticker view and the
                // pendant store.
                if (editor != null) {
                    editor.gifPasterView = pasterView;
                    editor.stickerView = stickerView;
                    editor.operator = pasterStore;
                }
                RequestBuilder gifRequest = Glide.with(activity).asGif();
                gifRequest.load(url);
                ((RequestBuilder) ((RequestBuilder) gifRequest.skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(pasterView);
                stickerView.addView(pasterView);
                //加入列表
                pasterStore.gifPasters.add(pasterView);
            } else {
                //静态图片作为贴纸添加
                RequestBuilder drawableRequest = Glide.with(activity).asDrawable();
                drawableRequest.load(url);
                ((RequestBuilder) ((RequestBuilder) drawableRequest.skipMemoryCache(false)).dontAnimate()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Drawable drawable = (Drawable) resource;
                        Sticker sticker = new DrawableSticker(drawable);
                        sticker.pendant = pendant;
                        StickerView view = stickerView;
                        // Before the sticker view is laid out, the same add is posted to run later
                        // with the same 32 argument.
                        if (ViewCompat.isLaidOut(view)) {
                            view.addStickerImmediately(sticker, 32);
                        } else {
                            //未完成布局时延后添加
                            view.post(new DelayedStickerAction(view, sticker, 32));
                        }
                    }
                });
            }
        } else {
            if (url.endsWith("gif")) {
                //从列表中删除
                Iterator<GifPasterImageView> iterator = pasterStore.gifPasters.iterator();
                GifPasterImageView pasterView;
                while (iterator.hasNext()) {
                    pasterView = iterator.next();
                    PendantBean p = pasterView.pendant;
                    if (p != null && p.equals(pendant)) {
                        iterator.remove();
                        stickerView.removeView(pasterView);
                        break;
                    }
                }
            } else {
                // A matching drawn sticker is removed from the list directly; if it was the
                // current sticker, that reference is cleared too before the view redraws.
                Iterator<Sticker> iterator = stickerView.stickers.iterator();
                while (iterator.hasNext()) {
                    Sticker sticker = iterator.next();
                    if (sticker != null) {
                        PendantBean p = sticker.pendant;//获取当前sticker对应的pendant
                        if (p != null && p.equals(pendant)) {
                            iterator.remove();//从视图中删除时从列表中删除
                            //判断是否为当前选中的项
                            if (stickerView.currentSticker == sticker) {
                                stickerView.currentSticker = null;
                            }
                            stickerView.invalidate();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除所有贴纸并取消其选中状态
     */
    public void clearPasters(PendantCategoryFragment fragment) {
        // Works in two passes: drawn stickers are deselected and the list emptied, then GIF
        // pasters are deselected, dropped from the store and removed as views.
        StickerView view = stickerView;
        for (Sticker sticker : view.stickers) {
            if (sticker != null) {
                PendantBean p = sticker.pendant;
                if (p != null) {
                    p.setSelected(false);
                }
            }
        }
        view.stickers.clear();
        Sticker current = view.currentSticker;
        // Only the current sticker gets release(); the other drawn stickers are just dropped from
        // the list.
        if (current != null) {
            current.release();
            view.currentSticker = null;
        }
        view.invalidate();
        Iterator<GifPasterImageView> iterator = pasterStore.gifPasters.iterator();
        while (iterator.hasNext()) {
            GifPasterImageView pasterView = iterator.next();
            PendantBean p = pasterView.pendant;
            if (p != null) {
                p.setSelected(false);
            }
            iterator.remove();
            stickerView.removeView(pasterView);
        }
        // With a null fragment only the stickers change; otherwise its pager adapter redraws so
        // the pages show the cleared selections.
        if (fragment != null) {
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the marquee gives up its space, and records the choice
     * in settings.
     */
    public void setMarqueeVisible(boolean visible) {
        if (visible) {
            marqueeText.setVisibility(View.VISIBLE);
        } else {
            marqueeText.setVisibility(View.GONE);
        }
        settings.setMarqueeIsVisibility(visible);
    }

    public void setMarqueeBackgroundColor(String backgroundColor) {
        // Expects hex without #, e.g. FF0000 becomes #FF0000; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        int intColor = Color.parseColor("#" + backgroundColor);
        // setBackgroundColor replaces the background drawable, so the old alpha is read first and
        // put back on the new one.
        int alpha = marqueeText.getBackground().getAlpha();
        marqueeText.setBackgroundColor(intColor);
        marqueeText.getBackground().setAlpha(alpha);
        settings.setMarqueeBackgroundColor(backgroundColor);
    }

    public void setMarqueeTextColor(String intColor) {
        // Same format as the background color: hex without the leading #, stored as given.
        int textColor = Color.parseColor("#" + intColor);
        marqueeText.setTextColor(textColor);
        settings.setMarqueeTextColor(intColor);
    }

    /**
     * 更改摄像头方向后需要做的事情
     */
    public void updateCameraRotation() {
        Camera2GLSurfaceView view = cameraView;
        CameraProxy proxy = view.cameraProxy;
        // Reopens the camera at the preview view's current size; nothing happens while the view
        // has no camera proxy.
        if (proxy != null) {
            proxy.openCamera(view.getWidth(), view.getHeight());
            MtRotation rotation;
            if (view.cameraProxy.cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                rotation = MtRotation.CLOCKWISE_270;
            } else {
                rotation = MtRotation.CLOCKWISE_90;
            }
        }
    }

    /**
     * Flips the camera view's smoothing flag without touching lvmuBean or settings.
     */
    public void toggleSmoothing() {
        cameraView.smoothEnabled = !cameraView.smoothEnabled;
    }

    /**
     * Pushes the value to the camera view and mirrors it into lvmuBean so the current value can be
     * read back from there.
     */
    public void setThreshold(float threshold) {
        this.cameraView.setLvmuThreshold(threshold);
        this.lvmuBean.setThreshold(threshold);
    }

    public void setSmoothing(float smoothing) {
        this.cameraView.setLvmuSmoothing(smoothing);
        this.lvmuBean.setSmoothing(smoothing);
    }

    /**
     * Stops only a player that is playing; any exception, such as a NullPointerException when
     * there is no MediaPlayer yet, is printed and swallowed.
     */
    public void stopSound() {
        try {
            SoundPlayer player = soundPlayer;
            if (player.mediaPlayer.isPlaying()) {
                player.mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFlip(boolean isFlip) {
        // The flip reaches the filter and camera proxy only once the camera view has a filter,
        // while settings record it in every case.
        CameraFilter filter = cameraView.cameraFilter;
        if (filter != null) {
            filter.setFlipped(isFlip);
            cameraView.cameraProxy.flipped = isFlip;
            boolean frontCamera = cameraView.cameraProxy.cameraFacing == CameraCharacteristics.LENS_FACING_FRONT;
        }
        settings.setFlip(isFlip);
    }

    /**
     * Banner video players are released before the list is rebuilt. Each material's path is copied
     * and its type set from its id: ids at or below -90000 get type 0, all others including a null
     * id get type 1, e.g. -90001 gives 0 and 5 gives 1. A null or empty list hides the banner.
     */
    public void setPosters(List<MaterialRelationBean> posterList) {
        posters.clear();
        releasePlayers();
        if (posterList != null && !posterList.isEmpty()) {
            for (MaterialRelationBean material : posterList) {
                PosterImage p = new PosterImage();
                p.setPath(material.getPath());
                Long id = material.get_id();
                p.setType(id != null && (id <= -90000) ? 0 : 1);
                posters.add(p);
            }
            posterBanner.setVisibility(View.VISIBLE);
            posterBanner.setBannerData(R.layout.adapter_poster_image, posters);
        } else {
            posterBanner.setVisibility(View.GONE);
        }
    }

    //清理已有的视频播放器资源
    public final void releasePlayers() {
        // Each player holding a MediaPlayer is stopped, released and detached and its state
        // listener told it stopped; afterwards the list is emptied, entries without a player
        // included.
        if (bannerPlayers != null) {
            for (BannerPlayer bannerPlayer : bannerPlayers) {
                VideoPlayer videoPlayer = bannerPlayer.getPlayer();
                if (videoPlayer != null) {
                    MediaPlayer player = videoPlayer.mediaPlayer;
                    if (player != null) {
                        player.stop();
                        player.release();
                        videoPlayer.mediaPlayer = null;
                        if (videoPlayer.stateListener != null) {
                            videoPlayer.stateListener.onStop();
                        }
                    }
                }
            }
            bannerPlayers.clear();
        }
    }

    /**
     * Applies one factor to the activity's player and every banner player and records it, e.g. 0.5
     * stores 50 in settings; a factor of 0 or less marks the activity muted. Nothing changes while
     * host is null.
     */
    public void setVideoVolume(float volume) {
        if (host != null) {
            LvmuListener activityHost = (LvmuListener) host;
            activityHost.activity.videoPlayer.setVolume(volume);
            LvmuActivity lvmuActivity = activityHost.activity;
            lvmuActivity.volume = volume;
            if (volume > 0) {
                lvmuActivity.muted = false;
            } else {
                lvmuActivity.muted = true;
            }
            videoVolume = volume;
            if (bannerPlayers != null) {
                for (BannerPlayer bannerPlayer : bannerPlayers) {
                    VideoPlayer videoPlayer = bannerPlayer.getPlayer();
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(videoVolume);
                    }
                }
            }
            int v = (int) (volume * 100);
            settings.setVideoVolume(v);
        }
    }

    public void setPosterAutoPlayTime(int time) {
        // Takes seconds and gives the banner milliseconds, e.g. 5 becomes 5000; zero or negative
        // uses 99,999,000 ms, so autoplay almost never advances, while settings keep the raw
        // value.
        if (time > 0) {
            posterBanner.setAutoPalyTime(time * 1000);
        } else {
            //不大于0时使用极长的间隔
            posterBanner.setAutoPalyTime(99999000);
        }
        // Autoplay is restarted after every change of the interval.
        posterBanner.startAutoPlay();
        settings.setPosterAutoPlayTime(time);
    }

    /**
     * Wraps around: from item 0 it jumps to the last poster, e.g. with 4 posters index 0 goes to
     * 3; nothing happens while the banner is hidden.
     */
    public void previousPoster() {
        if (posterBanner.getVisibility() == View.VISIBLE) {
            int index = posterBanner.getBannerCurrentItem();
            if (posters != null) {
                if (index > 0) {
                    posterBanner.setBannerCurrentItem(index - 1);
                } else {
                    posterBanner.setBannerCurrentItem(posters.size() - 1);
                }
            }
        }
    }

    /**
     * Wraps the other way: from the last poster, e.g. index 3 of 4, it goes back to 0; nothing
     * happens while the banner is hidden.
     */
    public void nextPoster() {
        if (posterBanner.getVisibility() == View.VISIBLE) {
            int index = posterBanner.getBannerCurrentItem();
            if (posters != null) {
                if (index < posters.size() - 1) {
                    posterBanner.setBannerCurrentItem(index + 1);
                } else {
                    posterBanner.setBannerCurrentItem(0);
                }
            }
        }
    }

    /**
     * 广告条上移，不超过最小顶部位置和父布局底部
     */
    public void moveBannerUp() {
        // Steps up by marginX pixels, e.g. with topBound 100, marginX 20 and top 110 the candidate
        // top 90 is raised to 100, giving a span of 100 to 100 plus the height.
        LvmuPosterXBanner banner = posterBanner;
        int left = banner.getLeft();
        int top = banner.getTop() - banner.marginX;
        int right = banner.getRight();
        int bottom = banner.getHeight() + top;
        View parent = (View) banner.getParent();
        int newTop = banner.topBound;
        if (top < newTop) {
            bottom = banner.getHeight() + newTop;
        } else if (bottom > parent.getHeight()) {
            bottom = parent.getHeight();
            newTop = bottom - banner.getHeight();
        } else {
            newTop = top;
        }
        banner.layoutView(banner, left, newTop, right, bottom);
    }

    /**
     * 广告条下移，不超过最小顶部位置和父布局底部
     */
    public void moveBannerDown() {
        // Same clamping as moveBannerUp with the step added, e.g. parent 1000 px, banner height
        // 300 and top 690 give a candidate bottom of 1010, so the banner is placed at 700..1000.
        LvmuPosterXBanner banner = posterBanner;
        int left = banner.getLeft();
        int top = banner.getTop() + banner.marginX;
        int right = banner.getRight();
        int bottom = banner.getHeight() + top;
        View parent = (View) banner.getParent();
        int newTop = banner.topBound;
        if (top < newTop) {
            bottom = banner.getHeight() + newTop;
        } else if (bottom > parent.getHeight()) {
            bottom = parent.getHeight();
            newTop = bottom - banner.getHeight();
        } else {
            newTop = top;
        }
        banner.layoutView(banner, left, newTop, right, bottom);
    }

    /**
     * Type 0 sounds play directly, type 1 only when their file path exists on disk, and the type 2
     * padding entries from loadSoundList play nothing; an index outside the list throws inside the
     * try and is only printed.
     */
    public void playSound(int index) {
        try {
            SoundBean selectedSound = sounds.get(index);
            int type = selectedSound.getType();
            if (type == 0) {//系统声音
                soundPlayer.play(selectedSound);
            } else if (type == 1) {//用户声音
                String path = selectedSound.getPath();
                if (path != null && !path.isEmpty() && new File(path).exists()) {
                    soundPlayer.play(selectedSound);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏直播控制布局
     */
    public final void hideControlLayout() {
        // Clears isPreviewHidden before the fade starts, so a second call during the 150 ms fade
        // does nothing; what happens when the fade ends is up to AnimatorEndListener.
        if (isPreviewHidden) {
            isPreviewHidden = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(controlLayout, "alpha", 1.0f, 0.1f);
            animator.addListener(new AnimatorEndListener(this));
            animator.setDuration(150);
            animator.start();
        }
    }

    public final void loadSoundList() {
        AbstractDaoSession daoSession = App.daoSession;
        // Each call opens a new async session with its own main-thread listener, so every
        // completed call replaces the grid's contents with its own result.
        AsyncSession executor = daoSession.startAsyncSession();
        // The loader fills its own list off the main thread; the grid's list takes it on the main
        // thread, so a layout never sees it half filled.
        final List<SoundBean> loaded = new ArrayList<>();
        // A failed operation leaves the current list and grid untouched.
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    sounds.clear();
                    sounds.addAll(loaded);
                    soundAdapter.notifyDataSetChanged();
                }
            }
        });
        Runnable soundLoader = new Runnable() {
            @Override
            public void run() {
                List<SoundBean> all = SoundRealDao.getInstance().queryList();//获取已下载的声音文件
                // A null or empty query leaves loaded empty, so the completion handler clears the
                // grid instead of padding it.
                if (all != null && !all.isEmpty()) {
                    loaded.addAll(all);
                    //不足9个时用空项补齐
                    if (loaded.size() < 9) {
                        int extra = 9 - loaded.size();
                        for (int i = 0; i < extra; i++) {
                            SoundBean b = new SoundBean();
                            b.setName("无");
                            b.setType(2);
                            loaded.add(b);
                        }
                    }
                }
            }
        };
        executor.runInTx(soundLoader);
    }

    public final void showExitDialog() {
        // findViewById on an AlertDialog finds views only after its content is created, so this
        // expects showConfirmDialog to return a dialog that is already shown; tapping outside
        // dismisses it and the action button finishes the activity.
        exitDialog = AppUtils.showConfirmDialog(activity);
        exitDialog.setCanceledOnTouchOutside(true);
        final TextView title = exitDialog.findViewById(R.id.lvmu_exit_button_hint);
        final TextView action = exitDialog.findViewById(R.id.action_save);
        title.setText("确认要退出录像？");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Dispatches on pendant type; isList true means list beans are matched back into pasterStore
     * by using their id as an index, and false is what selectPaster passes. Types not handled
     * here, such as 100 for the custom entry, do nothing.
     */
    public void onPendantSelected(PendantBean pendant, boolean isList) {
        int type = pendant.getType();
        if (type == 99) {
            if (isList) {
                List<PendantBean> logoList = pasterStore.mainPendants;
                if (logoList == null || logoList.isEmpty()) {
                    return;
                }
                // The list bean's id indexes mainPendants, e.g. id 3 picks mainPendants.get(3);
                // that entry is used only if it is type 99 too, and takes the list bean's
                // selection.
                int logoIndex = pendant.getId();
                if (logoIndex < logoList.size()) {
                    PendantBean model = logoList.get(logoIndex);
                    if (model.getType() == 99) {
                        model.setSelected(pendant.isSelected());
                        applyPaster(model);
                    }
                }
            } else {
                applyPaster(pendant);
            }
        } else if (type == 1) {
            applyPaster(pendant);
            // From the list, PendantSelector runs on the IO pool after the paster has been applied
            // on this thread.
            if (isList) {
                ThreadPools.getIoPool()
                        .execute(new PendantSelector(this, pendant));
            }
        } else if (type == 2) {//网络lottie动画
            String url = pendant.getUrl();
            if (TextUtils.isEmpty(url)) {
                url = pendant.getImage();
            }
            // Zip packages are unpacked under the lottie directory by pendant name and reused if
            // that folder already exists; .json URLs go straight to the view; any other ending is
            // ignored.
            if (url.endsWith(".zip")) {
                if (zipLoader == null) {
                    // isList matters only on the first call, which decides whether the loader gets
                    // the loading dialog.
                    if (isList) {
                        zipLoader = new PendantDialogHolder(activity, null);
                    } else {
                        zipLoader = new PendantDialogHolder(activity, loadingView);
                    }
                }
                PendantDialogHolder loader = zipLoader;
                // The shared loader's pendant and callback are replaced on every zip selection.
                loader.pendant = pendant;
                loader.callback = new PendantDialogHolder.PendantCallback() {
                    @Override
                    public void onPendantLoaded(String resourceName) {
                        PendantDialogHolder holder = zipLoader;
                        LottieAnimationView view = lottieView;
                        // The unpacked folder must hold data.json and may hold an images folder;
                        // lines are joined without newlines, which does not change what the JSON
                        // parses to.
                        File file = new File(resourceName + "/data.json");
                        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                            StringBuilder stringBuilder = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                            String jsonStr = stringBuilder.toString();
                            //解析图片
                            String imagesFolder = resourceName + "/images";
                            if (new File(imagesFolder).exists()) {//判断资源文件是否存在
                                view.setImageAssetDelegate(new PathHolder(holder, imagesFolder));
                            }
                            // The folder path doubles as Lottie's cache key, so loading the same
                            // package again can reuse the parsed composition.
                            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonString(jsonStr, resourceName);
                            task.addListener(new AnimationResultListener(holder, view));
                            task.addFailureListener(new StackTraceLogger(holder));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                };
                String lottieDir = AppUtils.getFilePath("lottie");
                String name = loader.pendant.getName();
                // E.g. a pendant named fire maps to the folder fire and the download fire.zip,
                // both inside the lottie directory.
                String resourcePath = lottieDir + File.separator + name;
                if (new File(resourcePath).exists()) {
                    //已解压过，直接加载
                    PendantDialogHolder.PendantCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onPendantLoaded(resourcePath);
                    }
                } else {
                    String resourceUrl = loader.pendant.getUrl();
                    if (resourceUrl != null && !resourceUrl.isEmpty()) {
                        LoadingDialog loading = loader.listener;
                        if (loading != null) {
                            // The loading dialog appears only when the loader was created with
                            // one; tagging the request with the loader lets OkGo cancel requests
                            // by that object.
                            loading.showLoading("正在加载资源");
                        }
                        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(resourceUrl);
                        request.tag(loader);
                        request.execute(new PendantDownloadListener(loader, lottieDir, name + ".zip", lottieDir, name));
                    } else {
                        //url为空，异常提示
                        ToastUtils.showLongToast(loader.activity, "资源url为空");
                    }
                }
            } else if (url.endsWith(".json")) {//json文件
                // Lottie downloads and parses the file itself, so no loading dialog appears on
                // this path.
                lottieView.setAnimationFromUrl(url);
                lottieView.playAnimation();
            }
        } else if (type == 98) {
            if (isList) {
                List<PendantBean> posterList = pasterStore.secondaryPendants;
                if (posterList == null || posterList.isEmpty()) {
                    return;
                }
                // Works like type 99 but indexes secondaryPendants and keeps a single selection:
                // the previous selectedPendant is deselected and replaced before togglePendant
                // swaps the overlay.
                int posterIndex = pendant.getId();
                if (posterIndex < posterList.size()) {
                    PendantBean poster = posterList.get(posterIndex);
                    if (poster.getType() == 98) {
                        if (selectedPendant != null) {
                            selectedPendant.setSelected(false);
                        }
                        poster.setSelected(pendant.isSelected());
                        selectedPendant = poster;
                        togglePendant(poster);
                    }
                }
            } else {
                togglePendant(pendant);
            }
        } else if (type == 3) {
            //切换时取消选择当前贴片
            if (selectedPendant != null) {
                selectedPendant.setSelected(false);
            }
            // Unlike the type 98 path, selectedPendant itself is not reassigned here.
            togglePendant(pendant);
            if (isList) {
                ThreadPools.getIoPool()
                        .execute(new PendantSelector(this, pendant));
            }
        }
    }

    /**
     * 切换贴纸
     */
    public final void togglePendant(PendantBean pendant) {
        // The overlay works as a one-slot toggle: choosing the pendant already shown removes it,
        // choosing another replaces it, and with none shown the pendant is simply shown.
        if (fullScreenPaster != null) {
            PendantBean p = fullScreenPaster.pendant;
            if (p != null && p.equals(pendant)) {
                pendantContainer.removeView(fullScreenPaster);
                fullScreenPaster.pendant = null;
                fullScreenPaster = null;
            } else {
                pendantContainer.removeView(fullScreenPaster);
                fullScreenPaster.pendant = null;
                fullScreenPaster = null;
                showPendant(pendant);
            }
        } else {
            showPendant(pendant);
        }
    }

    /**
     * 创建自定义贴片选项
     */
    public static PendantBean createCustomPendant(LvmuPanelWindow window) {
        // Type 100 has no branch in onPendantSelected; its image is the round launcher icon given
        // as a resource URI string.
        PendantBean custom = new PendantBean();
        custom.setName("自定义");
        custom.setType(100);//自定义
        custom.setImage(MiscUtils.getResourceUri(window.activity,
                R.mipmap.ic_launcher_round));
        return custom;
    }

    public final void showPendant(PendantBean pendant) {
        // Callers remove any current overlay first, as togglePendant does, because this only adds
        // the new match-parent, center-cropped view on top and records it as fullScreenPaster.
        String url = pendant.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = pendant.getImage();
        }
        FullScreenPasterImageView pasterView =
                new FullScreenPasterImageView(activity);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        pasterView.setLayoutParams(params);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(url).centerCrop()).skipMemoryCache(false)).dontAnimate()).into(pasterView);
        pendantContainer.addView(pasterView);
        fullScreenPaster = pasterView;
        pasterView.pendant = pendant;
    }

    public void updateLiveState() {
        // State 1 means pushing and shows the stop icon and label; any other value shows the start
        // icon and label.
        if (AliPushManager.getInstance().pushState == 1) {
            //播放中
            liveIcon.setImageResource(R.mipmap.live_stop);
            liveText.setText("停播");
        } else {
            //开播
            liveIcon.setImageResource(R.mipmap.live_start);
            liveText.setText("开播");
        }
    }

    /**
     * Static helper taking the window; starts WebActivity with a null title, the home button
     * enabled and the given URL.
     */
    public static void openUrl(LvmuPanelWindow window, String url) {
        Intent intent = new Intent(window.activity, WebActivity.class);
        intent.putExtra("title", (String) null);
        intent.putExtra("showHome", true);
        intent.putExtra("url", url);
        window.activity.startActivity(intent);
    }

    /**
     * Empty marker type; setVideoVolume casts the host to LvmuListener, so any other
     * implementation fails there with a ClassCastException.
     */
    public interface Host {
    }

}
