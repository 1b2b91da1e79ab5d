/*
 * Shows an onboarding pager of three pages, each one an item_guide view with its own cached image.
 * It builds the SlidingIndicator's children by hand: a FrameLayout root holding a horizontal row
 * of dots, with a cursor image drawn over the dots. The pages go to a ViewPagerAdapter. Page
 * changes and the start button are handled by listeners that receive this activity, which are
 * expected to move the cursor and leave the guide.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adapter.ViewPagerAdapter;
import app.ui.listener.GuideEnterClickListener;
import app.ui.listener.GuidePageChangeListener;
import app.util2.AppDataHelper;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.MyViewPager;
import net.garrinix.cuthome.widget.SlidingIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jaeger.library.StatusBarUtil;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity {
    public static final int startPage = 0;

    public MyViewPager viewPager;
    public ViewPagerAdapter guideAdapter;
    public List<View> pageViews;
    public SlidingIndicator indicator;
    public TextView startButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Makes the status bar transparent so the guide images can extend under it.
        StatusBarUtil.setTransparentForImageView(this, null);
        //视图
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.id_si_sliding_indicator);
        startButton = findViewById(R.id.btn_go);
        pageViews = new ArrayList<>();
        //添加引导页
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_guide, viewPager, false);
                ImageView ivOne = inflate.findViewById(R.id.iv_one);
                AppDataHelper.loadCachedResourceImage(this, R.mipmap.guide_01, ivOne);
                pageViews.add(inflate);
            } else if (i == 1) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_guide, viewPager, false);
                ImageView ivOne = inflate.findViewById(R.id.iv_one);
                AppDataHelper.loadCachedResourceImage(this, R.mipmap.guide_02, ivOne);
                pageViews.add(inflate);
            } else if (i == 2) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_guide, viewPager, false);
                ImageView ivOne = inflate.findViewById(R.id.iv_one);
                AppDataHelper.loadCachedResourceImage(this, R.mipmap.guide_03, ivOne);
                pageViews.add(inflate);
            }
        }
        // The dot loop below reads indicator.number, so the page count is handed to the indicator
        // before that loop runs.
        indicator.setNumber(pageViews.size());
        //构建指示器：圆点行与其上的游标
        Context context = indicator.context;
        int width = indicator.indicatorWidth;
        int height = indicator.indicatorHeight;
        // A FrameLayout stacks its children, which is what lets the cursor sit on top of the dot
        // row.
        indicator.rootLayout = new FrameLayout(context);
        indicator.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicator.dotsLayout = new LinearLayout(context);
        indicator.dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicator.dotsLayout.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator.cursorView = new ImageView(context);
        // The cursor is the full width by height. Each dot is half the width, with half the height
        // as margin on each side. For example, width 20 and height 10 give 10 by 10 dots with 5 on
        // each side, so each dot takes 20 across, the cursor's width.
        ViewGroup.MarginLayoutParams cursorParams = new ViewGroup.MarginLayoutParams(width, height);
        indicator.cursorView.setLayoutParams(cursorParams);
        indicator.cursorView.setBackgroundResource(indicator.cursorResId);
        for (int i = 0; i < indicator.number; i++) {
            ImageView dot = new ImageView(context);
            dot.setBackgroundResource(indicator.dotResId);
            ViewGroup.MarginLayoutParams dotParams = new ViewGroup.MarginLayoutParams(width / 2, height);
            int margin = height / 2;
            dotParams.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(dotParams);
            indicator.dotsLayout.addView(dot);
        }
        // The order matters: the dots are added first and the cursor second, so the cursor draws
        // above them.
        indicator.rootLayout.addView(indicator.dotsLayout);
        indicator.rootLayout.addView(indicator.cursorView);
        indicator.addView(indicator.rootLayout);
        guideAdapter = new ViewPagerAdapter(pageViews);
        //当页面较多的时候
        viewPager.setOffscreenPageLimit(10);
        viewPager.setScanScroll(true);
        viewPager.setAdapter(guideAdapter);
        // The listener is added only after the adapter, so the pager already has its pages when
        // page events start.
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        startButton.setOnClickListener(new GuideEnterClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
