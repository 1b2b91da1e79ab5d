/*
 * Supplies SmartRefreshLayout's default header factory; each call builds a new ClassicsHeader from
 * the given context and does not read the layout argument.
 */
package app.start;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import net.garrinix.cuthome.base.App;

public class StartupBinder implements DefaultRefreshHeaderCreator {
    public StartupBinder(App application) {
    }

    /** Every refresh layout gets the classic text header. */
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A fresh header for each call, since an Android view can have only one parent layout.
        return new ClassicsHeader(context);
    }
}
