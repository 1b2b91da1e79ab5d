/*
 * A horizontal slider bar that edits one beauty, face-shape or filter setting at a time on the sdk
 * object and saves it through BeautyConfig. setCurrentAction or setCurrentFilter chooses the
 * setting, loads its stored value onto seekBar and draws the value label. User drags then arrive
 * in seekListener, which converts the slider position, pushes it to sdk, writes it to prefs and
 * redraws the label. One-sided settings use the raw position, while two-sided ones treat 50 as
 * neutral and store progress minus 50, negated for two of them. The public view fields and sdk are
 * never assigned in this class, so they must be set before any of these methods runs.
 */
package net.garrinix.cuthome.modul.lvmu.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.beauty.panel.BeautyPanelCallback;
import app.beauty.panel.BeautyConfig;
import app.beauty.panel.FilterState;

import com.zenrovo.sdk.MtSDK;

public class MtBarView extends LinearLayout {
    /**
     * Selects the branch taken by both seekListener and setCurrentAction, so the action strings
     * must match in both switches.
     */
    public String currentAction = "ACTION_WHITENESS";
    /**
     * Read once when the view is built. Because setCurrentFilter writes the shared FilterState
     * value, a new bar starts on the filter chosen most recently through any bar.
     */
    public String currentFilter = FilterState.currentFilter;
    /**
     * onStopTrackingTouch casts this to BeautyPanelCallback, so assigning any other BarCallback
     * implementation makes that cast throw ClassCastException when a drag ends.
     */
    public BarCallback callBack;

    public MtBarView(Context context) {
        super(context);
    }

    public MtBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MtBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Has no methods; the panel logic reaches the concrete object by casting it in
     * onStopTrackingTouch.
     */
    public interface BarCallback {

    }

    /**
     * Dereferenced without a null check in seekListener and setCurrentFilter, so it must be
     * assigned before the user can drag or a filter is chosen.
     */
    public MtSDK sdk;

    /**
     * These views are never assigned in this class; updateLabel, updateCenterLabel,
     * setCurrentFilter and setVisibility dereference them directly.
     */
    public SeekBar seekBar;
    public ImageView icon;
    public TextView valueLabel;
    public View progressFill;
    public View centerMark;


    /**
     * Draws a one-sided value. It clears the centre marker and fill, sets the text at once, and
     * posts the horizontal placement so that seekBar.getWidth() is read on a later pass of the UI
     * thread, after a pending layout.
     */
    public final void updateLabel(final int value) {
        seekBar.setSecondaryProgress(0);
        centerMark.setVisibility(View.GONE);
        progressFill.setVisibility(View.GONE);
        valueLabel.setText(value + "");
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                // The track is the bar width minus 32dp of padding, plus 0.5 for rounding. For
                // example, density 2 and width 400px give a trackWidth of 335.5, so value 50 gives
                // x = 167.75 and label X = 2.5 + 167.75 = 170.25.
                float trackWidth = seekBar.getWidth() - (getContext().getResources().getDisplayMetrics().density * 32 + .5f);
                // Dividing by 100 maps the value linearly onto the track, so value 100 lands at
                // the track's far end.
                float x = (trackWidth / 100) * value;
                valueLabel.setX(getContext().getResources().getDisplayMetrics().density * 1 + .5f + x);
                valueLabel.setVisibility(View.VISIBLE);
            }
        });
    }

    // Two-sided slider: 50 is the neutral middle, the label shows value - 50.
    public final void updateCenterLabel(int value) {
        // A secondary progress of 50 paints the neutral middle; updateLabel resets it to 0.
        seekBar.setSecondaryProgress(50);
        // The centre marker is hidden for 49, 50 and 51, which are label values -1 to 1.
        centerMark.setVisibility(value > 48 && value < 52 ? View.GONE : View.VISIBLE);
        valueLabel.setText((value - 50) + "");
        // Placement is computed now so the fill width below has an x to use, and again in the
        // posted runnable after layout. If the bar is not laid out yet, getWidth() is 0, so
        // trackWidth and x are negative and the fill width falls to 0.
        float trackWidth = seekBar.getWidth() - (getContext().getResources().getDisplayMetrics().density * 32 + .5f);
        float x = (trackWidth / 100) * value;
        valueLabel.setX(getContext().getResources().getDisplayMetrics().density * 1 + .5f + x);
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                float trackWidth = seekBar.getWidth() - (getContext().getResources().getDisplayMetrics().density * 32 + .5f);
                float x = (trackWidth / 100) * value;
                valueLabel.setX(getContext().getResources().getDisplayMetrics().density * 1 + .5f + x);
                valueLabel.setVisibility(View.VISIBLE);
            }
        });
        progressFill.setVisibility(View.VISIBLE);
        // The fill's start point is 8.5dp in pixels; density 2 gives 17.5.
        float center = getContext().getResources().getDisplayMetrics().density * 8.5f + .5f;
        ViewGroup.LayoutParams fillLayoutParams = progressFill.getLayoutParams();
        // The fill follows x below 53 and is capped at half the track from 53 up. With density 2
        // and width 400px: value 52 gives x = 174.46 and width 156.96; value 60 gives width
        // 167.75; value 5 gives x = 16.78, which is not above 17.5, so the width is 0.
        if (x > center) {
            fillLayoutParams.width = (int) (value < 53 ? x - center : trackWidth / 2);
        } else {
            fillLayoutParams.width = 0;
        }
        // Setting the params again makes the view re-measure with the new width.
        progressFill.setLayoutParams(fillLayoutParams);
    }


    /**
     * This class never registers the listener on seekBar, so it takes effect only after it is
     * registered from outside. Each case sends the converted value to sdk and saves that same
     * value under its own prefs key, which setCurrentAction later reads back through the matching
     * BeautyConfig getter.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls, such as those in setCurrentAction and
            // setCurrentFilter, arrive with fromUser false and stop here, so restoring a stored
            // value does not send it to sdk again or rewrite prefs.
            if (!fromUser) {
                Log.e("myLog", "not from user");
                return;
            }
            // An action with no matching case does nothing, so the label, sdk and prefs stay
            // unchanged.
            switch (currentAction) {
                case "ACTION_WHITENESS":
                    updateLabel(progress);
                    sdk.setWhitenessValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("BEAUTY_WHITENESS", progress).apply();
                    break;
                case "ACTION_CLEARNESS":
                    updateLabel(progress);
                    sdk.setClearnessValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("BEAUTY_CLEARNESS", progress).apply();
                    break;
                case "ACTION_BLURRINESS":
                    updateLabel(progress);
                    sdk.setBlurrinessValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("BEAUTY_BLURRINESS", progress).apply();
                    break;
                case "ACTION_BRIGHTNESS":
                    // Two-sided: progress 70 sends and stores +20, and progress 30 sends and
                    // stores -20.
                    updateCenterLabel(progress);
                    sdk.setBrightnessValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("BEAUTY_BRIGHTNESS", progress - 50).apply();
                    break;
                case "ACTION_ROSINESS":
                    updateLabel(progress);
                    sdk.setRosinessValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("BEAUTY_ROSINESS", progress).apply();
                    break;
                case "ACTION_EYE_ENLARGING":
                    updateLabel(progress);
                    sdk.setEyeEnlargingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_EYE_ENLARGING", progress).apply();
                    break;
                case "ACTION_CHEEK_THINNING":
                    updateLabel(progress);
                    sdk.setCheekThinningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_CHEEK_THINNING", progress).apply();
                    break;
                case "ACTION_CHEEK_NARROWING":
                    updateLabel(progress);
                    sdk.setCheekNarrowingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_CHEEK_NARROWING", progress).apply();
                    break;
                case "ACTION_EYE_CORNER_ENLARGING":
                    updateLabel(progress);
                    sdk.setEyeCornerEnlargingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_EYE_CORNER_ENLARGING", progress).apply();
                    break;
                case "ACTION_TEMPLE_ENLARGING":
                    updateLabel(progress);
                    sdk.setTempleEnlargingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_TEMPLE_ENLARGING", progress).apply();
                    break;
                case "ACTION_CHIN_TRIMMING":
                    updateCenterLabel(progress);
                    sdk.setChinTrimmingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_CHIN_TRIMMING", progress - 50).apply();
                    break;
                case "ACTION_MOUTH_TRIMMING":
                    updateCenterLabel(progress);
                    sdk.setMouthTrimmingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_MOUTH_TRIMMING", progress - 50).apply();
                    break;
                case "ACTION_PHILTRUM_TRIMMING":
                    updateCenterLabel(progress);
                    // Inverted two-sided: progress 70 sends and stores -20, and setCurrentAction
                    // maps a stored -20 back to progress 50 - (-20) = 70.
                    sdk.setPhiltrumTrimmingValue(-(progress - 50));
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_PHILTRUM_TRIMMING", -(progress - 50)).apply();
                    break;
                case "ACTION_FACE_LESSENING":
                    updateLabel(progress);
                    sdk.setFaceLesseningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_FACE_LESSENING", progress).apply();
                    break;
                case "ACTION_JAW_BONE_THINNING":
                    updateLabel(progress);
                    sdk.setJawboneThinningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_JAW_BONE_THINNING", progress).apply();
                    break;
                case "ACTION_CHEEK_BONE_THINNING":
                    updateLabel(progress);
                    sdk.setCheekboneThinningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_CHEEK_BONE_THINNING", progress).apply();
                    break;
                case "ACTION_NOSE_THINNING":
                    updateCenterLabel(progress);
                    // Inverted in the same way as the philtrum case, so dragging right lowers the
                    // sent value.
                    sdk.setNoseThinningValue(-(progress - 50));
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_NOSE_THINNING", -(progress - 50)).apply();
                    break;
                case "ACTION_NOSE_ENLARGING":
                    updateCenterLabel(progress);
                    sdk.setNoseEnlargingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_NOSE_ENLARGING", progress - 50).apply();
                    break;
                case "ACTION_NOSE_APEX_LESSENING":
                    updateLabel(progress);
                    sdk.setNoseApexLesseningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_NOSE_APEX_LESSENING", progress).apply();
                    break;
                case "ACTION_MOUTH_SMILING":
                    updateLabel(progress);
                    sdk.setMouthSmilingEnlargingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_MOUTH_SMILING", progress).apply();
                    break;
                case "ACTION_HEAD_LESSENING":
                    updateLabel(progress);
                    sdk.setHeadLesseningValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_HEAD_LESSENING", progress).apply();
                    break;
                case "ACTION_EYE_CORNER_TRIMMING":
                    updateCenterLabel(progress);
                    sdk.setEyeCornerTrimmingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_EYE_CORNER_TRIMMING", progress - 50).apply();
                    break;
                case "ACTION_EYE_SPACING":
                    updateCenterLabel(progress);
                    sdk.setEyeSpacingTrimmingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_EYE_SPACING", progress - 50).apply();
                    break;
                case "ACTION_FOREHEAD_TRIMMING":
                    updateCenterLabel(progress);
                    sdk.setForeheadTrimmingValue(progress - 50);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_FOREHEAD_TRIMMING", progress - 50).apply();
                    break;
                case "ACTION_NOSE_ROOT_ENLARGING":
                    updateLabel(progress);
                    sdk.setNoseRootEnlargingValue(progress);
                    BeautyConfig.getInstance().prefs.edit().putInt("SHAPE_NOSE_ROOT_ENLARGING", progress).apply();
                    break;
                // The filter strength is stored with the filter name itself as the prefs key, the
                // same key setCurrentFilter reads with a default of 100.
                case "ACTION_FILTER":
                    updateLabel(progress);
                    sdk.setBeautyFilterName(currentFilter, progress);
                    BeautyConfig.getInstance().prefs.edit().putInt(currentFilter, progress).apply();
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Nothing happens when no callback is set.
            if (null != callBack) {
                BeautyPanelCallback panelCallback = (BeautyPanelCallback) callBack;
                // Refresh the selected item of the open tab (0: skin, 1: face shape)
                switch (panelCallback.panel.selectedTab) {
                    // Tab values other than 0 and 1 match no case and refresh nothing.
                    case 0:
                        if (null != panelCallback.panel.skinFragment) {
                            // notifyItemChanged rebinds only the selected row of the adapter and
                            // leaves the other rows untouched.
                            int position = panelCallback.panel.skinFragment.eyeAdapter.selectedPosition;
                            panelCallback.panel.skinFragment.eyeAdapter.notifyItemChanged(position);
                        }
                        break;
                    case 1:
                        if (null != panelCallback.panel.faceFragment) {
                            int position = panelCallback.panel.faceFragment.shapeAdapter.selectedPosition;
                            panelCallback.panel.faceFragment.shapeAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }

        }
    };

    /**
     * currentAction is updated before the switch. An action with no case here, including
     * ACTION_FILTER, which setCurrentFilter handles, still changes what seekListener does but
     * leaves the slider where it was.
     */
    public void setCurrentAction(String action) {
        currentAction = action;
        switch (action) {
            case "ACTION_WHITENESS":
                seekBar.setProgress(BeautyConfig.getInstance().getWhiteness());
                updateLabel(BeautyConfig.getInstance().getWhiteness());
                break;
            case "ACTION_CLEARNESS":
                seekBar.setProgress(BeautyConfig.getInstance().getClearness());
                updateLabel(BeautyConfig.getInstance().getClearness());
                break;
            case "ACTION_BLURRINESS":
                seekBar.setProgress(BeautyConfig.getInstance().getBlurriness());
                updateLabel(BeautyConfig.getInstance().getBlurriness());
                break;
            case "ACTION_BRIGHTNESS":
                // Stored two-sided values are centred on 0, so adding 50 turns a stored -10 into
                // progress 40. This reverses the progress - 50 in seekListener.
                seekBar.setProgress(BeautyConfig.getInstance().getBrightness() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getBrightness() + 50);
                break;
            case "ACTION_ROSINESS":
                seekBar.setProgress(BeautyConfig.getInstance().getRosiness());
                updateLabel(BeautyConfig.getInstance().getRosiness());
                break;
            case "ACTION_EYE_ENLARGING":
                seekBar.setProgress(BeautyConfig.getInstance().getEyeEnlarging());
                updateLabel(BeautyConfig.getInstance().getEyeEnlarging());
                break;
            case "ACTION_CHEEK_THINNING":
                seekBar.setProgress(BeautyConfig.getInstance().getCheekThinning());
                updateLabel(BeautyConfig.getInstance().getCheekThinning());
                break;
            case "ACTION_CHEEK_NARROWING":
                seekBar.setProgress(BeautyConfig.getInstance().getCheekNarrowing());
                updateLabel(BeautyConfig.getInstance().getCheekNarrowing());
                break;
            case "ACTION_EYE_CORNER_ENLARGING":
                seekBar.setProgress(BeautyConfig.getInstance().getEyeCornerEnlarging());
                updateLabel(BeautyConfig.getInstance().getEyeCornerEnlarging());
                break;
            case "ACTION_TEMPLE_ENLARGING":
                seekBar.setProgress(BeautyConfig.getInstance().getTempleEnlarging());
                updateLabel(BeautyConfig.getInstance().getTempleEnlarging());
                break;
            case "ACTION_CHIN_TRIMMING":
                seekBar.setProgress(BeautyConfig.getInstance().getChinTrimming() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getChinTrimming() + 50);
                break;
            case "ACTION_MOUTH_TRIMMING":
                seekBar.setProgress(BeautyConfig.getInstance().getMouthTrimming() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getMouthTrimming() + 50);
                break;
            case "ACTION_PHILTRUM_TRIMMING":
                // Reverses the negated mapping in seekListener: progress = 50 - stored, so a
                // stored 15 gives progress 35.
                seekBar.setProgress(-(BeautyConfig.getInstance().getPhiltrumTrimming() - 50));
                updateCenterLabel(-(BeautyConfig.getInstance().getPhiltrumTrimming() - 50));
                break;
            case "ACTION_FACE_LESSENING":
                seekBar.setProgress(BeautyConfig.getInstance().getFaceLessening());
                updateLabel(BeautyConfig.getInstance().getFaceLessening());
                break;
            case "ACTION_JAW_BONE_THINNING":
                seekBar.setProgress(BeautyConfig.getInstance().getJawBoneThinning());
                updateLabel(BeautyConfig.getInstance().getJawBoneThinning());
                break;
            case "ACTION_CHEEK_BONE_THINNING":
                seekBar.setProgress(BeautyConfig.getInstance().getCheekBoneThinning());
                updateLabel(BeautyConfig.getInstance().getCheekBoneThinning());
                break;
            case "ACTION_NOSE_THINNING":
                seekBar.setProgress(-(BeautyConfig.getInstance().getNoseThinning() - 50));
                updateCenterLabel(-(BeautyConfig.getInstance().getNoseThinning() - 50));
                break;
            case "ACTION_NOSE_ENLARGING":
                seekBar.setProgress(BeautyConfig.getInstance().getNoseEnlarging() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getNoseEnlarging() + 50);
                break;
            case "ACTION_NOSE_APEX_LESSENING":
                seekBar.setProgress(BeautyConfig.getInstance().getNoseApexLessening());
                updateLabel(BeautyConfig.getInstance().getNoseApexLessening());
                break;
            case "ACTION_MOUTH_SMILING":
                seekBar.setProgress(BeautyConfig.getInstance().getMouthSmiling());
                updateLabel(BeautyConfig.getInstance().getMouthSmiling());
                break;
            case "ACTION_HEAD_LESSENING":
                seekBar.setProgress(BeautyConfig.getInstance().getHeadLessening());
                updateLabel(BeautyConfig.getInstance().getHeadLessening());
                break;
            case "ACTION_EYE_CORNER_TRIMMING":
                seekBar.setProgress(BeautyConfig.getInstance().getEyeCornerTrimming() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getEyeCornerTrimming() + 50);
                break;
            case "ACTION_EYE_SPACING":
                seekBar.setProgress(BeautyConfig.getInstance().getEyeSpacing() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getEyeSpacing() + 50);
                break;
            case "ACTION_FOREHEAD_TRIMMING":
                seekBar.setProgress(BeautyConfig.getInstance().getForeheadTrimming() + 50);
                updateCenterLabel(BeautyConfig.getInstance().getForeheadTrimming() + 50);
                break;
            case "ACTION_NOSE_ROOT_ENLARGING":
                seekBar.setProgress(BeautyConfig.getInstance().getNoseRootEnlarging());
                updateLabel(BeautyConfig.getInstance().getNoseRootEnlarging());
                break;
        }
    }

    /**
     * Writing FilterState.currentFilter shares this choice with bars created later, which copy it
     * in their field initialiser.
     */
    public void setCurrentFilter(String filter) {
        currentAction = "ACTION_FILTER";
        currentFilter = filter;
        FilterState.currentFilter = currentFilter;
        // Filter strength is one-sided, so the centre fill and marker left by an earlier two-sided
        // setting are hidden.
        progressFill.setVisibility(GONE);
        centerMark.setVisibility(GONE);
        // TextUtils.isEmpty is true for null or an empty string. Either one hides the bar, and
        // through the setVisibility override its label too, and passes that same value to sdk with
        // strength 0.
        if (TextUtils.isEmpty(filter)) {
            setVisibility(View.GONE);
            sdk.setBeautyFilterName(filter, 0);
        } else {
            setVisibility(View.VISIBLE);
            // A filter that was never adjusted has no saved key, so it starts at 100.
            int filterStrength = BeautyConfig.getInstance().prefs.getInt(filter, 100);
            seekBar.setProgress(filterStrength);
            updateLabel(filterStrength);
            sdk.setBeautyFilterName(filter, filterStrength);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE also hides valueLabel; other visibility values leave the label as it is, and
        // the runnable posted by updateLabel or updateCenterLabel is what makes it visible again.
        if (visibility == GONE) valueLabel.setVisibility(View.GONE);
    }
}
