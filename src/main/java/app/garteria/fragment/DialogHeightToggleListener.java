/*
 * Toggles the product dialog's window height between 40% and 75% of the stored screen height. The
 * dialog's loading flag records which of the two sizes is current.
 */
package app.garteria.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 产品列表组
 * 回调
 */
public class DialogHeightToggleListener implements View.OnClickListener {

    public final ProductSelectDialog dialogFragment;

    public DialogHeightToggleListener(ProductSelectDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        //切换底部栏高度
        Dialog touchDialog = dialogFragment.getDialog();
        Window window = touchDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A true flag means the dialog is tall, so this tap shrinks it. For example, with
        // screenHeight 2000 the height becomes 800, and the next tap sets 1500 and turns the flag
        // back to true.
        if (dialogFragment.loading) {
            attributes.height = (int) (dialogFragment.screenHeight * 0.4);
            dialogFragment.loading = false;
        } else {
            attributes.height = (int) (dialogFragment.screenHeight * 0.75);
            dialogFragment.loading = true;
        }
        window.setAttributes(attributes);
    }
}
