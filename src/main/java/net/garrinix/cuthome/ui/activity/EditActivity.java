package net.garrinix.cuthome.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.android.material.tabs.TabLayout;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.BackgroundInfo;
import net.garrinix.cuthome.bean.FontInfo;
import net.garrinix.cuthome.bean.ParametersInfo;
import net.garrinix.cuthome.bean.VideoBackgroundBean;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.cropview.CropView;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;
import net.garrinix.cuthome.helper.player.VideoView;
import net.garrinix.cuthome.helper.sticker.TextSticker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.adapter.FontAdapter;
import app.base.ItemClickListener;
import app.base.ThreadPools;
import app.config.ApiUrls;
import app.config.StorageConfig;
import app.download.crop.callback.LoadCallback;
import app.promo.ActivityCallbackHolder;
import app.promo.CoverImageTask;
import app.promo.MusicPlayer;
import app.promo.NumberDialogHolder;
import app.promo.ParametersAdjuster;
import app.sticker.StickerManager;
import app.ui.home.EditTabFragment;
import app.ui.listener.CropClickListener;
import app.ui.listener.DialogDismissListener;
import app.ui.listener.EditActivityCallback;
import app.ui.listener.EditActivityCallback2;
import app.ui.listener.EditActivityCallback3;
import app.ui.listener.EditCloseListener;
import app.ui.listener.EditPageChangeListener;
import app.ui.listener.EditPanelController;
import app.ui.listener.EditReadyListener;
import app.ui.listener.EditSettingsClickListener;
import app.ui.listener.EditToggleListener;
import app.ui.listener.EditTouchListener;
import app.ui.listener.EditVideoProgressListener;
import app.ui.listener.EditVideoTaskCallback;
import app.ui.listener.FontDownloadCallback;
import app.ui.listener.FontListCallback;
import app.ui.listener.MergeIntroCallback;
import app.ui.listener.RulerToggleListener;
import app.ui.listener.VideoCutCallback;
import app.ui.listener.CoverCutCallback;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.LogUtil2;
import app.util2.MiscUtils;
import app.util2.ToastUtils;
import app.video.player.VideoPlaybackViews;
import app.video.progress.ProgressParser;

/**
 * 编辑页：图片宫格（抖音/朋友圈/二至十二图）、视频合成、视频裁剪（均分、精彩片段、动态封面）和视频优化（MD5）。
 * The picker starts it with the picked items under AlbumSelectorActivity.KEY_RESULT, the request
 * code under "requestCode" (101 compose, 102 douyin grid, 103 wechat grid, 104-109 grid tools, 110
 * cut, 111 MD5) and, for a compose, the history record id under "projectGroupId". The bottom pager
 * holds one EditTabFragment per tool; the tab listeners write the settings into the fields below.
 */
public class EditActivity extends BaseActivity {

    /** Request code the album is started with when an intro video is picked. */
    public static final int REQUEST_INTRO = 2;

    /** Request code the album is started with when a background picture is picked. */
    public static final int REQUEST_BACKGROUND = 1;

    /** Value CoverBackgroundCallback reads before falling back to the default background. */
    public static int defaultValue = 0;

    // ===== 视图 =====
    public TextView titleText;
    public TextView actionText;
    public TextView hintText;
    public TextView rulerToggleText;
    public TextView switchText;
    public View rulerView;
    public ImageView backgroundView;
    public ImageView backgroundIcon;
    /** In the compose the background image view; the blur slider shows the blurred picture in it. */
    public ImageView previewView;
    /** The frame of the composed video: background, video and text stickers. */
    public ViewGroup videoCanvas;
    public ViewGroup videoContainer;
    public VideoView videoView;
    public ViewGroup stickerContainer;
    public CropView cropView;
    public View cropProgress;
    public View clipPanel;
    public View mainPanel;
    public ProgressBar progressBar;
    public TextView progressText;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    // ===== 弹窗和帮手 =====
    public PanelDialog panelDialog;
    public TextEditPopup textEditPopup;
    public FontPanel fontPanel;
    public StickerManager stickerManager;
    public MusicPlayer musicPlayer;
    public NumberDialogHolder numberDialogHolder;
    public ParametersAdjuster parametersAdjuster;
    public VideoPlayback videoPlayback;
    public VideoPlaybackViews playbackViews;
    /** FFmpeg output parser of the cut, intro merge and MD5 runs. */
    public ProgressParser videoProcessor = new ProgressParser();
    /** FFmpeg output parser of the single cover cut in progress. */
    public ProgressParser coverCutter = new ProgressParser();

    // ===== 页面和模式 =====
    public List<Photo> photos = new ArrayList<>();
    public List<EditTabFragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();
    public EditTabFragment editTabFragment;
    public EditTabFragment tabFragment;
    public Fragment panelItem;
    public Long projectGroupId;
    public int editMode;
    public int sourceMode;
    public int pageType;
    public int panelType;
    public int panelState;
    public int switchMode = 1;

    // ===== 图片宫格 =====
    public int tabIndex;
    public int cropRatioX = 1;
    public int cropRatioY = 1;
    public int cropMode;
    public int ratioType;
    public int aspectX;
    public int aspectY;
    public float aspectScale = 1;
    public int columns;
    public int rows;
    public boolean cropping;
    public List<Bitmap> splitBitmaps = new ArrayList<>();
    public Bitmap cachedBitmap;
    public TextSticker activeTextSticker;

    // ===== 视频 =====
    public Photo videoSource;
    public Photo pendingVideo;
    public String mergedVideoPath = "";
    public boolean isMerging;
    /** Number of equal parts of a split cut, 2 to 12. */
    public int strokeWidth = 2;
    public boolean cutting;
    public int coverDone;
    public float coverTotal;
    public ArrayList<String> cutVideoList = new ArrayList<>();
    /** Picture of the stickers on the cover frame, and the frame in video pixels. */
    public String coverOverlay;
    public Rect coverFrame;
    public ArrayList<String> cutVideoPaths = new ArrayList<>();

    // ===== 背景 =====
    public VideoBackgroundBean videoBackground;
    public String videoBackgroundPath;
    public boolean backgroundHidden;
    public boolean blurDisabled;
    public boolean isBackgroundSelectionPending;
    public String pendingBackgroundPath;
    public String pendingBackgroundUrl;
    public BackgroundInfo selectedBackground;
    /** Local picture file under the composed video, null for none. */
    public String composeBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        List<Photo> picked = intent.getParcelableArrayListExtra(AlbumSelectorActivity.KEY_RESULT);
        if (picked != null) {
            photos.addAll(picked);
        }
        editMode = intent.getIntExtra("gridType", intent.getIntExtra(AlbumSelectorActivity.EXTRA_REQUEST_CODE, 102));
        sourceMode = editMode;
        projectGroupId = (Long) intent.getSerializableExtra(AlbumSelectorActivity.EXTRA_GROUP_ID);

        titleText = findViewById(R.id.edit_title);
        actionText = findViewById(R.id.edit_action);
        hintText = findViewById(R.id.edit_hint);
        rulerToggleText = findViewById(R.id.edit_ruler_toggle);
        switchText = findViewById(R.id.edit_switch);
        rulerView = findViewById(R.id.edit_ruler);
        backgroundView = findViewById(R.id.edit_background);
        backgroundIcon = findViewById(R.id.edit_background_icon);
        previewView = backgroundView;
        videoCanvas = findViewById(R.id.edit_canvas);
        videoContainer = findViewById(R.id.edit_video_container);
        videoView = findViewById(R.id.edit_video);
        stickerContainer = findViewById(R.id.edit_sticker_container);
        cropView = findViewById(R.id.edit_crop_view);
        cropProgress = findViewById(R.id.edit_crop_progress);
        clipPanel = findViewById(R.id.edit_clip_panel);
        mainPanel = findViewById(R.id.edit_main_panel);
        progressBar = findViewById(R.id.edit_progress_bar);
        progressText = findViewById(R.id.edit_progress_text);
        viewPager = findViewById(R.id.edit_pager);
        tabLayout = findViewById(R.id.edit_tabs);

        findViewById(R.id.edit_back).setOnClickListener(new EditCloseListener(this));
        rulerToggleText.setOnClickListener(new RulerToggleListener(this));
        switchText.setOnClickListener(new EditToggleListener(this));
        View settings = findViewById(R.id.edit_settings);
        settings.setOnClickListener(new EditSettingsClickListener(this));
        // The adjustments apply to the composed video only.
        settings.setVisibility(editMode == 101 ? View.VISIBLE : View.GONE);
        previewView.setOnTouchListener(new EditTouchListener(this));
        stickerContainer.setOnTouchListener(new EditTouchListener(this));

        textEditPopup = new TextEditPopup();
        textEditPopup.setOnDismissListener(new DialogDismissListener(this));
        panelDialog = new PanelDialog();
        stickerManager = new StickerManager(textEditPopup);
        stickerManager.host = new EditActivityCallback3(this);
        cropView.setStickerModel(stickerManager);
        musicPlayer = new MusicPlayer(this, statusHelper);
        numberDialogHolder = new NumberDialogHolder(this, statusHelper);
        parametersAdjuster = new ParametersAdjuster(this, new ParametersInfo());

        if (photos.isEmpty()) {
            ToastUtils.showShortToast(this, "没有选择素材");
            finish();
            return;
        }
        if (editMode == 101 || editMode == 110 || editMode == 111) {
            setupVideo();
        } else {
            setupImage();
        }
        setupPages();
        syncEditState(this);
        if (editMode != 111) {
            // The fonts of the text editor (the font list path follows the other list endpoints).
            new com.lzy.okgo.request.GetRequest<String>(ApiUrls.BASE_URL + "/v1/getFontList").tag(this)
                    .execute(new FontListCallback(this));
        }
    }

    /** 图片宫格：载入第一张图片，按宫格类型预设比例和行列。 */
    public final void setupImage() {
        titleText.setText(editMode == 103 ? "朋友圈宫格" : editMode == 102 ? "抖音宫格" : "宫格切图");
        actionText.setText("完成");
        actionText.setOnClickListener(new CropClickListener(this));
        switchText.setVisibility(View.GONE);
        cropView.setVisibility(View.VISIBLE);
        pageType = 2;
        panelState = 1;
        // Grid presets in the same order as the grid tabs of EditTabFragment.
        int grid = editMode;
        if (grid == 104) {
            setGrid(1, 0, 2);
        } else if (grid == 106) {
            setGrid(1, 1, 1);
        } else if (grid == 103 || grid == 107) {
            setGrid(2, 1, 1.5f);
        } else if (grid == 108) {
            setGrid(2, 2, 1);
        } else if (grid == 109) {
            setGrid(2, 3, 0.75f);
        } else {
            setGrid(2, 0, 3);
        }
        if (grid == 103 || grid == 104 || grid == 106) {
            tabIndex = 0;
            cropRatioX = 1;
            cropRatioY = 1;
            cropMode = 0;
        } else {
            tabIndex = 1;
            cropRatioX = 3;
            cropRatioY = 4;
            cropMode = 1;
        }
        applyEditSettings();
        LoadCallback callback = editMode == 103 ? new EditReadyListener(this) : new LoadCallback() {
            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShortToast(EditActivity.this, "图片加载失败");
            }

            @Override
            public void onSuccess() {
            }
        };
        Photo photo = photos.get(0);
        cropView.loadImage(photo.uri != null ? photo.uri : Uri.fromFile(new File(photo.path)), callback);
    }

    public final void setGrid(int x, int y, float scale) {
        aspectX = x;
        aspectY = y;
        aspectScale = scale;
    }

    /** 视频：第一段视频进入播放器，裁剪模式下封面页用裁剪框。 */
    public final void setupVideo() {
        videoSource = photos.get(0);
        videoContainer.setVisibility(View.VISIBLE);
        cropView.setVisibility(View.GONE);
        videoPlayback = new VideoPlayback();
        playbackViews = new VideoPlaybackViews(this, new EditActivityCallback(this));
        playbackViews.videoView = videoView;
        playbackViews.container = (android.widget.RelativeLayout) videoContainer;
        playbackViews.playerCallback = musicPlayer;
        playbackViews.setupListeners();
        musicPlayer.videoView = videoView;
        musicPlayer.playListener = playbackViews;
        musicPlayer.mediaPlayer = new android.media.MediaPlayer();
        videoView.setVideoURI(videoSource.uri != null ? videoSource.uri : Uri.fromFile(new File(videoSource.path)));
        setupPlayer(this);
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
        if (editMode == 101) {
            titleText.setText("视频合成");
            actionText.setText("保存");
            pageType = 5;
            videoCanvas.post(new Runnable() {
                @Override
                public void run() {
                    updateSwitchMode(EditActivity.this);
                }
            });
        } else if (editMode == 110) {
            titleText.setText("视频裁剪");
            actionText.setText("裁剪");
            hintText.setText("(支持均分裁剪2-12段)");
            clipPanel.setVisibility(View.VISIBLE);
            switchText.setVisibility(View.GONE);
            pageType = 6;
            // The dynamic cover starts as the three-picture grid of 3:4 cells, as its grid tab does.
            setGrid(2, 0, 3);
            cropRatioX = 3;
            cropRatioY = 4;
            applyEditSettings();
        } else {
            titleText.setText("视频优化");
            actionText.setText("优化");
            switchText.setVisibility(View.GONE);
            pageType = 10;
        }
        rulerToggleText.setVisibility(editMode == 110 ? View.VISIBLE : View.GONE);
    }

    /** 底部分页：每个工具一个 EditTabFragment。 */
    public final void setupPages() {
        if (editMode == 101) {
            addPage("音乐", 5);
            addPage("背景", 7);
            addPage("片头", 9);
            addPage("文字", 4);
        } else if (editMode == 110) {
            addPage("均分裁剪", 6);
            tabFragment = addPage("精彩片段", 8);
            addPage("动态封面", 11);
            addPage("文字", 4);
            addPage("序号", 12);
        } else if (editMode == 111) {
            addPage("MD5", 10);
        } else {
            addPage("比例", 1);
            addPage("宫格", 2);
            addPage("图形", 3);
            addPage("文字", 4);
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new EditPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new EditPageChangeListener(this));
        onPageChanged(0);
    }

    public final EditTabFragment addPage(String title, int type) {
        EditTabFragment fragment = new EditTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", fragments.size());
        bundle.putInt("editTabType", type);
        bundle.putInt("gridType", editMode);
        fragment.setArguments(bundle);
        fragment.photo = photos.get(0);
        fragment.editorHost = new EditPanelController(this);
        fragment.cursorView = new EditVideoProgressListener(this);
        fragments.add(fragment);
        pageTitles.add(title);
        return fragment;
    }

    public class EditPagerAdapter extends FragmentPagerAdapter {
        public EditPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    /** The current page's fragment takes the tab callbacks; outside the cut pages the type follows the page. */
    public void onPageChanged(int position) {
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        editTabFragment = fragments.get(position);
        panelItem = editTabFragment;
        if (editMode != 110) {
            EditTabFragment fragment = editTabFragment;
            Bundle args = fragment.getArguments();
            pageType = args != null ? args.getInt("editTabType") : pageType;
            syncEditState(this);
        }
        if (editMode == 110 && panelState == 1) {
            // The cover pages work on the cover in the crop frame, not on the playing video.
            videoPlayback.showCover();
            refreshPreview();
        }
    }

    /** 同步模式属性：面板类型跟随页面，标尺和横竖屏按钮只在有预览框时可用。 */
    public static void syncEditState(EditActivity activity) {
        activity.panelType = activity.pageType;
        boolean framed = activity.cropView.getVisibility() == View.VISIBLE;
        if (!framed && activity.rulerView.getVisibility() == View.VISIBLE) {
            activity.rulerView.setVisibility(View.INVISIBLE);
            activity.rulerToggleText.setText("标尺");
            activity.rulerToggleText.setTextColor(0xFFFFFFFF);
        }
        activity.rulerToggleText.setEnabled(framed || activity.editMode == 110);
    }

    /** 竖屏(1, 9:16)/横屏(2, 16:9)：合成画面的比例，预览框按它排在预览区中间。 */
    public static void updateSwitchMode(EditActivity activity) {
        View parent = (View) activity.videoCanvas.getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = activity.videoCanvas.getLayoutParams();
        int[] size = activity.canvasSize();
        // The largest frame of the canvas ratio that fits into the preview area.
        if (width * size[1] > height * size[0]) {
            lp.height = height;
            lp.width = height * size[0] / size[1];
        } else {
            lp.width = width;
            lp.height = width * size[1] / size[0];
        }
        activity.switchText.setText(activity.switchMode == 2 ? "横屏" : "竖屏");
        activity.videoCanvas.setLayoutParams(lp);
    }

    /** Pixel size of the composed video. */
    public final int[] canvasSize() {
        return switchMode == 2 ? new int[]{1280, 720} : new int[]{720, 1280};
    }

    // ===== 图片宫格 =====

    /** 把比例、裁剪模式和宫格行列交给裁剪框。 */
    public void applyEditSettings() {
        columns = aspectX;
        rows = aspectY;
        ratioType = cropMode;
        cropView.setGridAspectType(cropMode);
        cropView.setCropGridColumnCount(columns);
        cropView.setCropGridRowCount(rows);
        if (cropRatioX == 0 && cropRatioY == 0) {
            cropView.setAspectRatio(0, 0);
        } else {
            // Cells keep cropRatioX:cropRatioY, so the frame is aspectScale cells wide per cell high.
            cropView.setAspectRatio(aspectScale * cropRatioX, cropRatioY);
        }
        cropView.invalidate();
    }

    /** 预览被点：取消贴纸选中，关闭文字编辑。 */
    public static void onPreviewTouch(EditActivity activity) {
        prepareEdit(activity);
    }

    public static void prepareEdit(EditActivity activity) {
        if (activity.stickerManager != null) {
            activity.stickerManager.clearUsing();
        }
        if (activity.textEditPopup != null && activity.textEditPopup.isShowing()) {
            activity.textEditPopup.dismiss();
        }
    }

    public static boolean canCrop(EditActivity activity) {
        if (activity.cropView.imageView.getImageBitmap() == null) {
            ToastUtils.showShortToast(activity, "图片还没有加载完成");
            return false;
        }
        return true;
    }

    /** Moves a piece left until it ends inside the bitmap. */
    public int fitX(int x, int pieceWidth, int width) {
        return Math.max(0, Math.min(x, width - pieceWidth));
    }

    public int fitY(int y, int pieceHeight, int height) {
        return Math.max(0, Math.min(y, height - pieceHeight));
    }

    /** Shrinks a piece until it fits into the bitmap from the offset on. */
    public int fitWidth(int x, int pieceWidth, int width) {
        return Math.min(pieceWidth, width - x);
    }

    public int fitHeight(int y, int pieceHeight, int height) {
        return Math.min(pieceHeight, height - y);
    }

    /** 切好的图交给保存页。 */
    public void showSplitResult(int columns, int rows) {
        App.bitmapCache.clear();
        App.bitmapCache.addAll(splitBitmaps);
        Intent intent = new Intent(this, SaveImageActivity.class);
        intent.putExtra("imageX", columns);
        intent.putExtra("imageY", rows);
        intent.putExtra("gridAspectPosition", tabIndex);
        startActivity(intent);
    }

    // ===== 视频 =====

    public static void setupPlayer(EditActivity activity) {
        activity.videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        startPlayback(activity);
    }

    public static void startPlayback(EditActivity activity) {
        activity.videoView.start();
        if (activity.playbackViews != null) {
            activity.playbackViews.setPlayIcon(false);
        }
    }

    public static void startVideo(EditActivity activity) {
        startPlayback(activity);
    }

    /** Starts the video again with its own sound. */
    public static void restartVideo(EditActivity activity) {
        if (activity.videoView.mediaPlayer != null) {
            activity.videoView.mediaPlayer.setVolume(1.0f, 1.0f);
        }
        if (activity.musicPlayer != null && activity.musicPlayer.mediaPlayer != null
                && activity.musicPlayer.mediaPlayer.isPlaying()) {
            activity.musicPlayer.mediaPlayer.pause();
        }
        startPlayback(activity);
    }

    public void pauseVideo() {
        videoView.pause();
        if (playbackViews != null) {
            playbackViews.setPlayIcon(true);
        }
    }

    /** 均分段数：提示里写出段数。 */
    public static void applyStrokeWidth(EditActivity activity) {
        activity.hintText.setText("(均分裁剪为" + activity.strokeWidth + "段)");
    }

    /** 封面页：视频的首帧进入裁剪框（每段视频一次，贴纸随封面加上）。 */
    public void refreshPreview() {
        String path = currentVideoPath();
        if (path.equals(coverPath)) {
            return;
        }
        coverPath = path;
        ThreadPools.getIoPool().execute(new CoverImageTask(
                new ActivityCallbackHolder(this, new EditActivityCallback(this)), path));
    }

    /** The video whose cover is in the crop view. */
    public String coverPath;

    public final String currentVideoPath() {
        if (pendingVideo != null && mergedVideoPath != null && !mergedVideoPath.isEmpty()) {
            return mergedVideoPath;
        }
        return videoSource.path;
    }

    public final void onActionClicked() {
        if (FFmpeg.getInstance(this).isFFmpegCommandRunning() || isMerging || cutting) {
            ToastUtils.showShortToast(this, "正在处理中，请稍候");
            return;
        }
        prepareEdit(this);
        if (editMode == 111) {
            optimizeVideo();
        } else if (editMode == 101) {
            startCompose();
        } else if (pageType == 6) {
            splitVideo();
        } else if (pageType == 8) {
            extractClip();
        } else {
            cutCovers();
        }
    }

    /** 视频优化：去掉原有元数据并写入新的注释，文件 MD5 随之改变。 */
    public final void optimizeVideo() {
        String path = currentVideoPath();
        String out = outputPath("md5_" + System.currentTimeMillis() + ".mp4");
        long duration = AppUtils.getVideoDuration(path);
        showProgress("正在优化");
        run(new String[]{"-y", "-i", path, "-map_metadata", "-1", "-metadata", "comment=" + UUID.randomUUID(),
                "-c", "copy", out}, new EditVideoTaskCallback(this, out, duration));
    }

    /** 均分裁剪：一次运行写出全部片段，最后一段交给回调。 */
    public final void splitVideo() {
        String path = currentVideoPath();
        long duration = AppUtils.getVideoDuration(path);
        if (duration <= 0) {
            ToastUtils.showShortToast(this, "无法读取视频时长");
            return;
        }
        int parts = Math.max(2, strokeWidth);
        double part = duration / 1000.0 / parts;
        List<String> cmd = new ArrayList<>();
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(path);
        cutVideoPaths.clear();
        videoProcessor = new ProgressParser();
        String last = null;
        long now = System.currentTimeMillis();
        for (int i = 0; i < parts; i++) {
            last = outputPath("cut_" + new DecimalFormat("00").format(i + 1) + "_" + now + ".mp4");
            cmd.add("-ss");
            cmd.add(String.valueOf(part * i));
            cmd.add("-t");
            cmd.add(String.valueOf(part));
            cmd.add(last);
            if (i < parts - 1) {
                cutVideoPaths.add(last);
            }
        }
        showProgress("正在裁剪");
        run(cmd.toArray(new String[0]), new VideoCutCallback(this, last) {
            @Override
            public void onSuccess(String command) {
                for (String p : cutVideoPaths) {
                    AppUtils.scanFiles(EditActivity.this, new File(p));
                }
                super.onSuccess(command);
            }
        });
    }

    /** 精彩片段：截取片段编辑器选中的时间段。 */
    public final void extractClip() {
        if (tabFragment == null || tabFragment.clipController == null) {
            ToastUtils.showShortToast(this, "请先选择片段");
            return;
        }
        float start = tabFragment.clipController.startTime;
        float end = tabFragment.clipController.endTime;
        if (end <= start) {
            end = start + 3;
        }
        String out = outputPath("clip_" + System.currentTimeMillis() + ".mp4");
        cutVideoPaths.clear();
        videoProcessor = new ProgressParser();
        showProgress("正在提取");
        run(new String[]{"-y", "-ss", String.valueOf(start), "-i", currentVideoPath(), "-t", String.valueOf(end - start),
                out}, new VideoCutCallback(this, out));
    }

    /** 动态封面：按宫格把视频切成每格一段，一格接一格。 */
    public final void cutCovers() {
        RectF image = cropView.getImageRect();
        RectF frame = cropView.cropRect;
        if (image == null || image.width() <= 0) {
            ToastUtils.showShortToast(this, "封面还没有加载完成");
            return;
        }
        Bitmap frameBitmap = AppUtils.getVideoFrame(currentVideoPath());
        if (frameBitmap == null) {
            ToastUtils.showShortToast(this, "获取视频封面失败");
            return;
        }
        float scale = frameBitmap.getWidth() / image.width();
        int cols = columns + 1;
        int rowCount = rows + 1;
        float cellW = frame.width() / cols * scale;
        float cellH = frame.height() / rowCount * scale;
        List<Rect> cells = new ArrayList<>();
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < cols; c++) {
                // Kept inside the video, with even sizes for the encoder.
                int x = Math.max(0, Math.round((frame.left - image.left) * scale + c * cellW));
                int y = Math.max(0, Math.round((frame.top - image.top) * scale + r * cellH));
                int w = Math.min(Math.round(cellW), frameBitmap.getWidth() - x) & ~1;
                int h = Math.min(Math.round(cellH), frameBitmap.getHeight() - y) & ~1;
                cells.add(new Rect(x, y, x + w, y + h));
            }
        }
        // Text and numbers on the frame are drawn into a picture laid over every cell.
        coverOverlay = null;
        ViewGroup cropFrame = cropView.getCropFrame();
        if (cropFrame.getChildCount() > 0 && cropFrame.getWidth() > 0 && cropFrame.getHeight() > 0) {
            coverOverlay = drawToCache(cropFrame, "cover_overlay_temp.png");
        }
        coverFrame = new Rect(Math.round((frame.left - image.left) * scale), Math.round((frame.top - image.top) * scale),
                Math.round((frame.right - image.left) * scale), Math.round((frame.bottom - image.top) * scale));
        cutting = true;
        coverDone = 0;
        coverTotal = cells.size();
        cutVideoList.clear();
        statusHelper.showProgress("正在裁剪动态封面");
        cutNextVideo(this, cells, currentVideoPath());
    }

    /** Cuts grid cell number coverDone of the video at title into its own file. */
    public static void cutNextVideo(EditActivity activity, List videoList, String title) {
        Rect cell = (Rect) videoList.get(activity.coverDone);
        activity.coverDone++;
        String out = activity.outputPath("cut_" + new DecimalFormat("00").format(activity.coverDone) + "_"
                + System.currentTimeMillis() + ".mp4");
        activity.coverCutter = new ProgressParser();
        String crop = "crop=" + cell.width() + ":" + cell.height() + ":" + cell.left + ":" + cell.top;
        String[] cmd;
        if (activity.coverOverlay != null) {
            // The overlay spans the whole frame, so its part over this cell is cut the same way.
            Rect frame = activity.coverFrame;
            String part = "scale=" + frame.width() + ":" + frame.height() + ",crop=" + cell.width() + ":"
                    + cell.height() + ":" + Math.max(0, cell.left - frame.left) + ":" + Math.max(0, cell.top - frame.top);
            cmd = new String[]{"-y", "-i", title, "-i", activity.coverOverlay, "-filter_complex",
                    "[0:v]" + crop + "[c];[1:v]" + part + "[o];[c][o]overlay=0:0", "-c:a", "copy", out};
        } else {
            cmd = new String[]{"-y", "-i", title, "-vf", crop, "-c:a", "copy", out};
        }
        activity.run(cmd, new CoverCutCallback(activity, out, videoList, title));
    }

    /** The view as drawn now, on a transparent picture of its size, saved in the cache folder; its path, or null. */
    public final String drawToCache(View view, String name) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        File file = AppUtils.saveBitmapToFile(picture, AppUtils.getCacheDirPath() + "/" + name);
        return file != null ? file.getPath() : null;
    }

    /** 片头合并：片头和当前视频接成一段，画面按工程的画布大小（canvasSize）、同一帧率，带着两段的声音；没有声音的一段配上等长的静音。 */
    public final void mergeIntro(Photo intro) {
        pendingVideo = intro;
        String out = outputPath("intro_" + System.currentTimeMillis() + ".mp4");
        String[] parts = {intro.path, videoSource.path};
        long[] lengths = {AppUtils.getVideoDuration(parts[0]), AppUtils.getVideoDuration(parts[1])};
        long duration = lengths[0] + lengths[1];
        isMerging = true;
        videoProcessor = new ProgressParser();
        statusHelper.showProgress("正在合并片头");
        List<String> cmd = new ArrayList<>(Arrays.asList("-y", "-i", parts[0], "-i", parts[1]));
        String[] sounds = {"[0:a]", "[1:a]"};
        int next = parts.length;
        for (int i = 0; i < parts.length; i++) {
            if (!AppUtils.hasAudio(parts[i])) {
                cmd.addAll(Arrays.asList("-f", "lavfi", "-t", String.valueOf(lengths[i] / 1000.0), "-i", "anullsrc"));
                sounds[i] = "[" + next++ + ":a]";
            }
        }
        int[] size = canvasSize();
        String fit = "scale=" + size[0] + ":" + size[1] + ":force_original_aspect_ratio=decrease,pad="
                + size[0] + ":" + size[1] + ":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30";
        cmd.addAll(Arrays.asList("-filter_complex",
                "[0:v]" + fit + "[a];"
                        + "[1:v]" + fit + "[b];"
                        + "[a]" + sounds[0] + "[b]" + sounds[1] + "concat=n=2:v=1:a=1[v][s]", "-map", "[v]", "-map", "[s]", out));
        run(cmd.toArray(new String[0]), new MergeIntroCallback(this, out, duration));
    }

    /**
     * 视频合成：先把背景图片备好（网络图片先下载），再逐段合成。
     * A background that is shown comes from the background view's picture (a local file, or the
     * blurred one); a server picture is downloaded first and comes back through setBlurBackground.
     */
    public final void startCompose() {
        composeBackground = null;
        stickerOverlay = null;
        if (!stickerManager.textStickers.isEmpty() && stickerContainer.getWidth() > 0) {
            // The text stickers as drawn now, on a transparent picture the size of the frame.
            stickerOverlay = drawToCache(stickerContainer, "compose_text_overlay.png");
        }
        boolean shown = !backgroundHidden && backgroundView.getVisibility() == View.VISIBLE;
        String path = videoBackgroundPath;
        if (!shown) {
            composeVideo(0);
        } else if (cachedBitmap != null) {
            File file = AppUtils.saveBitmapToFile(cachedBitmap, AppUtils.getCacheDirPath() + "/blur_background_temp.png");
            composeBackground = file != null ? file.getPath() : null;
            composeVideo(0);
        } else if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            showProgress("正在下载背景图片");
            new com.lzy.okgo.request.GetRequest<Bitmap>(path).tag(this)
                    .execute(new app.ui.listener.CoverBackgroundCallback(this));
        } else {
            composeBackground = path;
            composeVideo(0);
        }
    }

    /** Text stickers drawn into a picture for the composed video, or null. */
    public String stickerOverlay;

    /** 视频合成：每段视频（第一段可带片头）放进画面、铺上背景和文字、配上所选音乐写出，记入作品组后打开作品页。 */
    public final void composeVideo(final int index) {
        if (index >= photos.size()) {
            dismissLoading();
            postEvent(101);
            Intent intent = new Intent(this, SaveVideoActivity.class);
            intent.putExtra("projectGroupId", projectGroupId);
            startActivity(intent);
            finish();
            return;
        }
        final String source = index == 0 ? currentVideoPath() : photos.get(index).path;
        final String out = outputPath("video_" + System.currentTimeMillis() + ".mp4");
        if (index == 0) {
            showProgress("正在合成");
        }
        final long duration = (long) (AppUtils.getVideoDuration(source)
                / SPEEDS[Math.max(0, Math.min(SPEEDS.length - 1, parametersAdjuster.target.getRate()))]);
        videoProcessor = new ProgressParser();
        run(composeCommand(source, out), new ExecuteBinaryResponseHandler() {
            @Override
            public void onProgress(String message) {
                int progress = videoProcessor.parseProgressWithLength(message, duration);
                if (progress >= 0) {
                    int total = (index * 100 + Math.min(progress, 100)) / photos.size();
                    progressBar.setProgress(total);
                    progressText.setText(String.format(getResources().getString(R.string.progress_text), total));
                    statusHelper.setMessage(progressText.getText().toString());
                }
            }

            @Override
            public void onSuccess(String message) {
                AppUtils.scanFiles(EditActivity.this, new File(out));
                saveVideoInfo(out);
                composeVideo(index + 1);
            }

            @Override
            public void onFailure(String message) {
                LogUtil2.log("合成失败：" + message);
                ToastUtils.showLongToast(EditActivity.this, "合成失败！");
                dismissLoading();
            }
        });
    }

    /**
     * The FFmpeg arguments of one composed video: the video fitted into the frame over its
     * background (the picture, the video itself scaled to fill or split three times, blurred when
     * asked, or black), the text picture on top, and the music in place of the video's sound.
     * The adjustments of the settings dialog (saturation, contrast, brightness, sharpen, zoom,
     * speed) apply to the video.
     */
    public final String[] composeCommand(String source, String out) {
        int[] size = canvasSize();
        String w = String.valueOf(size[0]);
        String h = String.valueOf(size[1]);
        String fill = "scale=" + w + ":" + h + ":force_original_aspect_ratio=increase,crop=" + w + ":" + h;
        List<String> cmd = new ArrayList<>();
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(source);
        int next = 1;
        int pictureInput = -1;
        if (composeBackground != null) {
            cmd.add("-loop");
            cmd.add("1");
            cmd.add("-i");
            cmd.add(composeBackground);
            pictureInput = next++;
        }
        int overlayInput = -1;
        if (stickerOverlay != null) {
            cmd.add("-loop");
            cmd.add("1");
            cmd.add("-i");
            cmd.add(stickerOverlay);
            overlayInput = next++;
        }
        int musicInput = -1;
        String music = musicPlayer.sourcePath;
        if (music != null && !music.isEmpty()) {
            // The song repeats for as long as the video runs; -shortest ends the output with the video.
            cmd.add("-stream_loop");
            cmd.add("-1");
            cmd.add("-i");
            cmd.add(music);
            musicInput = next;
        }
        boolean blur = videoBackground != null && videoBackground.isBlurVideoBackground();
        ParametersInfo p = parametersAdjuster.target;
        float speed = SPEEDS[Math.max(0, Math.min(SPEEDS.length - 1, p.getRate()))];
        float zoom = Math.max(1f, p.getScaleSize());
        StringBuilder filter = new StringBuilder("[0:v]setpts=PTS/").append(speed).append(",split=2[src][fgsrc];");
        if (pictureInput >= 0) {
            filter.append("[").append(pictureInput).append(":v]").append(fill).append("[bg0];[src]nullsink;");
        } else if (videoBackground != null && videoBackground.isSplitVideoBackground()) {
            filter.append("[src]scale=").append(w).append(":-2,split=3[s0][s1][s2];[s0][s1][s2]vstack=3,")
                    .append(fill).append("[bg0];");
        } else if (videoBackground != null && videoBackground.isScaleVideoBackground()) {
            filter.append("[src]").append(fill).append("[bg0];");
        } else {
            filter.append("[src]").append(fill).append(",drawbox=c=black:t=fill[bg0];");
        }
        filter.append("[bg0]").append(blur ? "boxblur=20:2," : "").append("setsar=1[bg];");
        filter.append("[fgsrc]eq=saturation=").append(p.getSaturation()).append(":contrast=").append(p.getContrast())
                .append(":brightness=").append(p.getBrightness()).append(",unsharp=5:5:").append(p.getSharpen())
                .append(",scale=iw*").append(zoom).append(":ih*").append(zoom).append(",crop=iw/").append(zoom)
                .append(":ih/").append(zoom).append(",scale=").append(w).append(":").append(h)
                .append(":force_original_aspect_ratio=decrease,setsar=1[fg];");
        filter.append("[bg][fg]overlay=(W-w)/2:(H-h)/2:shortest=1");
        if (overlayInput >= 0) {
            filter.append("[base];[").append(overlayInput).append(":v]scale=").append(w).append(":").append(h)
                    .append("[text];[base][text]overlay=0:0:shortest=1");
        }
        filter.append(",format=yuv420p[v]");
        cmd.add("-filter_complex");
        cmd.add(filter.toString());
        cmd.add("-map");
        cmd.add("[v]");
        cmd.add("-map");
        cmd.add(musicInput >= 0 ? musicInput + ":a" : "0:a?");
        if (musicInput >= 0) {
            cmd.add("-shortest");
        } else if (speed != 1f) {
            cmd.add("-af");
            cmd.add(atempo(speed));
        }
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-preset");
        cmd.add("veryfast");
        cmd.add("-c:a");
        cmd.add("aac");
        cmd.add(out);
        return cmd.toArray(new String[0]);
    }

    /** Playback speeds of the rate steps of the settings dialog (4x down to 0.25x). */
    public static final float[] SPEEDS = {4f, 3f, 2f, 1f, 0.75f, 0.5f, 0.25f};

    /** An audio tempo chain for the speed; one atempo step takes 0.5 to 2. */
    public static String atempo(float speed) {
        StringBuilder chain = new StringBuilder();
        float left = speed;
        while (left > 2f) {
            chain.append("atempo=2.0,");
            left /= 2f;
        }
        while (left < 0.5f) {
            chain.append("atempo=0.5,");
            left /= 0.5f;
        }
        return chain.append("atempo=").append(left).toString();
    }

    /** A VIDEO_INFO row of the project group, with the first frame as its cover. */
    public final void saveVideoInfo(String path) {
        if (projectGroupId == null || App.daoSession == null) {
            return;
        }
        File file = new File(path);
        long now = System.currentTimeMillis();
        File cover = AppUtils.saveBitmapToFile(AppUtils.getVideoFrame(path),
                AppUtils.getDirPath("cover") + File.separator + "video_cover_disk_cache_" + now + ".png");
        VideoInfo info = new VideoInfo();
        info.setPid(projectGroupId);
        info.setVideoPath(path);
        info.setImagePath(cover != null ? cover.getPath() : null);
        info.setSize(AppUtils.formatFileSize(file.length()));
        info.setDuration(MiscUtils.formatDuration((int) AppUtils.getVideoDuration(path)));
        info.setCreateTime(now);
        info.setUpdateTime(now);
        org.greenrobot.greendao.async.AsyncSession session = App.daoSession.startAsyncSession();
        session.setListenerMainThread(new EditActivityCallback2(this));
        session.insert(info);
    }

    public final String outputPath(String name) {
        File dir = new File(StorageConfig.outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator + name;
    }

    public final void showProgress(String message) {
        clipPanel.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressText.setText(message);
        statusHelper.showLoadingWithMessage(message);
    }

    public final void run(String[] cmd, ExecuteBinaryResponseHandler handler) {
        try {
            FFmpeg.getInstance(this).execute(cmd, handler);
        } catch (Exception e) {
            LogUtil2.log("FFmpeg：" + e.getMessage());
            ToastUtils.showLongToast(this, "正在处理中，请稍候");
            cutting = false;
            isMerging = false;
            dismissLoading();
        }
    }

    public void dismissLoading() {
        statusHelper.dismiss();
        // On the split and clip pages the panel stays, with the last progress.
        if (editMode != 110 || (pageType != 6 && pageType != 8)) {
            clipPanel.setVisibility(View.GONE);
        }
    }

    // ===== 背景 =====

    /** The downloaded background picture was saved at path: the compose goes on with it. */
    public void setBlurBackground(String path) {
        composeBackground = path;
        composeVideo(0);
    }

    /** The background picture could not be had: the compose goes on without it. */
    public void useDefaultBackground() {
        composeBackground = null;
        composeVideo(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Photo> picked = data.getParcelableArrayListExtra(AlbumSelectorActivity.KEY_RESULT);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_INTRO) {
            mergeIntro(picked.get(0));
        } else if (requestCode == REQUEST_BACKGROUND) {
            // A picture from the album becomes the background, in place of any other.
            videoBackgroundPath = picked.get(0).path;
            backgroundHidden = false;
            cachedBitmap = null;
            videoBackground = null;
            AppDataHelper.loadUrlImage(this, videoBackgroundPath, backgroundView);
            backgroundView.setVisibility(View.VISIBLE);
            if (editTabFragment != null) {
                editTabFragment.updateFirstBackgroundUrl(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            pauseVideo();
        }
        if (musicPlayer != null && musicPlayer.mediaPlayer != null && musicPlayer.mediaPlayer.isPlaying()) {
            musicPlayer.mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null && musicPlayer.mediaPlayer != null) {
            musicPlayer.mediaPlayer.release();
            musicPlayer.mediaPlayer = null;
        }
        if (textEditPopup != null && textEditPopup.isShowing()) {
            textEditPopup.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }

    // ===== 嵌套类型 =====

    /** 视频预览的状态：均分页播放整段视频，封面页停在帧上由裁剪框显示。 */
    public class VideoPlayback {
        public boolean cropMode;

        public void setCropMode(boolean cropMode) {
            this.cropMode = cropMode;
            videoContainer.setVisibility(View.VISIBLE);
            if (cropMode) {
                videoView.seekTo(0);
                startPlayback(EditActivity.this);
            }
        }

        public void showCover() {
            pauseVideo();
            videoContainer.setVisibility(View.GONE);
        }
    }

    /** 字体列表：文字编辑弹窗里的横向列表，点选后下载字体并用到选中的文字。 */
    public class FontPanel {
        public List<FontInfo> fontList = new ArrayList<>();
        public RecyclerView.Adapter fontAdapter;
        public RecyclerView recyclerView;

        public FontPanel() {
            recyclerView = new RecyclerView(EditActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(EditActivity.this, RecyclerView.HORIZONTAL, false));
            fontAdapter = new FontAdapter(EditActivity.this, fontList, new ItemClickListener<FontInfo>() {
                @Override
                public void onItemClick(View view, FontInfo font, int position) {
                    for (FontInfo info : fontList) {
                        info.setCheck(false);
                    }
                    font.setCheck(true);
                    fontAdapter.notifyDataSetChanged();
                    String url = font.getUrl();
                    if (url == null || url.isEmpty()) {
                        return;
                    }
                    String dir = AppUtils.getDirPath("fonts");
                    String name = AppUtils.getFileNameFromPath(url);
                    File local = new File(dir, name);
                    if (local.exists()) {
                        TextSticker sticker = stickerManager.selectedText;
                        if (sticker != null && sticker.using) {
                            sticker.setTextTypeface(local.getPath());
                        }
                        return;
                    }
                    statusHelper.showProgress("正在下载字体");
                    new com.lzy.okgo.request.GetRequest<java.io.File>(app.promo.AppUtils.resolveUrl(url)).tag(EditActivity.this)
                            .execute(new FontDownloadCallback(EditActivity.this, dir, name));
                }
            });
            recyclerView.setAdapter(fontAdapter);
        }
    }

    /** 文字编辑弹窗：输入框（panelMode 0）或字体面板（panelMode 1），改动直接写进正在编辑的文字贴纸。 */
    public class TextEditPopup extends Dialog {
        public TextSticker editingSticker;
        public int panelMode;
        public EditText inputText;
        public TextView toggleText;
        public View fontView;

        public TextEditPopup() {
            super(EditActivity.this);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(EditActivity.this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFF1C1C1C);
            LinearLayout row = new LinearLayout(EditActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            inputText = new EditText(EditActivity.this);
            inputText.setTextColor(0xFFFFFFFF);
            row.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            toggleText = new TextView(EditActivity.this);
            toggleText.setTextColor(0xFFFFFFFF);
            toggleText.setPadding(24, 0, 24, 0);
            toggleText.setText("字体");
            toggleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePanel();
                }
            });
            row.addView(toggleText);
            root.addView(row);
            fontPanel = new FontPanel();
            fontView = fontPanel.recyclerView;
            root.addView(fontView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setDimAmount(0f);
            }
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editingSticker != null && editingSticker.initialized && s.length() > 0
                            && !s.toString().equals(editingSticker.getText())) {
                        // Same refresh as the sticker's own typeface setter: new layout, new handles.
                        editingSticker.text = s.toString();
                        editingSticker.updateLayout();
                        editingSticker.updateHandles();
                        editingSticker.invalidate();
                    }
                }
            });
        }

        /** Back to the text input. */
        public void initPanel() {
            panelMode = 0;
            inputText.setVisibility(View.VISIBLE);
            fontView.setVisibility(View.GONE);
            toggleText.setText("字体");
        }

        public void togglePanel() {
            panelMode = panelMode == 0 ? 1 : 0;
            fontView.setVisibility(panelMode == 1 ? View.VISIBLE : View.GONE);
            toggleText.setText(panelMode == 1 ? "键盘" : "字体");
        }
    }

    /** 设置面板：四个标签（排列、调节……）切换六个面板，确认后关闭。 */
    public class PanelDialog extends Dialog {
        public int selectedTab;
        public TextView firstLabel;
        public TextView sortLabel;
        public TextView adjustLabel;
        public TextView thirdLabel;
        public LinearLayout sortPanel;
        public LinearLayout adjustPanel;
        public LinearLayout thirdPanel;
        public LinearLayout fourthPanel;
        public LinearLayout fifthPanel;
        public LinearLayout sixthPanel;
        public TextView confirmButton;

        public PanelDialog() {
            super(EditActivity.this);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(EditActivity.this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFF1C1C1C);
            LinearLayout labels = new LinearLayout(EditActivity.this);
            firstLabel = label(labels, 1);
            sortLabel = label(labels, 1);
            adjustLabel = label(labels, 2);
            thirdLabel = label(labels, 3);
            confirmButton = label(labels, 0);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(labels);
            sortPanel = panel(root);
            adjustPanel = panel(root);
            thirdPanel = panel(root);
            fourthPanel = panel(root);
            fifthPanel = panel(root);
            sixthPanel = panel(root);
            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        public final TextView label(LinearLayout parent, final int tab) {
            TextView label = new TextView(EditActivity.this);
            label.setPadding(24, 24, 24, 24);
            label.setTextColor(0xFFFFFFFF);
            if (tab > 0) {
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(tab);
                    }
                });
            }
            parent.addView(label);
            return label;
        }

        public final LinearLayout panel(LinearLayout root) {
            LinearLayout panel = new LinearLayout(EditActivity.this);
            panel.setVisibility(View.GONE);
            root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return panel;
        }

        public void selectTab(int tab) {
            selectedTab = tab;
            sortPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
            adjustPanel.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
            thirdPanel.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
            confirmButton.setEnabled(true);
        }
    }
}
