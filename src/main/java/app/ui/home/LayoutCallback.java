/*
 * Layout listener for MyRelativeLayout that holds its EditTabFragment and declares no methods of
 * its own.
 */
package app.ui.home;

import net.garrinix.cuthome.widget.MyRelativeLayout;

public class LayoutCallback implements MyRelativeLayout.LayoutListener {
    public final EditTabFragment owner;

    public LayoutCallback(EditTabFragment owner) {
        this.owner = owner;
    }

}
