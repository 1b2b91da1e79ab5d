/*
 * Click handler whose constructor and onClick bodies are empty; PinnedQrCodeAdapter sets it on
 * rows that are already pinned.
 */
package app.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(PinnedQrCodeAdapter pinnedQrCodeAdapter) {

    }

    @Override
    public void onClick(View view) {

    }
}
