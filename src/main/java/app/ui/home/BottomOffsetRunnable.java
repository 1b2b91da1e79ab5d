/*
 * Stores the control panel's measured height in the fragment's sectionIndex and moves the
 * background panel down by that many pixels.
 */
package app.ui.home;

public class BottomOffsetRunnable implements Runnable {
    public final EditTabFragment fragment;

    public BottomOffsetRunnable(EditTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditTabFragment editTabFragment = this.fragment;
        editTabFragment.sectionIndex = editTabFragment.controlPanel.getHeight();
        editTabFragment.backgroundPanel.setY(fragment.sectionIndex);
    }
}
