/*
 * Receives ViewPager page-change callbacks for the console; scrolling, selection and scroll-state
 * changes take no action, and the constructor keeps no reference to the service.
 */
package app.live.console;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class ConsolePageListener implements ViewPager.OnPageChangeListener {
    public ConsolePageListener(LiveConsoleService service) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
