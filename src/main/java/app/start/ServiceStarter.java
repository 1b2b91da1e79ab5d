package app.start;

import net.garrinix.cuthome.base.App;

/**
 * Takes the application argument at construction but keeps no reference to it.
 */
public class ServiceStarter extends b.l.b.a.i_2 {

    public ServiceStarter(App application) {
    }
}
