/*
 * Opens a bottom sheet with the image parameter controls and wires it to the activity's
 * ParametersAdjuster. Each click builds a new dialog, inflates dialog_edit_parameters, and stores
 * its value labels and six seek bars in the adjuster's fields, so the adjuster works on the views
 * of the latest dialog. The adjuster is then registered as listener for every bar and asked to
 * apply its target. Finally its saturationLabel gets a reset handler.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.promo.ParametersAdjuster;
import app.promo.ParametersResetClickListener;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditSettingsClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.EditActivity activity;

    public EditSettingsClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {

        ParametersAdjuster parametersAdjuster1 = this.activity.parametersAdjuster;

        {

            // The dialog takes its context from the adjuster's activity, along with a theme
            // resource. The dialog object itself is not stored anywhere.
            final BottomSheetDialog settingsDialog = new BottomSheetDialog(
                    parametersAdjuster1.activity, 2131755208);
            settingsDialog.setContentView(
                    LayoutInflater.from(parametersAdjuster1.activity).inflate(
                            R.layout.dialog_edit_parameters, null, false));
            settingsDialog.setCanceledOnTouchOutside(true);
            settingsDialog.show();

            Window window = settingsDialog.getWindow();
            // getWindow is read after show(), by which point the dialog has been created.
            window.setWindowAnimations(2131755210);

            // Lookups run after setContentView, so findViewById finds the inflated views. An id
            // missing from the layout would leave a field null, and the listener loop or the reset
            // wiring below would then throw.
            parametersAdjuster1.saturationLabel = (TextView) settingsDialog.findViewById(R.id.tv_chongzhi);
            parametersAdjuster1.saturationValue = (TextView) settingsDialog.findViewById(R.id.tv_baohe);

            parametersAdjuster1.contrastValue = (TextView) settingsDialog.findViewById(R.id.tv_duibidu);
            parametersAdjuster1.brightnessValue = (TextView) settingsDialog.findViewById(R.id.tv_liangdu);
            parametersAdjuster1.sharpenValue = (TextView) settingsDialog.findViewById(R.id.tv_ruihua);

            parametersAdjuster1.rateValue = (TextView) settingsDialog.findViewById(R.id.tv_sulv);
            parametersAdjuster1.scaleValue = (TextView) settingsDialog.findViewById(R.id.tv_chicun);

            parametersAdjuster1.saturationBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarSaturation);
            parametersAdjuster1.contrastBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarContrast);
            parametersAdjuster1.brightnessBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarBrightness);
            parametersAdjuster1.sharpenBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarSharpen);
            parametersAdjuster1.rateBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarRate);
            parametersAdjuster1.scaleBar = (android.widget.SeekBar) settingsDialog.findViewById(R.id.seekBarScale);

            android.widget.SeekBar[] bars = {parametersAdjuster1.saturationBar, parametersAdjuster1.contrastBar, parametersAdjuster1.brightnessBar, parametersAdjuster1.sharpenBar, parametersAdjuster1.rateBar, parametersAdjuster1.scaleBar};

            for (SeekBar bar : bars) {
                // One adjuster listens to all six bars, so a change on any bar reaches the same
                // object.
                bar.setOnSeekBarChangeListener(parametersAdjuster1);
            }

            // Runs only after every bar and label is bound, so the adjuster can reach all of them
            // in the new dialog.
            parametersAdjuster1.applyParameters(parametersAdjuster1.target);

        }
        ParametersAdjuster parametersAdjuster = this.activity.parametersAdjuster;
        // Set after the block above because saturationLabel is assigned only there. Each click
        // replaces it with the new dialog's view and a new reset listener.
        parametersAdjuster.saturationLabel.setOnClickListener(
                new ParametersResetClickListener(parametersAdjuster));
    }
}
