/*
 * Sets the settings layout's Y to its own height minus the icon image's height; a 300 px layout
 * with a 48 px icon ends at Y 252.
 */
package app.ui.home;

public class HeightAlignRunnable implements Runnable {
    public final EditTabFragment fragment;

    public HeightAlignRunnable(EditTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditTabFragment editTabFragment = this.fragment;
        int sectionIndex2 = editTabFragment.settingsLayout.getHeight() - editTabFragment.iconImage.getHeight();
        editTabFragment.settingsLayout.setY(sectionIndex2);
    }
}
