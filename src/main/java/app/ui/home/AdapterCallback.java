/*
 * Message listener for the adapter; its constructor takes a MessageFragment2 and keeps no
 * reference to it.
 */
package app.ui.home;

import app.adapter.MessageAdapter;

public class AdapterCallback implements MessageAdapter.MessageListener {
    public AdapterCallback(MessageFragment2 fragment) {
    }

}
