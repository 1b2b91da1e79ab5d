/*
 * Hosts a single TabbedFragment, created with section number 0 and added into the
 * circle_activity_layout container. The handler and EventBus hooks are left empty.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;

import app.ui.home.TabbedFragment;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "圈子"界面
 */
public class CircleActivity extends BaseActivity {
	//视图
	public TabbedFragment circleFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle);
		//Fragment
		circleFragment = new TabbedFragment();
		Bundle circleBundle = new Bundle();
		// The arguments are set before the fragment is added, because Android only accepts
		// setArguments before the fragment is attached.
		circleBundle.putInt("section_number", 0);
		circleFragment.setArguments(circleBundle);
		getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.circle_activity_layout, circleFragment)
			.commit();
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgEvent event) {
	}
}
