/*
 * Closes the given MaterialLinkDialog on click; the dialog attaches it to its thumbnail image, so
 * a tap there dismisses it.
 */
package app.garteria.panel;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final MaterialLinkDialog dialog;

    public DismissClickListener(MaterialLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
