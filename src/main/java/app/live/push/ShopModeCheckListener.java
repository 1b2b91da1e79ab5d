/*
 * Copies the shop-mode switch into the config dialog's shopMode field and its Kuaishou save bean,
 * which must already exist when the switch changes.
 */
package app.live.push;

import android.widget.CompoundButton;

/** 购物模式勾选监听器 */
public class ShopModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PushConfigDialog pushFragment;

    public ShopModeCheckListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        pushFragment.shopMode = b;
        pushFragment.kuaiSaveBean.setShopMode(b);
    }
}
