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

/**
 * Opens the image adjustment dialog and binds its labels, values and seek bars to the activity's
 * ParametersAdjuster. A new dialog is built on every click, and the adjuster's view fields are
 * reassigned each time.
 */
public class EditSettingsClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.EditActivity activity;

    public EditSettingsClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {

        ParametersAdjuster parametersAdjuster1 = this.activity.parametersAdjuster;

        {

            final BottomSheetDialog settingsDialog = new BottomSheetDialog(
                    parametersAdjuster1.activity, 2131755208);
            // The content view must be set before the findViewById lookups below, or they return
            // null.
            settingsDialog.setContentView(
                    LayoutInflater.from(parametersAdjuster1.activity).inflate(
                            R.layout.dialog_edit_parameters, null, false));
            settingsDialog.setCanceledOnTouchOutside(true);
            settingsDialog.show();

            Window window = settingsDialog.getWindow();
            window.setWindowAnimations(2131755210);

            parametersAdjuster1.saturationLabel = (TextView) settingsDialog.findViewById(2131297169);
            parametersAdjuster1.saturationValue = (TextView) settingsDialog.findViewById(2131297162);

            parametersAdjuster1.contrastValue = (TextView) settingsDialog.findViewById(2131297200);
            parametersAdjuster1.brightnessValue = (TextView) settingsDialog.findViewById(2131297226);
            parametersAdjuster1.sharpenValue = (TextView) settingsDialog.findViewById(2131297287);

            parametersAdjuster1.rateValue = (TextView) settingsDialog.findViewById(2131297316);
            parametersAdjuster1.scaleValue = (TextView) settingsDialog.findViewById(2131297168);

            parametersAdjuster1.saturationBar = (android.widget.SeekBar) settingsDialog.findViewById(2131296993);
            parametersAdjuster1.contrastBar = (android.widget.SeekBar) settingsDialog.findViewById(2131296995);
            parametersAdjuster1.brightnessBar = (android.widget.SeekBar) settingsDialog.findViewById(2131296997);
            parametersAdjuster1.sharpenBar = (android.widget.SeekBar) settingsDialog.findViewById(2131297002);
            parametersAdjuster1.rateBar = (android.widget.SeekBar) settingsDialog.findViewById(2131297003);
            parametersAdjuster1.scaleBar = (android.widget.SeekBar) settingsDialog.findViewById(2131296994);

            // All six bars share one listener instance, so the adjuster receives every change and
            // is handed the SeekBar that moved.
            android.widget.SeekBar[] bars = {parametersAdjuster1.saturationBar, parametersAdjuster1.contrastBar, parametersAdjuster1.brightnessBar, parametersAdjuster1.sharpenBar, parametersAdjuster1.rateBar, parametersAdjuster1.scaleBar};

            for (SeekBar bar : bars) {
                bar.setOnSeekBarChangeListener(parametersAdjuster1);
            }

            // This runs after every field is assigned, so applyParameters sees this dialog's views
            // and not those from an earlier opening.
            parametersAdjuster1.applyParameters(parametersAdjuster1.target);

        }
        // The reset listener goes on the saturation label that was just bound, so it belongs to
        // the newest dialog.
        ParametersAdjuster parametersAdjuster = this.activity.parametersAdjuster;
        parametersAdjuster.saturationLabel.setOnClickListener(
                new ParametersResetClickListener(parametersAdjuster));
    }
}
