/*
 * Panel for editing beauty settings: an advanced-mode switch, a three-tab level selector and three
 * sliders. Each slider change is converted to a float, pushed to the host's camera view, stored in
 * the host's beautyBean and saved as a preference. BeautyLevelCallback and
 * SeniorBeautySwitchListener handle the tab and the switch in the same way. Before onCreateView
 * runs, beautyBean must be set and settingsHost must be an LvmuPanelWindow, since both are used
 * without checks.
 */
package app.garteria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.flyco.tablayout.SegmentTabLayout;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBeautyBean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.camera.listen.MarkerListener;
import app.camera.ui.LvmuPanelWindow;
import app.start.BaseFragment;
import app.util.AppUtils;

/**
 * 美颜设置界面，美颜面板在此处单独设置各种美颜参数，如美颜的级别、磨皮、美白等。
 * 该界面包含高级美颜选项、美颜级别选择、磨皮、美白、融合等调节选项及预设美颜方案。
 */
public class BeautySettingsFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    public SwitchCompat seniorSwitch;
    public RelativeLayout levelPanel;
    public TextView mopiLabel;
    public TextView meibaiLabel;
    public TextView fuseLabel;
    public TextView presetButton;
    public SegmentTabLayout tabLayout;
    public SeekBar mopiSeek;
    public SeekBar meibaiSeek;
    public SeekBar fuseSeek;
    public LvmuBeautyBean beautyBean;
    public View rootView;
    public MarkerListener settingsHost;

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments;
        super.onCreate(bundle);
        if (getArguments() != null && (arguments = getArguments()) != null) {
            arguments.getInt("section_number");
        }
    }

    /**
     * 创建Fragment的视图。
     *
     * @param inflater 用于 inflate 视图的LayoutInflater对象。
     * @param container 父视图，将附加到此视图组中。
     * @param savedInstanceState 保存的状态，用于恢复状态。
     * @return 返回创建的视图对象。
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations; a view can have only one parent, so
        // it is detached from its old container before being returned again.
        if (rootView != null) {
            // 如果视图已存在，则从父视图移除
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                parentView.removeView(rootView);
            }
        } else {
            // 加载XML布局文件
            rootView = inflater.inflate(R.layout.fragment_beauty, container, false);
            // 初始化UI组件
            seniorSwitch = rootView.findViewById(R.id.seniorSwitch);
            // The checked state is set before the listener is attached, so restoring the saved
            // state does not call SeniorBeautySwitchListener.
            seniorSwitch.setChecked(beautyBean.isSeniorBeauty());
            // 设置高级美颜开关监听器
            seniorSwitch.setOnCheckedChangeListener(new SeniorBeautySwitchListener(this));

            tabLayout = rootView.findViewById(R.id.tabLayout);
            levelPanel = rootView.findViewById(R.id.levelPanel);
            String[] tabData = {"\u9ed8\u8ba4", "\u666e\u901a", "\u9ad8\u7ea7"};
            tabLayout.setTabData(tabData);

            mopiLabel = rootView.findViewById(R.id.mopiLabel);
            mopiSeek = rootView.findViewById(R.id.mopiSeek);
            meibaiLabel = rootView.findViewById(R.id.meibaiLabel);
            meibaiSeek = rootView.findViewById(R.id.meibaiSeek);
            fuseLabel = rootView.findViewById(R.id.fuseLabel);
            fuseSeek = rootView.findViewById(R.id.fuseSeek);
            presetButton = rootView.findViewById(R.id.presetButton);

            // 动态设置SeekBar的布局参数以匹配屏幕宽度的一半
            int halfScreenWidth = (int) ((float) AppUtils.getScreenWidth() / 2.0f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(halfScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            mopiSeek.setLayoutParams(params);
            meibaiSeek.setLayoutParams(params);
            fuseSeek.setLayoutParams(params);
            // 设置SeekBar的监听器
            mopiSeek.setOnSeekBarChangeListener(this);
            meibaiSeek.setOnSeekBarChangeListener(this);
            fuseSeek.setOnSeekBarChangeListener(this);
            // 设置美颜级别选择回调
            tabLayout.setOnTabSelectListener(new BeautyLevelCallback(this));
            // 从LvmuBeautyBean对象中获取美颜级别、磨皮、美白、融合等设置的值
            int level = beautyBean.getLevel();
            float mopiValue = beautyBean.getMopiValue();
            float meibaiValue = beautyBean.getMeibaiValue();
            float fuseValue = beautyBean.getFuseValue();
            // 初始化SeekBar的进度以匹配设置值
            mopiSeek.setProgress((int) (mopiValue * 100.0f));
            meibaiSeek.setProgress((int) (meibaiValue * 200.0f));
            fuseSeek.setProgress(Math.round(((fuseValue + 1.0f) / 2.0f) * 100.0f));
            // Tabs are indexed 0 to 2 in tabData order; only index 2 shows levelPanel, matching
            // BeautyLevelCallback.
            tabLayout.setCurrentTab(level);// 初始化分段控制器选项卡
            // 根据美颜级别显示或隐藏levelPanel
            if (level == 2) {
                levelPanel.setVisibility(View.VISIBLE);
            } else {
                levelPanel.setVisibility(View.GONE);
            }
            // 设置预设美颜按钮的点击监听器
            presetButton.setOnClickListener(new PresetBeautyClickListener(this));
        }
        return rootView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setProgress calls from onCreateView and
        // PresetBeautyClickListener also apply and save values here.
        switch (seekBar.getId()) {
            case R.id.fuseSeek: {
                fuseLabel.setText(progress + "%");
                // Maps progress 0..100 to -1..1: 45 gives 0.45 × 2 - 1 = -0.1, and 100 gives 1.
                float newValue = (((float) progress) / 100.0f) * 2.0f - 1.0f;
                LvmuPanelWindow panel = (LvmuPanelWindow) this.settingsHost;
                panel.cameraView.setBeautySeze(newValue);
                panel.beautyBean.setFuseValue(newValue);
                AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_fuse", newValue);
                break;
            }
            case R.id.meibaiSeek: {
                meibaiLabel.setText(progress + "%");
                // Maps progress 0..100 to 0..0.5: 52 gives 0.26.
                float newValue = (((float) progress) / 100.0f) / 2.0f;
                LvmuPanelWindow panel = (LvmuPanelWindow) this.settingsHost;
                panel.cameraView.setBeautyMeibai(newValue);
                panel.beautyBean.setMeibaiValue(newValue);
                AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_meibai", newValue);
                break;
            }
            case R.id.mopiSeek: {
                mopiLabel.setText(progress + "%");
                // Maps progress 0..100 to 0..1: 60 gives 0.6.
                float newValue = ((float) progress) / 100.0f;
                LvmuPanelWindow panel = (LvmuPanelWindow) this.settingsHost;
                panel.cameraView.setBeautyMopi(newValue);
                panel.beautyBean.setMopiValue(newValue);
                AppUtils.putPreference(panel.activity, "lvmu_setting_beauty_mopi", newValue);
                break;
            }
        }
    }

    @Override
    public void onMessage(Message message) {
    }

    /**
     * 处理 MsgEvent 消息，在主线程中运行。
     *
     * @param msgEvent 接收到的消息事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
    }
}
