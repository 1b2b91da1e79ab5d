/*
 * Shows a message center of two swipeable pages, a MessageFragment and a MessageFragment2, under a
 * sliding tab strip titled from tabTitles. onCreate builds one fragment per title and registers
 * each with its title in a TabPagerAdapter. It then attaches the adapter to the pager and the
 * pager to the tab layout. Page changes go to MessagePageChangeListener and the back button to
 * MessageFinishListener.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapter.TabPagerAdapter;
import app.ui.home.MessageFragment;
import app.ui.home.MessageFragment2;
import app.ui.listener.MessageFinishListener;
import app.ui.listener.MessagePageChangeListener;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;
import net.garrinix.cuthome.R;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.MyViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity
{
    /**
     * Count and order decide how many pages are built: title i pairs with the fragment created for
     * case i.
     */
    public String[] tabTitles;
    public IconSlidingTabLayout tabLayout;
    public MyViewPager viewPager;
    public ImageView backButton;
    public List<Fragment> fragments;

    public MessageActivity() {
        tabTitles = new String[]{
                "通知",
                "消息",
        };
    }

    @Override
    public void handleMessage(Message msg) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        backButton = findViewById(R.id.top_back);
        backButton.setOnClickListener(new MessageFinishListener(this));

        fragments = new ArrayList<>();

        // 消息中心Tab标题
        tabLayout = findViewById(R.id.message_tab);
        // 消息中心列表页
        viewPager = findViewById(R.id.message_list);
        // A limit of 10 exceeds the two pages, so neither fragment is destroyed when swiping
        // between them.
        viewPager.setOffscreenPageLimit(10);

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < tabTitles.length; i++) {
            String pageTitle = tabTitles[i];
            Fragment fragment = null;

            // Only indexes 0 and 1 create a fragment; any extra title leaves fragment null and is
            // skipped below, so titles and pages stay paired.
            switch (i) {
                case 0:
                    fragment = new MessageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("section_number", i);
                    fragment.setArguments(bundle);
                    break;

                case 1:
                    fragment = new MessageFragment2();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("section_number", i);
                    fragment.setArguments(bundle2);
                    break;
            }

            if (fragment != null) {
                // Fragment and title are added together so the adapter's two lists keep matching
                // positions.
                adapter.fragments.add(fragment);
                adapter.titles.add(pageTitle);
                fragments.add(fragment);
            }
        }

        viewPager.setAdapter(adapter);

        tabLayout.setIsSpecialTitleStyle(true);
        // Called after setAdapter, so the pager already holds both pages when the tab strip is
        // bound to it.
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new MessagePageChangeListener(this));
    }
}
