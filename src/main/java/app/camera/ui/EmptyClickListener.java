/*
 * Click listener that ignores every click; the panel passed to the constructor is not stored.
 */
package app.camera.ui;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(LvmuPanelWindow panel) {
        //do nothing
    }

    @Override
    public void onClick(View view) {
        //do nothing
    }
}
