/*
 * Plays a list of videos in a full-screen vertical pager. The list of strings comes from the
 * "videoList" extra and the start page from the "index" extra. The list is handed to the pager
 * adapter as its titles, and the pager opens at the start index. Back and page-change handling go
 * through listeners that receive this activity.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.FragmentPagerAdapter2;
import app.ui.listener.CutVideoCloseListener;
import app.ui.listener.CutVideoPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.VerticalViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集锦视频播放器
 */
public class CutVideoPlayerActivity extends BaseActivity {
	//数据字段
	public List<String> videoList = new ArrayList<>();
	/**
	 * The start page index. It stays 0 when there is no intent or no "index" extra.
	 */
	public int startIndex;

	//视图
	public ImageView backBtn;
	public TextView
		titleT,
		menuT;
	public VerticalViewPager viewPager;
	public FragmentPagerAdapter2 pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut_video_player);
		findViewById(R.id.title_rl);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//获取视频列表
		Intent intent = this.getIntent();
		if (intent != null) {
			ArrayList<String> list = intent.getStringArrayListExtra("videoList");
			if (list != null)
				videoList.addAll(list);
			startIndex = intent.getIntExtra("index", 0);
		}
		backBtn = findViewById(R.id.return_img_btn);
		titleT = findViewById(R.id.activity_title_name_t);
		menuT = findViewById(R.id.confirm_tv);
		titleT.setVisibility(View.GONE);
		menuT.setVisibility(View.GONE);
		backBtn.setOnClickListener(new CutVideoCloseListener(this));
		//ViewPager
		viewPager = findViewById(R.id.viewpager);
		// The adapter uses the activity's own fragment manager, so the page fragments live in this
		// activity's fragment state.
		pagerAdapter = new FragmentPagerAdapter2(getSupportFragmentManager());
		viewPager.setOffscreenPageLimit(1);
		// The adapter gets the same list object, not a copy, so later changes to videoList are
		// what the adapter sees. It is set before setAdapter so the pager finds the list on its
		// first query.
		pagerAdapter.titles = videoList;
		viewPager.setAdapter(pagerAdapter);
		// The current item is set only after the adapter is attached, because the pager has no
		// pages to select before that.
		viewPager.setCurrentItem(startIndex);
		viewPager.setOnPageChangeListener(
			new CutVideoPageChangeListener(this)
		);
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgEvent event) {
	}
}
