/*
 * Displays generated images from App.bitmapCache in two forms: a GridView through
 * BitmapGridAdapter and a TableLayout of imageY rows by imageX columns. It also shows the progress
 * of a job and changes the bottom button when the job ends. onCreate reads the layout settings
 * from the intent, builds both views, and sets the click listeners. handleMessage takes message 1
 * for progress updates. Message 2 marks the job done, and the home button then closes this screen
 * together with the edit and album screens.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.start.ActivityStack;
import app.adapter.BitmapGridAdapter;
import app.ui.listener.PreviewImageClickListener;
import app.ui.listener.SaveImageActionClickListener;
import app.ui.listener.SaveImageClickListener;
import app.ui.listener.SaveImageCloseClickListener;
import app.ui.listener.SaveImageShareListener;
import app.ui.listener.ShareWeiboClickListener;
import app.util2.AppDataHelper;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;
import net.garrinix.cuthome.widget.ZoomInScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveImageActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;

    public ZoomInScrollView scrollView;
    public RelativeLayout contentLayout;
    public ImageView previewImage;
    public GridView gridView;
    public TableLayout tableLayout;

    public TextView pageIndicator;
    public TextView gridTypeText;
    public ImageView gridTypeIcon;

    public LinearLayout homeButton;
    public TextView homeButtonText;
    public ImageView homeButtonIcon;

    public TextView saveText;
    public TextView shareText;
    public TextView albumText;

    public List<Bitmap> bitmaps;
    public List<File> imageFiles;
    public BitmapGridAdapter imageAdapter;

    /**
     * Column count of the table; it defaults to 0 when the extra is absent, which leaves every row
     * empty.
     */
    public int imageX;
    /**
     * Row count of the table; at 0 no rows are added.
     */
    public int imageY;
    /**
     * Aspect mode: 0 gives square cells, 3 follows each bitmap's own ratio, and any other value
     * uses a 4:3 height.
     */
    public int gridAspectPosition;
    /**
     * Set to true once message 2 arrives.
     */
    public boolean isGenerateDone = false;

    public static final int NO_VALUE = 0;

    /**
     * Finishes the edit and album selector screens held by ActivityStack, then this screen.
     */
    public static void closeAndClearTasks(SaveImageActivity saveImageActivity) {
        ActivityStack.getInstance().finishActivity(EditActivity.class);
        ActivityStack.getInstance().finishActivity(AlbumSelectorActivity.class);
        saveImageActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.layout_toolbar));
        Intent mIntent = getIntent();
        if (mIntent!=null) {
            imageX = mIntent.getIntExtra("imageX", NO_VALUE);
            imageY = mIntent.getIntExtra("imageY", NO_VALUE);
            gridAspectPosition = mIntent.getIntExtra("gridAspectPosition", NO_VALUE);
        }

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_label);
        TextView subTitleText = findViewById(R.id.edit_view);

        titleText.setText("保存/分享");

        backButton.setOnClickListener(new SaveImageCloseClickListener(this));

        scrollView = findViewById(R.id.scrollView);
        contentLayout = findViewById(R.id.content_layout);
        previewImage = findViewById(R.id.preview_image);
        gridView = findViewById(R.id.grid_view);
        tableLayout = findViewById(R.id.table_layout);

        pageIndicator = findViewById(R.id.page_indicator);
        gridTypeText = findViewById(R.id.grid_type_text);
        gridTypeIcon = findViewById(R.id.grid_type_icon);

        // Modes 0 and 3 switch the grid type label, its leading drawable and the icon to the
        // original-size variants; other modes keep the layout defaults.
        if (gridAspectPosition==0 || gridAspectPosition==3) {
            gridTypeText.setText(getResources().getString(R.string.grid_original_text));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_open_in_full_24);
            gridTypeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            gridTypeIcon.setImageResource(R.drawable.ic_baseline_crop_din_24);
        }

        homeButton = findViewById(R.id.home_button);
        homeButtonText = findViewById(R.id.button_text);
        homeButtonIcon = findViewById(R.id.button_icon);

        saveText = findViewById(R.id.save_text);
        shareText = findViewById(R.id.share_text);
        albumText = findViewById(R.id.album_text);

        saveText.setOnClickListener(new SaveImageActionClickListener(this));
        shareText.setOnClickListener(new ShareWeiboClickListener(this));
        albumText.setOnClickListener(new SaveImageShareListener(this));

        scrollView.setHeaderView(previewImage);
        scrollView.setContentView(contentLayout);

        bitmaps = new ArrayList<Bitmap>();
        // Copies the cache into a new list, so later changes to App.bitmapCache do not change this
        // screen.
        bitmaps.addAll(App.bitmapCache);
        imageFiles = new ArrayList<>();
        // The adapter gets a further copy of bitmaps, so the table code and the adapter do not
        // share one list.
        imageAdapter = new BitmapGridAdapter(this, new ArrayList<>(bitmaps), gridAspectPosition);
        gridView.setAdapter(imageAdapter);
        // The format string receives 1 and the bitmap count.
        pageIndicator.setText(getString(R.string.format_text_line_3, 1, bitmaps.size()));

        // Cell width is the adapter's item width plus 12dp, so table cells line up with the
        // adapter's sizing.
        int containerWidth = imageAdapter.itemWidth + AppUtils.dpToPx(12);
        int index = 0;
        for (int i = 0; i < imageY; i++) {
            TableRow tableRow = new TableRow(this);
            for (int j = 0; j < imageX; j++) {
                // index moves only when a bitmap is placed, so cells past the last bitmap are
                // skipped. With a 3×3 table and 7 bitmaps, the third row gets a single cell.
                if (index < bitmaps.size()) {
                    Bitmap bitmap = bitmaps.get(index);
                    float bitmapHeight = bitmap.getHeight();
                    float bitmapWidth = bitmap.getWidth();
                    // Default height is 4/3 of the width in integer math: a width of 301 gives
                    // 1204/3 = 401.
                    int viewHeight = containerWidth*4/3;
                    switch (gridAspectPosition) {
                        case 0: {
                            viewHeight = containerWidth*1/1;
                            break;
                        }
                        case 3: {
                            // Keeps the bitmap's own ratio: a 1080×1920 bitmap at width 300 gives
                            // 300×1920/1080 = 533.3, truncated to 533.
                            viewHeight = (int)(containerWidth*bitmapHeight/bitmapWidth);
                            break;
                        }
                        default: break;
                    }
                    ImageView imageView = new ImageView(this);
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(containerWidth,
                            viewHeight);
                    // Margins are in pixels, not dp.
                    layoutParams.setMargins(2, 2, 2, 2);
                    imageView.setLayoutParams(layoutParams);
                    AppDataHelper.loadBitmapImage(context, bitmap, imageView);
                    tableRow.addView(imageView);
                    // A copy made per cell, so each click listener keeps its own bitmap index.
                    final int currentIndex = index;
                    imageView.setOnClickListener(new PreviewImageClickListener(this, currentIndex));
                    index ++;
                }
            }
            // Every row is added, even one left empty because the bitmaps ran out.
            tableLayout.addView(tableRow);
        }

        homeButton.setOnClickListener(new SaveImageClickListener(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Progress update: the bundle carries a float "percent" and a String "text" for
            // statusHelper; a message with no bundle is ignored.
            case 1: {
                Bundle bundle = message.getData();
                if (bundle!=null) {
                    float percent = bundle.getFloat("percent");
                    String text = bundle.getString("text");
                    statusHelper.setProgress(percent);
                    statusHelper.setMessage(text);
                }
                break;
            }
            // Job finished: the button is relabelled, its icon is hidden, and the listener set in
            // onCreate is replaced.
            case 2: {
                isGenerateDone = true;
                homeButtonText.setText("返回主页");
                homeButtonIcon.setVisibility(View.GONE);
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeAndClearTasks(SaveImageActivity.this);
                    }
                });
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

}
