/*
 * Holds a HomeFragment2 as a HomeAdapter listener; ReloadListener reaches the fragment through its
 * presenter field.
 */
package app.ui.home;

import app.adapter.HomeAdapter;

public class PresenterHolder implements HomeAdapter.Listener {


    public final HomeFragment2 presenter;

    public PresenterHolder(final HomeFragment2 presenter){
        this.presenter = presenter;
    }
}
