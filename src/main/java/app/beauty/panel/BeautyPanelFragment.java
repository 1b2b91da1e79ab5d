/*
 * Shows the beauty controls as a full-screen, bottom-anchored dialog with three tabs (skin, shape,
 * filter) in a ViewPager. One MtBarView slider and one reset button are shared by all three tab
 * fragments. onCreateView builds the view once and caches it in rootView; later calls detach the
 * cached view from its old parent and reuse it. A gesture detector on the root view closes the
 * dialog when a tap lands above the bottom bar. Page changes go to BeautyPagerListener, bar events
 * to BeautyPanelCallback and reset clicks to ResetClickListener, and each of these receives this
 * fragment.
 */
package app.beauty.panel;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;
import com.zenrovo.sdk.MtSDK;

import app.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;
import net.garrinix.cuthome.widget.MyViewPager;

public class BeautyPanelFragment extends DialogFragment {
    public View rootView;
    public String[] tabTitles;
    public RelativeLayout bottomBar;
    public List<Fragment> fragments;
    public IconSlidingTabLayout tabLayout;
    public MyViewPager viewPager;
    public MtBarView beautyBar;
    public TextView resetButton;
    public BeautyFragment skinFragment;
    public ShapeFragment faceFragment;
    public FilterFragment filterFragment;
    public int selectedTab = 0;
    public MtSDK sdk;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets a back press or an outside tap dismiss the dialog.
        this.setCancelable(true);

        // 设置Dialog样式
        Window dialogWindow = getDialog().getWindow();
        // The dialog window exists only once the dialog is created, so the window layout is set
        // here rather than in onCreate. MATCH_PARENT on both sides makes the dialog fill the
        // screen, so taps above the bottom bar reach rootView's touch listener.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 设置动画
        lp.windowAnimations = R.style.BottomDialogAnimation;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // 设置Dialog样式
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    /**
     * Interprets touches on rootView: onDown claims each gesture, and a single tap above the
     * bottom bar dismisses the dialog.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        /*
         * 返回true表示自己的手势
         * 按下
         * */
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is required; without it, the later events of the gesture,
            // including the tap-up, would not reach this detector.
            return true;
        }

        /*
         * 抬起
         * */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // 获取对话框的大小
            int dialogHeight = rootView.getHeight(); // 对话框高度
            int bottomBarHeight = bottomBar.getHeight(); // 底部工具栏高度

            // 底线座标
            int bottom = dialogHeight - bottomBarHeight;

            // For example, a 2000 px root with a 400 px bar gives bottom = 1600. A tap at y = 1500
            // dismisses the dialog, while a tap at y = 1700 lands on the bar and is left alone.
            if (event.getY() < bottom) {
                BeautyPanelFragment.this.dismiss(); // 关闭对话框
                return true;
            }


            // Returning false leaves a tap on the bottom bar unhandled, so it passes on.
            return false;
        }
    });

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only on the first call; the fields below are filled once and reused on
        // later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shizhuang_panel_beauty, container, false);

            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });

            tabTitles = new String[]{"美颜", "美型", "滤镜"};
            bottomBar = rootView.findViewById(R.id.bottomBar);
            fragments = new ArrayList<>();
            tabLayout = rootView.findViewById(R.id.tabLayout);
            viewPager = rootView.findViewById(R.id.viewPager);
            // A limit of 10 keeps all three tab pages alive while switching, so each tab fragment
            // keeps its views.
            viewPager.setOffscreenPageLimit(10);
            viewPager.setScanScroll(false);
            viewPager.setSmoothScroll(true);

            sdk = MtSDK.get();

            beautyBar = rootView.findViewById(R.id.beautyBar);
            // The bar is wired by hand: it gets the SDK, its child layout is inflated into it, and
            // its child views are assigned to its fields. The seek listener and icon touch handler
            // below need those views, so this order must stay.
            beautyBar.sdk = sdk;
            LayoutInflater.from(beautyBar.getContext()).inflate(R.layout.panel_beauty_bar, beautyBar);
            beautyBar.valueLabel = beautyBar.findViewById(R.id.valueLabel);
            beautyBar.seekBar = beautyBar.findViewById(R.id.seekBar);
            beautyBar.progressFill = beautyBar.findViewById(R.id.progressFill);
            beautyBar.centerMark = beautyBar.findViewById(R.id.centerMark);
            beautyBar.icon = beautyBar.findViewById(R.id.icon);
            beautyBar.seekBar.setOnSeekBarChangeListener(beautyBar.seekListener);
            beautyBar.seekBar.setProgress(0);
            beautyBar.icon.setOnTouchListener(new BarIconTouchListener(beautyBar));


            resetButton = rootView.findViewById(R.id.reset);

            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            // The index decides which fragment is built, so tabTitles must stay in the order skin,
            // shape, filter. Each tab fragment receives the same bar and reset button.
            for (int i = 0; i < tabTitles.length; i++) {
                String title = tabTitles[i];

                switch (i) {
                    case 0:
                        skinFragment = new BeautyFragment(beautyBar, resetButton);
                        adapter.addFragment(skinFragment, title);
                        fragments.add(skinFragment);
                        break;
                    case 1:
                        faceFragment = new ShapeFragment(beautyBar, resetButton);
                        adapter.addFragment(faceFragment, title);
                        fragments.add(faceFragment);
                        break;
                    case 2:
                        filterFragment = new FilterFragment(beautyBar, resetButton);
                        adapter.addFragment(filterFragment, title);
                        fragments.add(filterFragment);
                        break;
                }
            }

            viewPager.setAdapter(adapter);

            tabLayout.setIsSpecialTitleStyle(false);
            // The pager gets its adapter first, and only then is the tab strip bound to it.
            tabLayout.setViewPager(viewPager);

            viewPager.addOnPageChangeListener(new BeautyPagerListener(this));

            beautyBar.callBack = new BeautyPanelCallback(this);

            resetButton.setOnClickListener(new ResetClickListener(this));

        } else {
            // On reuse, the cached view may still belong to the previous container. Removing it
            // first avoids adding a view that already has a parent, which Android rejects with an
            // exception.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
