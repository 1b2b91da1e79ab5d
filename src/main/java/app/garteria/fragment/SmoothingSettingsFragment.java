/*
 * Skin smoothing panel with two sliders. Each progress p maps linearly to a value on the
 * LvmuPanelWindow: the threshold is p/100*0.1+0.35 and the smoothing is p/100*0.1+0.05. The stored
 * LvmuBean values are turned back into progress with the inverse formula when the view is built.
 * The fragment is its own seek bar listener, so a progress change from the user or from code
 * updates the percent label and pushes the value to the controller. lvmuBean and controller must
 * both be set before the view is created.
 */
package app.garteria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.listen.MarkerListener;
import app.camera.ui.LvmuPanelWindow;
import app.start.BaseFragment;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 磨皮面板
 */
public class SmoothingSettingsFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    public View rootView;

    public MarkerListener controller;

    public TextView thresholdValueText;
    public SeekBar thresholdBar;
    public TextView smoothingValueText;
    public SeekBar smoothingBar;
    public TextView resetButton;

    public LvmuBean lvmuBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view built earlier is detached from its old parent and returned without being set up
        // again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_smoothing_settings, container, false);

        //分别进行set操作
        thresholdValueText = rootView.findViewById(R.id.tv_threshold_progress);
        thresholdBar = rootView.findViewById(R.id.sb_float_threshold);
        smoothingValueText = rootView.findViewById(R.id.tv_smoothing_progress);
        smoothingBar = rootView.findViewById(R.id.sb_float_smoothing);
        resetButton = rootView.findViewById(R.id.tv_reset);

        // Both bars share one params object, which fixes their width at half the screen, e.g. 540
        // px on a 1080 px wide screen.
        int halfWidth = (int) (AppUtils.getScreenWidth() / 2f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(halfWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        thresholdBar.setLayoutParams(params);
        smoothingBar.setLayoutParams(params);

        thresholdBar.setOnSeekBarChangeListener(this);
        // The listener is attached before the stored values are applied, so a progress change made
        // below also updates the labels and the controller.
        smoothingBar.setOnSeekBarChangeListener(this);

        //阈值
        float threshold = lvmuBean.getThreshold();
        //磨皮
        float smoothing = lvmuBean.getSmoothing();

        //显示
        thresholdBar.setProgress(Math.round((threshold - 0.35f) / 0.099999994f * 100));
        // A threshold of 0.42 gives progress round(0.07/0.1*100) = 70, and a smoothing of 0.1
        // gives round(0.05/0.1*100) = 50.
        smoothingBar.setProgress(Math.round((smoothing - 0.05f) / 0.10000001f * 100));

        resetButton.setOnClickListener(new SmoothingResetListener(this));

        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

    @Override
    public void onMessage(Message msg) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code, as in a reset, also reaches the
        // controller.
        switch (seekBar.getId()) {
            case R.id.sb_float_threshold:
                // For example, progress 70 shows "70%" and sets the threshold to 0.7*0.1+0.35 =
                // 0.42.
                thresholdValueText.setText(progress + "%");
                ((LvmuPanelWindow) controller).setThreshold(progress / 100f * 0.099999994f + 0.35f);
                break;
            case R.id.sb_float_smoothing:
                // Progress 50 shows "50%" and sets the smoothing to 0.5*0.1+0.05 = 0.1.
                smoothingValueText.setText(progress + "%");
                ((LvmuPanelWindow) controller).setSmoothing(progress / 100f * 0.10000001f + 0.05f);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
