/*
 * Copies each edit of the marquee text box into the panel's marquee view and its settings; the
 * before and after hooks do nothing.
 */
package app.garteria.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import app.camera.ui.LvmuPanelWindow;

public class MarqueeTextWatcher implements TextWatcher {

    public final LvmuSettingFragment host;

    public MarqueeTextWatcher(LvmuSettingFragment host) {
        this.host = host;
    }

    /**
     * 监听到maquee文本输入框的变更，将最新的文本内容同步到遮盖中
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        LvmuPanelWindow panel = (LvmuPanelWindow) host.presenter;
        // onTextChanged fires on every edit, so the preview and the settings always hold the full
        // current text of the box.
        panel.marqueeText.setText(text);
        panel.settings.setMarqueeText(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}
