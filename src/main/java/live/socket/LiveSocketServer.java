/*
 * Process-wide singleton for the live-control socket server. ServerAcceptTask opens the
 * ServerSocket on port and wraps each accepted socket in a ClientSession, which registers itself
 * in the shared ClientRegistry as the current client and then runs on clientPool to start its
 * writer and reader threads. SocketReader.close later removes the session from the registry and
 * reports onDisconnected through callback.
 */
package live.socket;

import app.util2.LogUtil2;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import app.main.base.camera.ui.stream.server.socket.Sender;

public class LiveSocketServer {
    /**
     * volatile is needed for the double-checked locking in getInstance: without it another thread
     * could see a non-null reference before construction has finished.
     */
    public static volatile LiveSocketServer instance = null;
    public ServerSocket serverSocket;
    public ClientRegistry clients;
    public int port;
    public ClientEventListener listener;
    public ServerCallback callback;
    public ExecutorService clientPool;
    public ExecutorService writePool;

    public LiveSocketServer() {
        // Every server uses the same ClientRegistry holder instance, so registered sessions are
        // shared.
        clients = ClientRegistry.Holder.INSTANCE;
        clientPool = Executors.newCachedThreadPool();
        writePool = Executors.newFixedThreadPool(1);
    }

    public static LiveSocketServer getInstance() {
        if (instance == null) {
            synchronized (LiveSocketServer.class) {
                if (instance == null) {
                    instance = new LiveSocketServer();
                }
            }
        }
        return instance;
    }

    /**
     * Derived from port alone: any port set above zero reads as running.
     */
    public boolean isRunning() {
        return port > 0;
    }

    public interface ServerCallback {
        void onConnected();

        void onDisconnected();
    }

    public interface ClientEventListener {
    }

    public class ClientSession implements Runnable {
        public final LiveSocketServer server = LiveSocketServer.this;
        public Socket socket;
        public ConnectionHolder connection;

        /**
         * Runs on the accept thread: the newest session becomes registry.current and joins the
         * list before onConnected fires.
         */
        public ClientSession(Socket socket) {
            this.socket = socket;

            ClientRegistry registry = LiveSocketServer.this.clients;
            ClientSession previous = registry.current;
            registry.current = ClientSession.this;
            registry.clients.add(ClientSession.this);

            LogUtil2.log(socket.getInetAddress().getHostAddress() + "已连接直播控制器服务");
            if (LiveSocketServer.this.listener != null) {
                LvmuActivity activity = (LvmuActivity) LiveSocketServer.this.listener;
            }
            if (LiveSocketServer.this.callback != null) {
                LiveSocketServer.this.callback.onConnected();
            }
        }

        @Override
        public void run() {
            // Runs on a clientPool thread: creates the stream pair, starts the writer, then starts
            // the reader loop on its own thread, after which this pool task ends.
            ConnectionHolder holder = new ConnectionHolder(socket, new ClientSessionListener(this) {
            });
            this.connection = holder;
            Sender writer = holder.writer;
            if (writer != null) {
                writer.start();
            }
            SocketReader reader = holder.reader;
            if (reader != null) {
                // closed is reset before the thread starts because readTask's loop exits at once
                // while it is true.
                reader.closed = false;
                reader.thread = new Thread(reader.readTask, "reader thread");
                reader.thread.start();
            }
        }
    }
}
