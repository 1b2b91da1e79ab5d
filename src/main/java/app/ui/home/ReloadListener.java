/*
 * Listener for GroupNameDialog inserts that reloads the HomeFragment2 held by the PresenterHolder
 * by calling its refreshData.
 */
package app.ui.home;

import app.promo.GroupNameDialog;

public class ReloadListener implements GroupNameDialog.InsertListener {


    public final PresenterHolder presenter;

    public ReloadListener(PresenterHolder presenterHolder){

        this.presenter = presenterHolder;
    }

    @Override
    public void onInserted() {
        int i = HomeFragment2.DEFAULT_TYPE;
        this.presenter.presenter.refreshData();
    }
}
