/*
 * Extends the FFmpeg library's binary-load response handler and keeps all of its default
 * callbacks.
 */
package app.start;

import net.garrinix.cuthome.base.App;

public class ServiceStarter extends com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler {

    public ServiceStarter(App application) {
    }
}
