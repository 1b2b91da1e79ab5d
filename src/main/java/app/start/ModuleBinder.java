package app.start;

import net.garrinix.cuthome.base.App;

/**
 * Takes the application at construction but stores nothing from it.
 */
public class ModuleBinder implements b.p.a.a.b.c {
    public ModuleBinder(App application) {
    }
}
