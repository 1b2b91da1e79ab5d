/*
 * Handles a tap on a home section header's "more" link. Only the header titled "草稿箱" acts, by
 * opening the history record list through the presenter of the home adapter's callback.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.ui.home.PresenterHolder;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class DraftClickListener implements View.OnClickListener {


    public final HomeAdapter home;
    public final String title;

    public DraftClickListener(HomeAdapter home, String title) {
        this.home = home;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        String title = this.title;
        // The callback must be a PresenterHolder; a null callback throws before the title is
        // checked, even for titles that would do nothing.
        PresenterHolder holder = (PresenterHolder) home.callback;
        Objects.requireNonNull(holder);
        if (title.equals("草稿箱")) {
            Intent intent = new Intent(holder.presenter.activity, HistoryRecordListActivity.class);
            holder.presenter.startActivity(intent);
        }
    }
}
