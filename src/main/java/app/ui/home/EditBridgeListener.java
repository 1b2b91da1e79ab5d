/*
 * Implements QrCodeAdapter.CardListener and only keeps a reference to its QrCodeFragment.
 */
package app.ui.home;

import app.adapter.QrCodeAdapter;

public class EditBridgeListener implements QrCodeAdapter.CardListener {

    public final QrCodeFragment host;

    public EditBridgeListener(QrCodeFragment host) {
        this.host = host;
    }
}
