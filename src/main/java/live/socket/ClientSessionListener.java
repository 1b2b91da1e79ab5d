/*
 * Links a socket reader back to the ClientSession that owns it, through its final session field.
 */
package live.socket;

/**
 * 读取端通过它找到所属的ClientSession
 */
public class ClientSessionListener implements ConnectionListener {
    public final LiveSocketServer.ClientSession session;

    public ClientSessionListener(LiveSocketServer.ClientSession session) {
        this.session = session;
    }
}
