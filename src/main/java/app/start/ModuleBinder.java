package app.start;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.garrinix.cuthome.base.App;

/**
 * Takes the application at construction but stores nothing from it.
 */
public class ModuleBinder implements DefaultRefreshInitializer {
    public ModuleBinder(App application) {
    }

    /** Leaves each new refresh layout with the library's defaults (load-more comes on with its listener). */
    @Override
    public void initialize(Context context, RefreshLayout layout) {
    }
}
