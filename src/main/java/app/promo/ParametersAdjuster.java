/*
 * Converts between seek bar positions and image parameters. The constructor builds the defaults
 * and puts them into target, applyParameters sets every bar and label from a ParametersInfo, and
 * onProgressChanged writes the moved bar's value into target. The constructor does not assign the
 * public SeekBar and TextView fields, so they must be assigned before applyParameters or any
 * progress callback runs. The offsets in the two directions must match, or a bar set from a value
 * reads back a different value.
 */
package app.promo;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ParametersInfo;

public class ParametersAdjuster implements SeekBar.OnSeekBarChangeListener {
    public Activity activity;
    /**
     * The ParametersInfo that the bars edit.
     */
    public ParametersInfo target;
    /**
     * The values that reset restores: saturation 1.1, contrast 1.0, brightness 0, sharpen 1.0,
     * rate index 3 (1x), scale 1.0, not reversed.
     */
    public ParametersInfo defaults;
    public SeekBar saturationBar;
    public TextView saturationLabel;
    public TextView saturationValue;
    public SeekBar contrastBar;
    public TextView contrastValue;
    public SeekBar brightnessBar;
    public TextView brightnessValue;
    public SeekBar sharpenBar;
    public TextView sharpenValue;
    public SeekBar rateBar;
    public TextView rateValue;
    public SeekBar scaleBar;
    public TextView scaleValue;

    public ParametersAdjuster(Activity activity, ParametersInfo info) {
        this.activity = activity;
        this.target = info;
        this.defaults = new ParametersInfo();
        this.defaults.setSaturation(1.1f);
        this.defaults.setContrast(1.0f);
        this.defaults.setBrightness(0.0f);
        this.defaults.setSharpen(1.0f);
        this.defaults.setRate(3);
        this.defaults.setScaleSize(1.0f);
        this.defaults.setReverse(false);
        // Any values that target carried in are overwritten with the defaults through
        // setParametersInfo.
        this.target.setParametersInfo(this.defaults);
    }

    public final void applyParameters(ParametersInfo info) {
        float saturation = info.getSaturation();
        // Saturation 1.1 gives progress 11. The cast truncates, so 0.29 lands on 2.
        saturationBar.setProgress((int) (saturation * 10));
        saturationValue.setText("饱和度：" + saturation);
        float contrast = info.getContrast();
        // Contrast 1.0 gives 10 + 20 = 30, and onProgressChanged maps it back as (30 - 20) / 10 =
        // 1.0.
        contrastBar.setProgress((int) (contrast * 10) + 20);
        contrastValue.setText("对比度：" + contrast);
        float brightness = info.getBrightness();
        // Brightness 0 gives progress 10, the bar's zero point.
        brightnessBar.setProgress((int) (brightness * 10) + 10);
        brightnessValue.setText("亮度：" + brightness);
        float sharpen = info.getSharpen();
        sharpenBar.setProgress((int) (sharpen * 10) + 20);
        sharpenValue.setText("锐化：" + sharpen);

        int rate = info.getRate();
        String rateText = rateText(rate);
        rateBar.setProgress(rate);
        rateValue.setText("速率：" + rateText);
        float size = info.getScaleSize();
        // Scale 1.0 gives progress 0 and 1.25 gives 25, the inverse of 1 + progress / 100.
        scaleBar.setProgress((int) (size * 100) - 100);
        // Always shown with two decimals, e.g. "1.25".
        scaleValue.setText("缩放：" + String.format("%.2f", size));
    }

    /**
     * Indexes 0 to 6 map to speed labels from 4x down to 0.25x. Index 3, and any value outside 0
     * to 6, shows 1x.
     */
    public final String rateText(int rate) {
        String rateText;
        switch (rate) {
            case 0:
                rateText = "4x";
                break;
            case 1:
                rateText = "3x";
                break;
            case 2:
                rateText = "2x";
                break;
            case 3:
                rateText = "1x";
                break;
            case 4:
                rateText = "0.75x";
                break;
            case 5:
                rateText = "0.5x";
                break;
            case 6:
                rateText = "0.25x";
                break;
            default:
                rateText = "1x";
                break;
        }
        return rateText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarSaturation:
                // Progress 11 gives saturation 1.1.
                float saturation = progress / 10F;
                saturationValue.setText("饱和度：" + saturation);
                target.setSaturation(saturation);
                break;
            case R.id.seekBarContrast:
                // Progress 25 gives contrast (25 - 20) / 10 = 0.5.
                float contrast = (progress - 20) / 10F;
                contrastValue.setText("对比度：" + contrast);
                target.setContrast(contrast);
                break;
            case R.id.seekBarBrightness:
                float brightness = (progress - 10) / 10F;
                brightnessValue.setText("亮度：" + brightness);
                target.setBrightness(brightness);
                break;
            case R.id.seekBarSharpen:
                float sharpen = (progress - 20) / 10F;
                sharpenValue.setText("锐化：" + sharpen);
                target.setSharpen(sharpen);
                break;
            case R.id.seekBarRate:
                String rateText = rateText(progress);
                rateValue.setText("速率：" + rateText);
                // The raw bar index is stored, not the multiplier shown in the label.
                target.setRate(progress);
                break;
            case R.id.seekBarScale:
                // Progress 50 gives scale 1.5, shown as "1.50".
                float size = 1 + progress / 100F;
                scaleValue.setText("缩放：" + String.format("%.2f", size));
                target.setScaleSize(size);
                break;
        }
    }

    /**
     * Start and end of a drag need no handling, because values apply on every change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
