/*
 * Builds the bottom editing panel for one kind of edit, chosen by the editTabType argument read in
 * onCreate, and keeps its view tree for the fragment's lifetime. onCreateView inflates the layout
 * once and then branches. The music, background and serial-number panels seed a local first item
 * and request a list from the server. The clip panel wires a ClipEditor to the thumbnail strip and
 * reads the video length, and the MD5 panel hashes the photo's file on the IO pool. Any other type
 * builds an EditTabAdapter from built-in entries or asset names. onMessage applies MD5 texts and
 * clip-row refreshes delivered as messages, and onDestroy tears down the clip editor if one was
 * made.
 */
package app.ui.home;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.BackgroundAdapter;
import app.adapter.EditTabAdapter;
import app.adapter.MusicAdapter;
import app.adapter.NumberAdapter;
import app.adapter.VideoClipAdapter;
import app.base.ThreadPools;
import app.config.ApiUrls;
import app.decor.spacing.EndSpacingDecoration;
import app.decor.spacing.UniformSpacingDecoration;
import h.a.a.download.frames.ClipEditor;
import h.a.a.download.frames.FrameExtractor;
import h.a.a.download.frames.VideoProbe;
import app.start.BaseFragment;
import h.a.a.touch.Marker;
import h.a.a.touch.VideoStateListener;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.MiscUtils;
import app.util2.ToastUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.BackgroundInfo;
import net.garrinix.cuthome.bean.EditTabInfo;
import net.garrinix.cuthome.bean.MusicInfo;
import net.garrinix.cuthome.bean.NumberInfo;
import net.garrinix.cuthome.bean.VideoClipInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.clipseekbar.ThumbnailView;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.widget.MyRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers must set photo before the view is created when editTabType is 8, because that branch
 * reads photo.path directly; type 10 checks for null and shows the not-obtained text instead.
 */
public class EditTabFragment extends BaseFragment {
    /**
     * Kept after the first inflate so that later onCreateView calls hand back the same tree, with
     * its adapters and lists intact, instead of building a new one.
     */
    public View rootView;
    /**
     * Source media for the clip and MD5 panels; its path is the video opened by ClipEditor or the
     * file whose hash is computed.
     */
    public Photo photo;

    public RecyclerView tabRecyclerView;
    public RecyclerView clipRecyclerView;
    public LinearLayout backgroundPanel;
    public LinearLayout settingsLayout;
    public MyRelativeLayout slideLayout;
    public RelativeLayout videoClipLayout;
    public LinearLayout controlPanel;
    public EditTabAdapter editTabAdapter;
    public VideoClipAdapter clipAdapter;
    public BackgroundAdapter backgroundAdapter;
    public MusicAdapter musicAdapter;
    public NumberAdapter numberAdapter;
    /**
     * Backing lists handed to the adapters; each one is only created in its own panel branch, so
     * for any given editTabType the others stay null.
     */
    public List<EditTabInfo> editTabs;
    public List<BackgroundInfo> backgroundList;
    public List<MusicInfo> musicList;
    public List<NumberInfo> numberList;
    public List<VideoClipInfo> clipList;

    /**
     * Panel selector from the arguments: 5 music, 7 background, 8 clip, 10 MD5, 12 serial number;
     * any other value goes to the tab-list switch, where unknown values give an empty list.
     */
    public int editTabType;
    /**
     * Decides which tab starts checked for tab types 1 and 2; type 11 ignores it and always
     * behaves as 105.
     */
    public int gridType;

    public View previewView;
    public SeekBar progressBar;
    public TextView progressText;
    public VideoStateListener cursorView;
    public Marker editorHost;
    public ImageView secondIconImage;
    public ImageView iconImage;

    public LinearLayout md5Layout;
    public TextView oldMd5Text;
    public TextView newMd5Text;

    public TextView rangeText;
    public TextView durationText;
    public ThumbnailView thumbnailView;
    /**
     * Only created in the type 8 branch, so onDestroy can use null here to skip the clip teardown
     * for every other panel.
     */
    public ClipEditor clipController;
    public int sectionIndex;

    public EditTabFragment() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMessage(Message msg) {
        // Messages with any other what code are ignored.
        switch (msg.what) {
            // MD5 result
            case 100:
                // arg1 picks the target: 0 writes the original-file text, 1 the new-file text, and
                // any other value changes nothing; a null obj shows the not-obtained label in
                // place of a hash.
                int type = msg.arg1;
                if (type == 0) {
                    if (msg.obj != null) {
                        String md5 = (String) msg.obj;
                        String oldText = "MD5值：" + md5;
                        oldMd5Text.setText(oldText);
                    } else {
                        String oldText = "MD5值：" + "未获取到";
                        oldMd5Text.setText(oldText);
                    }
                } else if (type == 1) {
                    if (msg.obj != null) {
                        String md5 = (String) msg.obj;
                        String newText = "新MD5值：" + md5;
                        newMd5Text.setText(newText);
                    } else {
                        String newText = "新MD5值：" + "未获取到";
                        newMd5Text.setText(newText);
                    }
                }
                break;
            // refresh one clip item
            case 1: {
                // arg1 carries the adapter position; the guard makes this a no-op for panels other
                // than type 8, where clipAdapter is never built.
                int pos = msg.arg1;
                if (clipAdapter != null) {
                    clipAdapter.notifyItemChanged(pos);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay 0, which reaches the default branch of the tab switch
        // and shows an empty tab list.
        if (getArguments() != null) {
            getArguments().getInt("section_number");
            editTabType = getArguments().getInt("editTabType");
            gridType = getArguments().getInt("gridType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A repeat call reuses rootView: it is first detached from its previous parent, since a
        // view may have only one parent, and none of the setup below runs again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_progress, container, false);
            tabRecyclerView = rootView.findViewById(R.id.rv_video_progress);
            tabRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            slideLayout = rootView.findViewById(R.id.slide_layout);

            backgroundPanel = rootView.findViewById(R.id.background_panel);
            settingsLayout = rootView.findViewById(R.id.settings_panel);
            iconImage = rootView.findViewById(R.id.current_image);
            LinearLayout backBottomLayout = rootView.findViewById(R.id.layout_back_bottom);
            LinearLayout playBottomLayout = rootView.findViewById(R.id.layout_play_bottom);
            TextView progressBottomTv = rootView.findViewById(R.id.tv_progress_bottom);
            TextView playBottomTv = rootView.findViewById(R.id.tv_play_bottom);
            secondIconImage = rootView.findViewById(R.id.iv_control);
            controlPanel = rootView.findViewById(R.id.cut_panel);
            progressText = rootView.findViewById(R.id.etProgress);
            progressBar = rootView.findViewById(R.id.sbSpeed);

            // 视频裁剪
            videoClipLayout = rootView.findViewById(R.id.rl_video_clip);
            rangeText = rootView.findViewById(R.id.range_text);
            durationText = rootView.findViewById(R.id.duration_text);
            clipRecyclerView = rootView.findViewById(R.id.rv_clip);
            previewView = rootView.findViewById(R.id.gallery);
            thumbnailView = rootView.findViewById(R.id.thumb_view);

            // MD5
            md5Layout = rootView.findViewById(R.id.layout_md5);
            oldMd5Text = rootView.findViewById(R.id.tv_old_md5);
            newMd5Text = rootView.findViewById(R.id.tv_new_md5);

            // Posted to the views' message queues, so these runnables run after this method has
            // returned rather than during inflation.
            backgroundPanel.post(new BottomOffsetRunnable(this));
            settingsLayout.post(new HeightAlignRunnable(this));
            slideLayout.setOnSlideListener(new LayoutCallback(this));
            if (editTabType == 5) {
                // music
                musicList = new ArrayList<>();
                // The music list gets its fixed entry before the adapter is built; the server
                // request for the rest is issued at the end of this method.
                addOriginalMusicItem();
                musicAdapter = new MusicAdapter(musicList);
                tabRecyclerView.setAdapter(musicAdapter);
                musicAdapter.setOnItemClickListener(new MusicItemClickListener(this));
            } else if (editTabType == 7) {
                // background
                backgroundPanel.setVisibility(View.VISIBLE);
                backgroundList = new ArrayList<>();
                addBackgroundItems();
                backgroundAdapter = new BackgroundAdapter(backgroundList);
                tabRecyclerView.setAdapter(backgroundAdapter);
                backgroundAdapter.setOnItemClickListener(new BackgroundItemClickListener(this));
                // The background panel's preview icon starts on the default picture, and the seek
                // bar listener is only attached in this branch.
                AppDataHelper.loadResourceImage(activity, R.drawable.default_pic, secondIconImage);
                progressBar.setOnSeekBarChangeListener(new EditSeekBarListener(this));
            } else if (editTabType == 8) {
                // video clip
                tabRecyclerView.setVisibility(View.GONE);
                videoClipLayout.setVisibility(View.VISIBLE);
                clipList = new ArrayList<>();
                clipRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                // Width of the first clip item plus its side spacing, in pixels. The end padding
                // centres it: if dpToPx(210) gives 630 on a 1080-pixel-wide screen, the padding is
                // (1080 - 630) / 2 = 225.
                int firstItem = AppUtils.dpToPx(35 + 140 + 35);
                int targetPadding = (int) ((AppUtils.getScreenWidth() - firstItem) / 2.0F);
                clipRecyclerView.addItemDecoration(new EndSpacingDecoration(targetPadding));
                clipAdapter = new VideoClipAdapter(clipList);
                clipRecyclerView.setAdapter(clipAdapter);

                // The editor shares the fragment's handler, the clip list and its adapter, so rows
                // it updates can be refreshed through onMessage case 1.
                clipController = new ClipEditor(activity, handler, photo.path, thumbnailView,
                        rangeText, durationText, previewView, clipRecyclerView, clipAdapter, clipList);
                // Video callbacks from the editor are forwarded back to this fragment.
                clipController.listener = new VideoCallbackForwarder(this);
                String videoPath = clipController.videoPath;
                // Scroll and border listeners are only attached for a non-empty path; otherwise
                // the strip stays unwired and a toast is shown.
                if (videoPath != null && !videoPath.isEmpty()) {
                    clipController.clipList.addOnScrollListener(clipController.scrollListener);
                    clipController.thumbView.setOnScrollBorderListener(clipController.thumbCallback);
                    clipController.probe = new VideoProbe(clipController.videoPath);
                    // The retriever reports duration as a millisecond string, so it is parsed and
                    // divided by 1000 to store seconds: "12500" gives totalDuration 12.5.
                    String durationMs = clipController.probe.retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A missing or empty duration leaves totalDuration and the right-hand label
                    // unchanged.
                    if (durationMs != null && !durationMs.isEmpty()) {
                        long duration = Long.parseLong(durationMs);
                        clipController.totalDuration = duration / 1000.0F;
                        String totalFormat = clipController.activity.getResources().getString(R.string.clip_total_duration);
                        clipController.rightLabel.setText(String.format(totalFormat, "00:00",
                                MiscUtils.formatDuration((int) duration)));
                    }
                    // endTime and baseTime start equal, and the left label shows baseTime through
                    // the selected-duration format string.
                    clipController.endTime = 3.0F;
                    clipController.baseTime = 3.0F;
                    String selectedFormat = clipController.activity.getResources().getString(R.string.clip_selected_duration);
                    clipController.leftLabel.setText(String.format(selectedFormat, clipController.baseTime));
                    // Aligns the frame container with the strip's start offset so the selection
                    // starts at the strip's left edge.
                    clipController.container.setX(clipController.thumbView.startOffset);
                    // Frames go into a video_clip folder under the app directory; onDestroy
                    // deletes this folder recursively.
                    clipController.cacheDir = AppUtils.getAppDir() + "/video_clip/";
                    clipController.rebuildClips();
                } else {
                    ToastUtils.showShortToast(clipController.activity, "视频地址为空");
                }
            } else if (editTabType == 10) {
                // MD5
                tabRecyclerView.setVisibility(View.GONE);
                md5Layout.setVisibility(View.VISIBLE);
                // Placeholder text stays until onMessage receives the hash result for type 0.
                String oldText = "MD5值：" + "正在获取中";
                oldMd5Text.setText(oldText);
                if (photo != null) {
                    String path = photo.path;
                    // Hashing runs on the IO pool; the 0 passed here is the same type value that
                    // onMessage routes to the original-file text.
                    ThreadPools.getIoPool().execute(new Md5Task(this, path, 0));
                } else {
                    String oldText2 = "MD5值：" + "未获取到";
                    oldMd5Text.setText(oldText2);
                }
            } else if (editTabType == 12) {
                // serial number
                numberList = new ArrayList<>();
                // Two-row horizontal grid, so items fill columns of two while scrolling sideways.
                tabRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false));
                tabRecyclerView.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(8), AppUtils.dpToPx(10), AppUtils.dpToPx(15));
                tabRecyclerView.addItemDecoration(new UniformSpacingDecoration(AppUtils.dpToPx(2), AppUtils.dpToPx(4), AppUtils.dpToPx(4)));

                AppDataHelper.loadResourceImage(activity, R.drawable.default_pic, iconImage);
                settingsLayout.setVisibility(View.VISIBLE);
                settingsLayout.setOnClickListener(new EditPlayClickListener(this));

                // The delete item sits at index 0 and starts checked, so it is the default choice
                // before server items are added.
                addDeleteNumberItem();
                numberAdapter = new NumberAdapter(numberList);
                tabRecyclerView.setAdapter(numberAdapter);
                numberAdapter.setOnItemClickListener(new NumberItemClickListener(this));
            } else {
                // tabs by editTabType; grid marks which grid tab starts checked
                List<EditTabInfo> list = new ArrayList<>();
                // Copied so that case 11 can force 105 without changing the gridType field.
                int grid = gridType;
                switch (editTabType) {
                    case 1:
                        for (int i = 0; i < 4; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(1);
                            if (i == 0) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.ratio_1_1));
                                info.setTitle("1:1");
                            } else if (i == 1) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.ratio_16_9));
                                info.setTitle("16:9");
                            } else if (i == 2) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.ratio_4_3));
                                info.setTitle("4:3");
                            } else if (i == 3) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.ratio_custom));
                                info.setTitle("自定义");
                            }
                            // Grid 103, 104 or 106 checks 1:1 (index 0); 101 checks nothing; any
                            // other value checks 16:9 (index 1). Example: gridType 105 leaves 1:1
                            // unchecked and checks 16:9.
                            if (grid != 103 && grid != 104 && grid != 106) {
                                if (grid != 101 && i == 1) {
                                    info.setCheck(true);
                                }
                            } else if (i == 0) {
                                info.setCheck(true);
                            }
                            list.add(info);
                        }
                        break;
                    case 11:
                        // Type 11 reuses the grid tabs below with grid forced to 105, so the
                        // three-image grid starts checked; the items still get edit type 2.
                        grid = 105;
                        // fall through
                    case 2:
                        // Six grid tabs; the checked one follows grid: 104 index 0, 102 or 105
                        // index 1, 106 index 2, 103 or 107 index 3, 108 index 4, 109 index 5.
                        // Other values leave all of them unchecked.
                        for (int i = 0; i < 6; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(2);
                            switch (i) {
                                case 0:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_2));
                                    info.setTitle("二图宫格");
                                    if (grid == 104) {
                                        info.setCheck(true);
                                    }
                                    break;
                                case 1:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_3));
                                    info.setTitle("三图宫格");
                                    if (grid == 105 || grid == 102) {
                                        info.setCheck(true);
                                    }
                                    break;
                                case 2:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_4));
                                    info.setTitle("四图宫格");
                                    if (grid == 106) {
                                        info.setCheck(true);
                                    }
                                    break;
                                case 3:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_6));
                                    info.setTitle("六图宫格");
                                    if (grid == 107 || grid == 103) {
                                        info.setCheck(true);
                                    }
                                    break;
                                case 4:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_9));
                                    info.setTitle("九图宫格");
                                    if (grid == 108) {
                                        info.setCheck(true);
                                    }
                                    break;
                                case 5:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.grid_12));
                                    info.setTitle("十二图宫格");
                                    if (grid == 109) {
                                        info.setCheck(true);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            list.add(info);
                        }
                        break;
                    // Each file name under the graphics assets folder becomes one tab whose picUrl
                    // is that bare name, with no title.
                    case 3: {
                        AssetManager assets = activity.getAssets();
                        String[] files;
                        try {
                            files = assets.list("graphics");
                        } catch (IOException e) {
                            e.printStackTrace();
                            files = null;
                        }
                        // The file names are logged in one pass before the tabs are built in a
                        // second pass.
                        for (int i = 0; i < files.length; i++) {
                            Log.i("Assets文件：", files[i]);
                        }
                        for (int i = 0; i < files.length; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(3);
                            info.setPicUrl(files[i]);
                            list.add(info);
                        }
                        break;
                    }
                    case 4:
                        for (int i = 0; i < 2; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(4);
                            if (i == 0) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.text_horizontal));
                                info.setTitle("横版文字");
                            } else if (i == 1) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.text_vertical));
                                info.setTitle("竖版文字");
                            }
                            list.add(info);
                        }
                        break;
                    case 6:
                        // Eleven split tabs, from two to twelve parts, with the two-part entry
                        // checked by default.
                        for (int i = 0; i < 11; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(6);
                            switch (i) {
                                case 0:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_2));
                                    info.setTitle("二等分");
                                    info.setCheck(true);
                                    break;
                                case 1:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_3));
                                    info.setTitle("三等分");
                                    break;
                                case 2:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_4));
                                    info.setTitle("四等分");
                                    break;
                                case 3:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_5));
                                    info.setTitle("五等分");
                                    break;
                                case 4:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_6));
                                    info.setTitle("六等分");
                                    break;
                                case 5:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_7));
                                    info.setTitle("七等分");
                                    break;
                                case 6:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_8));
                                    info.setTitle("八等分");
                                    break;
                                case 7:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_9));
                                    info.setTitle("九等分");
                                    break;
                                case 8:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_10));
                                    info.setTitle("十等分");
                                    break;
                                case 9:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_11));
                                    info.setTitle("十一等分");
                                    break;
                                case 10:
                                    info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.split_12));
                                    info.setTitle("十二等分");
                                    break;
                                default:
                                    break;
                            }
                            list.add(info);
                        }
                        break;
                    case 9:
                        for (int i = 0; i < 2; i++) {
                            EditTabInfo info = new EditTabInfo();
                            info.setEditTabType(9);
                            if (i == 0) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.intro_original));
                                info.setTitle("原片头");
                            } else if (i == 1) {
                                info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.intro_merge));
                                info.setTitle("片头合并");
                            }
                            list.add(info);
                        }
                        break;
                    case 12: {
                        EditTabInfo info = new EditTabInfo();
                        info.setEditTabType(12);
                        info.setPicUrl(MiscUtils.getResourceUri(activity, R.mipmap.intro_merge));
                        info.setTitle("序号");
                        list.add(info);
                        break;
                    }
                    default:
                        break;
                }
                // editTabs and the adapter hold the same list instance, so edits through either
                // one are seen by the other.
                editTabs = list;
                editTabAdapter = new EditTabAdapter(list);
                tabRecyclerView.setAdapter(editTabAdapter);
                editTabAdapter.setOnItemClickListener(new EditTabClickListener(this));
            }
            // Requests are made after the adapters exist and run asynchronously; the fixed first
            // items are already on screen before any reply arrives.
            if (editTabType == 5) {
                String url = ApiUrls.BASE_URL + "/v1/" + "getMusicList";
                new com.lzy.okgo.request.GetRequest<String>(url).execute(new MusicListCallback(this));
            } else if (editTabType == 7) {
                String url = ApiUrls.BASE_URL + "/v1/" + "getBackgroundList";
                new com.lzy.okgo.request.GetRequest<String>(url).execute(new BackgroundListCallback(this));
            } else if (editTabType == 12) {
                String url = ApiUrls.BASE_URL + "/v1/" + "getSerialNoRes";
                new com.lzy.okgo.request.GetRequest<String>(url).execute(new NumberCallback(this));
            }
        }
        return rootView;
    }

    /**
     * Inserted at index 0 and checked, so the original-audio entry is the default and stays first
     * in the list.
     */
    public final void addOriginalMusicItem() {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setImg("-90000");
        musicInfo.setTitle("原声");
        musicInfo.setCheck(true);
        musicList.add(0, musicInfo);
    }

    /**
     * Adds three fixed entries with types 1, 2 and 3, in that order; updateFirstBackgroundUrl
     * later finds the entry by type 1, not by position.
     */
    public final void addBackgroundItems() {
        BackgroundInfo one = new BackgroundInfo();
        one.setType(1);
        String noneRes = MiscUtils.getResourceUri(activity, R.mipmap.background_none);
        one.setUrl(noneRes);
        backgroundList.add(one);
        BackgroundInfo two = new BackgroundInfo();
        two.setType(2);
        String cameraRes = MiscUtils.getResourceUri(activity, R.mipmap.background_camera);
        two.setUrl(cameraRes);
        backgroundList.add(two);
        BackgroundInfo three = new BackgroundInfo();
        three.setType(3);
        String albumRes = MiscUtils.getResourceUri(activity, R.mipmap.background_album);
        three.setUrl(albumRes);
        backgroundList.add(three);

    }

    /**
     * Runs on an empty numberList, so this checked entry is the only item until server data is
     * added.
     */
    public final void addDeleteNumberItem() {
        NumberInfo numberInfo = new NumberInfo();
        numberInfo.setThumb("-90000");
        numberInfo.setTitle("删除序号");
        numberInfo.setCheck(true);
        numberList.add(0, numberInfo);
    }


    /**
     * Switches the type 1 entry's icon between the none picture (selected true) and the cancel
     * picture (false), then refreshes only that row. A null or empty list returns at once, a null
     * element stops the search, and the loop ends at the first type 1 match.
     */
    public void updateFirstBackgroundUrl(boolean selected) {
        if (backgroundList == null || backgroundList.isEmpty()) {
            return;
        }
        for (int i = 0; i < backgroundList.size(); i++) {
            BackgroundInfo info = backgroundList.get(i);
            if (info == null) {
                return;
            }
            if (info.getType() == 1) {
                if (selected) {
                    String first = MiscUtils.getResourceUri(activity, R.mipmap.background_none);
                    info.setUrl(first);
                } else {
                    String first = MiscUtils.getResourceUri(activity, R.mipmap.background_cancel);
                    info.setUrl(first);
                }
                if (backgroundAdapter != null) {
                    backgroundAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Teardown only applies to the clip panel. The animator is cancelled and the retriever
     * released first, then the scroll listener is removed and the frame extractor's cancelled flag
     * is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ClipEditor controller = clipController;
        if (controller != null) {
            ObjectAnimator animator = controller.animator;
            if (animator != null) {
                animator.cancel();
            }
            VideoProbe p = controller.probe;
            if (p != null && p.retriever != null) {
                try { p.retriever.release(); } catch (IOException e) { e.printStackTrace(); }
            }
            controller.clipList.removeOnScrollListener(controller.scrollListener);
            FrameExtractor extractor = controller.extractor;
            if (extractor != null && extractor.state != null) {
                extractor.state.cancelled = true;
            }
            // Passing null removes every pending callback and message on the handler, so nothing
            // queued runs against the destroyed views.
            controller.handler.removeCallbacksAndMessages(null);
            // The frame cache folder is deleted last, after the extractor has been told to stop
            // writing to it.
            if (!TextUtils.isEmpty(controller.cacheDir)) {
                File cacheDir = new File(controller.cacheDir);
                AppUtils.deleteFilesRecursively(cacheDir);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Empty handler: MsgEvent events delivered here on the main thread change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent messageEvent) {
    }

}
