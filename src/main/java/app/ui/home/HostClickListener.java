/*
 * A click listener that ignores both its HomeFragment2 argument and every click.
 */
package app.ui.home;

import android.view.View;

public class HostClickListener implements View.OnClickListener {

    public HostClickListener(HomeFragment2 homeFragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
