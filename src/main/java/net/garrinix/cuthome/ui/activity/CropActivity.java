/*
 * Crops one image chosen from a photo-picker result passed in the intent. It skips video items and
 * shows the image in a CropView locked to 1:1, or 2:1 when aspectRatioType is 2. If there is no
 * usable photo, or loading throws, the screen finishes. Otherwise the confirm and close actions go
 * through listeners that receive this activity.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.CropCloseClickListener;
import app.ui.listener.CropConfirmClickListener;
import app.ui.listener.EmptyCropCallback;

import java.util.ArrayList;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.cropview.CropView;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropActivity extends BaseActivity {
	public static final int DEFAULT_MODE = 0;

	//数据字段
	public Photo selectedPhoto;
	/**
	 * Only the value 2 changes the crop shape, to 2:1 width to height. Any other value keeps 1:1.
	 */
	public int aspectRatioType = 1;

	//视图
	public CropView cropView;
	public ImageView backBtn;
	public TextView
		titleT,
		confirmT;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		Intent intent = this.getIntent();
		ArrayList list = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
		intent.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
		aspectRatioType = intent.getIntExtra("aspectRatioType", 1);
		if (list != null) {
			// Each non-video item overwrites selectedPhoto, so the last one wins. For example
			// [image A, video B, image C] selects C.
			for (Object obj : list) {
				Photo photo = (Photo) obj;
				if (photo.type.contains("video"))
					continue;
				selectedPhoto = photo;
			}
		}
		//视图
		backBtn = findViewById(R.id.return_img_btn);
		backBtn.setOnClickListener(new CropCloseClickListener(this));
		titleT = findViewById(R.id.activity_title_name_t);
		confirmT = findViewById(R.id.confirm_tv);
		RelativeLayout titleBar = findViewById(R.id.title_rl);

		titleT.setText("裁剪");
		FrameLayout cropImageContainer = findViewById(R.id.crop_image_container);
		cropView = findViewById(R.id.image_crop_view);
		confirmT.setText("确定");
		confirmT.setVisibility(View.VISIBLE);
		cropView.setCropGridColumnCount(0);
		cropView.setCropGridRowCount(0);
		int v = 1;
		// For example aspectRatioType 2 gives setAspectRatio(2, 1). Values 1, 0 or 3 all give (1,
		// 1).
		if (aspectRatioType != 1 && aspectRatioType == 2) {
			v = 2;
		}
		cropView.setAspectRatio(v, 1);
		// A missing photo or uri finishes the screen. A load that throws calls onLoadError first and then
		// finishes.
		if (selectedPhoto != null && selectedPhoto.uri != null) {
			try {
				cropView.loadImage(selectedPhoto.uri, new EmptyCropCallback(this));
			} catch (Exception e) {
				this.onLoadError();
				finish();
			}
		} else finish();
		// finish() does not stop onCreate from running to its end, so the confirm listener is
		// attached on every path.
		confirmT.setOnClickListener(new CropConfirmClickListener(this));
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgEvent event) {
	}

	/**
	 * 加载异常
	 */
	public void onLoadError() {
	}

}
