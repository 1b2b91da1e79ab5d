/*
 * Builds the settings panel once and binds its switches, sliders and buttons to the values in
 * settingBean, each through its own listener object. settingBean must be assigned before the first
 * onCreateView, since its values are read there without a null check. presenter must be set before
 * the sound slider moves. Later calls return the same root view after detaching it from its former
 * parent. Messages and events are received but not acted on.
 */
package app.garteria.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.start.BaseFragment;
import app.camera.listen.MarkerListener;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;
import net.garrinix.cuthome.modul.lvmu.widget.VerticalSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//设置的fragment
public class SettingsFragment extends BaseFragment {
    public SwitchCompat flipSwitch;
    public SeekBar posterTimeSeekBar;
    public TextView posterTimeText,posterTimeIncrease,posterTimeDecrease,videoVolumeText,soundVolumeText;
    public VerticalSeekBar videoVolumeBar, soundVolumeBar;
    public View rootView;

    /**
     * SoundVolumeListener casts this to LvmuPanelWindow, so it must hold that type whenever the
     * sound slider moves.
     */
    public MarkerListener presenter;
    public LvmuSettingBean settingBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused; a view still attached to an old parent cannot be added to a new
        // container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            rootView = inflater.inflate(R.layout.fragment_setting, container, false);
            flipSwitch = rootView.findViewById(R.id.switch_flip);
            posterTimeSeekBar = rootView.findViewById(R.id.seek_bar_poster_time);
            posterTimeText = rootView.findViewById(R.id.text_poster_time);
            posterTimeIncrease = rootView.findViewById(R.id.btn_seek_bar_increase);
            posterTimeDecrease = rootView.findViewById(R.id.btn_seek_bar_decrease);
            videoVolumeBar = rootView.findViewById(R.id.vertical_seek_bar_video_volume);
            soundVolumeBar = rootView.findViewById(R.id.vertical_seek_bar_music_volume);
            videoVolumeText = rootView.findViewById(R.id.text_video_volume);
            soundVolumeText = rootView.findViewById(R.id.text_music_volume);

            SwitchCompat productFirst = rootView.findViewById(R.id.switch_product_first);
            productFirst.setChecked(settingBean.isProductFirst());

            productFirst.setOnCheckedChangeListener(new ProductFirstListener(this));

            flipSwitch.setChecked(settingBean.isFlip());
            flipSwitch.setOnCheckedChangeListener(new OptionToggleListener(this));

            // The label shows the stored auto-play time through the play_time format string.
            posterTimeText.setText(getResources().getString(R.string.play_time, settingBean.getPosterAutoPlayTime()));
            // The listener is attached before setProgress, so a stored value that differs from the
            // bar's current progress is also reported to it, with fromUser false.
            posterTimeSeekBar.setOnSeekBarChangeListener(new ValueSeekBarListener(this));
            posterTimeSeekBar.setProgress(settingBean.getPosterAutoPlayTime());
            posterTimeIncrease.setOnClickListener(new DecreaseClickListener(this));
            posterTimeDecrease.setOnClickListener(new IncreaseClickListener(this));


            // The two volume bars follow the same order: listener first, then the stored volume.
            videoVolumeBar.setOnSeekBarChangeListener(new ScaleSeekBarListener(this));
            videoVolumeBar.setProgress(settingBean.getVideoVolume());

            soundVolumeBar.setOnSeekBarChangeListener(new SoundVolumeListener(this));
            soundVolumeBar.setProgress(settingBean.getSoundVolume());

        }
        return rootView;
    }


    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent<Object> event) {
    }
}
