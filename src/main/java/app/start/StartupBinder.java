package app.start;

import net.garrinix.cuthome.base.App;

/**
 * Takes the application at construction but keeps no reference to it.
 */
public class StartupBinder implements b.p.a.a.b.b_2 {
    public StartupBinder(App application) {
    }
}
