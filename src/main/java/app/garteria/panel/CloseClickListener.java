/*
 * Click handler that closes the picker dialog it was built with; MaterialPickerDialog attaches it
 * to its close image.
 */
package app.garteria.panel;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final MaterialPickerDialog dialog;

    public CloseClickListener(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        this.dialog.dismiss();
    }
}
