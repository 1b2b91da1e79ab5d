/*
 * Writes each custom sticker with insertOrReplace. Run through runInTx, so all the writes share
 * one transaction; the fragment argument is not kept.
 */
package app.garteria.fragment;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantSaveRunnable implements Runnable {

    public final List pendants;

    public PendantSaveRunnable(PendantFragment fragment,List pendants) {
        this.pendants = pendants;
    }

    @Override
    public void run() {
        // Walks backwards, so the list C, B, A is written as A, B, C.
        for (int i = pendants.size() - 1 ; i >= 0 ; i--) {
            PendantBean pendant = (PendantBean) pendants.get(i);
            App.daoSession.pendantBeanDao.insertOrReplace(pendant);
        }
    }
}
