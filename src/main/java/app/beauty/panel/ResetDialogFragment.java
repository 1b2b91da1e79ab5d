/*
 * Shows a small centered dialog that asks to confirm a reset of the beauty settings.
 * onCreateDialog builds the dialog and inflates its view into dialogView, and onActivityCreated,
 * which runs afterwards, wires the buttons on that view. Confirm first runs confirmListener, then
 * pushes default skin and shape values to the SDK held by BeautyConfig, saves the same values to
 * its preferences, and closes; cancel only closes. The saved values match the defaults
 * BeautyConfig's getters return, so reading after a reset gives the same numbers as reading with
 * nothing stored.
 */
package app.beauty.panel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

import net.garrinix.cuthome.R;

public class ResetDialogFragment extends DialogFragment {
    /**
     * Set to the hosting activity when the dialog is built.
     */
    public Context context;
    /**
     * Assigned by the caller before show; when it is null, confirm only writes the defaults.
     */
    public ResetConfirmListener confirmListener;
    public View dialogView;

    public interface ResetConfirmListener {
        void onReset();
    }

    public ResetDialogFragment() {
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        WeakReference<Context> weak = new WeakReference<>(getActivity());
        context = weak.get();

        // No parent is passed because the dialog sets this view as its content itself; the lint
        // warning for that is suppressed above.
        dialogView = LayoutInflater.from(context).inflate(R.layout.panel_reset_style_dialogfragment, null);

        Dialog dialog = new Dialog(context, R.style.BottomSheetEdit);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // Wrap-content size and center gravity fit the window to the inflated layout in the
            // middle of the screen.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This relies on onCreateDialog having already set dialogView.
        dialogView.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's reset runs before the defaults are applied.
                if (confirmListener != null) {
                    confirmListener.onReset();
                }
                // Each setting is written twice: to the SDK so the effect changes now, and to
                // preferences so BeautyConfig reads it back later. Both config.sdk and
                // config.prefs must be assigned. Skin defaults are whiteness 70, blurriness 70,
                // rosiness 40, clearness 60 and brightness 0.
                BeautyConfig config = BeautyConfig.getInstance();
                config.sdk.setWhitenessValue(70);
                config.sdk.setBlurrinessValue(70);
                config.sdk.setRosinessValue(40);
                config.sdk.setClearnessValue(60);
                config.sdk.setBrightnessValue(0);
                // Each put uses its own editor and apply(), which updates the in-memory values at
                // once and writes to disk asynchronously.
                config.prefs.edit().putInt("BEAUTY_WHITENESS", 70).apply();
                config.prefs.edit().putInt("BEAUTY_BLURRINESS", 70).apply();
                config.prefs.edit().putInt("BEAUTY_ROSINESS", 40).apply();
                config.prefs.edit().putInt("BEAUTY_CLEARNESS", 60).apply();
                config.prefs.edit().putInt("BEAUTY_BRIGHTNESS", 0).apply();

                // Shape defaults are eye enlarging 40, cheek thinning 60 and cheek narrowing 20,
                // with every other shape at 0.
                config.sdk.setEyeEnlargingValue(40);
                config.sdk.setCheekThinningValue(60);
                config.sdk.setCheekNarrowingValue(20);
                config.sdk.setCheekboneThinningValue(0);
                config.sdk.setJawboneThinningValue(0);
                config.sdk.setTempleEnlargingValue(0);
                config.sdk.setHeadLesseningValue(0);
                config.sdk.setFaceLesseningValue(0);
                config.sdk.setChinTrimmingValue(0);
                config.sdk.setPhiltrumTrimmingValue(0);
                config.sdk.setForeheadTrimmingValue(0);
                config.sdk.setEyeSpacingTrimmingValue(0);
                config.sdk.setEyeCornerTrimmingValue(0);
                config.sdk.setEyeCornerEnlargingValue(0);
                config.sdk.setNoseEnlargingValue(0);
                config.sdk.setNoseThinningValue(0);
                config.sdk.setNoseApexLesseningValue(0);
                config.sdk.setNoseRootEnlargingValue(0);
                config.sdk.setMouthTrimmingValue(0);
                config.sdk.setMouthSmilingEnlargingValue(0);
                // These keys must match the ones in BeautyConfig's getters, or a reset value would
                // not be read back.
                config.prefs.edit().putInt("SHAPE_EYE_ENLARGING", 40).apply();
                config.prefs.edit().putInt("SHAPE_CHEEK_THINNING", 60).apply();
                config.prefs.edit().putInt("SHAPE_CHEEK_NARROWING", 20).apply();
                config.prefs.edit().putInt("SHAPE_CHEEK_BONE_THINNING", 0).apply();
                config.prefs.edit().putInt("SHAPE_JAW_BONE_THINNING", 0).apply();
                config.prefs.edit().putInt("SHAPE_TEMPLE_ENLARGING", 0).apply();
                config.prefs.edit().putInt("SHAPE_HEAD_LESSENING", 0).apply();
                config.prefs.edit().putInt("SHAPE_FACE_LESSENING", 0).apply();
                config.prefs.edit().putInt("SHAPE_CHIN_TRIMMING", 0).apply();
                config.prefs.edit().putInt("SHAPE_PHILTRUM_TRIMMING", 0).apply();
                config.prefs.edit().putInt("SHAPE_FOREHEAD_TRIMMING", 0).apply();
                config.prefs.edit().putInt("SHAPE_EYE_SPACING", 0).apply();
                config.prefs.edit().putInt("SHAPE_EYE_CORNER_TRIMMING", 0).apply();
                config.prefs.edit().putInt("SHAPE_EYE_CORNER_ENLARGING", 0).apply();
                config.prefs.edit().putInt("SHAPE_NOSE_ENLARGING", 0).apply();
                config.prefs.edit().putInt("SHAPE_NOSE_THINNING", 0).apply();
                config.prefs.edit().putInt("SHAPE_NOSE_APEX_LESSENING", 0).apply();
                config.prefs.edit().putInt("SHAPE_NOSE_ROOT_ENLARGING", 0).apply();
                config.prefs.edit().putInt("SHAPE_MOUTH_TRIMMING", 0).apply();
                config.prefs.edit().putInt("SHAPE_MOUTH_SMILING", 0).apply();

                // Closes the dialog only after every value has been written.
                dismiss();
            }
        });
        dialogView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching any setting.
                dismiss();
            }
        });
    }
}
