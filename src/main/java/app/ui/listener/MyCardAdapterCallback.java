package app.ui.listener;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardAdapterCallback implements b.a.a.a.a.g.c {
    /**
     * Holds the activity but overrides nothing from the implemented interface.
     */
    public final MyCardActivity activity;

    public MyCardAdapterCallback(MyCardActivity activity) {
        this.activity = activity;
    }
}
