/*
 * Runnable that asks its StickyHeaderLayout to refresh the sticky view, passing true to
 * updateStickyView.
 */
package app.garteria.panel;

import net.garrinix.cuthome.modul.lvmu.widget.StickyHeaderLayout;

public class ShowHeaderTask implements Runnable {

    public final StickyHeaderLayout layout;

    public ShowHeaderTask(StickyHeaderLayout layout) {

        this.layout = layout;
    }

    public void run() {

        this.layout.updateStickyView(true);
    }
}
