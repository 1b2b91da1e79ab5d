/*
 * Handles the font list response for EditActivity's font panel. The body is parsed as JSON into a
 * FontResponse. When error_code is 0 and data is a non-empty list, the fonts are appended to the
 * panel's list and the panel's adapter is notified.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util2.GsonHelper;
import net.garrinix.cuthome.bean.FontInfo;
import net.garrinix.cuthome.bean.response.FontResponse;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class FontListCallback extends com.lzy.okgo.callback.StringCallback {
    public final EditActivity activity;

    public FontListCallback(EditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        FontResponse fontResponse = GsonHelper.fromJson(response.body(), FontResponse.class);
        // A null parse result or any nonzero error_code ends handling with no change to the panel.
        if (fontResponse != null && fontResponse.getError_code() == 0) {
            List<FontInfo> fonts = fontResponse.getData();
            if (fonts != null && !fonts.isEmpty()) {
                if (activity.fontPanel != null) {
                    List<FontInfo> fontList = activity.fontPanel.fontList;
                    if (fontList != null) {
                        // Fonts are appended after whatever the list already holds; nothing is
                        // cleared first, so a repeated response adds the same fonts again.
                        fontList.addAll(fonts);
                    }
                    RecyclerView.Adapter fontAdapter = activity.fontPanel.fontAdapter;
                    if (fontAdapter != null) {
                        fontAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
