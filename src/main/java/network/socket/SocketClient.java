package network.socket;

import com.easysocket.EasySocket;

/**
 * Sends the app's framed messages over the EasySocket client: without an address on the default
 * connection (the camera phone's link to the studio), with one ("ip:port") on that connection
 * (the console's link to the studio).
 */
public class SocketClient {

    private static final SocketClient instance = new SocketClient();

    public static SocketClient getInstance() {
        return instance;
    }

    public void send(byte[] bytes) {
        EasySocket.getInstance().upMessage(bytes);
    }

    public void send(byte[] bytes, String address) {
        EasySocket.getInstance().upMessage(bytes, address);
    }
}
