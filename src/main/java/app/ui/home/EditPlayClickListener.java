package app.ui.home;

import android.view.View;

import app.ui.listener.EditPanelController;

/**
 * 编辑面板按钮的点击监听器，点击时转发给 {@link EditPanelController#togglePlay()}。
 *
 * @see EditPanelController#togglePlay()
 */
public class EditPlayClickListener implements View.OnClickListener {

    /**
     * 持有所属 {@link EditTabFragment}，用于将 editorHost 强转为 {@link EditPanelController}。
     */
    public final EditTabFragment owner;

    public EditPlayClickListener(EditTabFragment owner) {
        this.owner = owner;
    }

    /**
     * 点击时将控制权交给 editorHost（{@link EditPanelController#togglePlay()}）处理。
     *
     * @param view 被点击的按钮
     */
    @Override
    public void onClick(View view) {
        // editorHost must be an EditPanelController. Any other host makes this cast throw on
        // click.
        EditPanelController panelController = (EditPanelController) owner.editorHost;
        panelController.togglePlay();
    }
}
