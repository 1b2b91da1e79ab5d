/*
 * Receives item clicks from a quick-adapter list and takes no action on them. The QrCodeFragment
 * passed to the constructor is not stored.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class FilterItemClickListener implements OnItemClickListener {

    public FilterItemClickListener(QrCodeFragment qrCodeFragment) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

}
