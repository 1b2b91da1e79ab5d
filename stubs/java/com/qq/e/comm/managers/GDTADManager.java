// Stand-in for the Tencent ad SDK (GDT) manager: there is no ad network to register with, so
// initWith keeps nothing and reports that the SDK did not start.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return false;
    }
}
