// Replaces EasySocket (com.github.jiusetian:EasySocket, JitPack only, not served): a TCP connection on
// java.net.Socket. Connecting, writing and reading run on their own threads; the listeners hear every
// event on the main thread. Received bytes are split into messages by the options' message protocol.
package com.easysocket.connection.connect;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.reconnect.AbsReconnection;
import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.config.IMessageProtocol;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpConnection implements IConnectionManager {
    private static final String TAG = "EasySocket";
    private final SocketAddress socketAddress;
    private final EasySocketOptions options;
    private final List<ISocketActionListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int status = CONNECTION_DISCONNECTED;
    private volatile Socket socket;
    private ExecutorService writeExecutor;

    public TcpConnection(SocketAddress socketAddress, EasySocketOptions options) {
        this.socketAddress = socketAddress;
        this.options = options;
    }

    @Override
    public synchronized void connect() {
        if (status != CONNECTION_DISCONNECTED) {
            return;
        }
        status = CONNECTION_CONNECTING;
        AbsReconnection reconnection = options.getReconnectionManager();
        if (reconnection != null) {
            reconnection.attach(this);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(socketAddress.getIp(), socketAddress.getPort()),
                            options.getConnectTimeout());
                } catch (IOException | IllegalArgumentException e) {
                    log("connect to " + socketAddress + " failed: " + e);
                    closeQuietly(s);
                    status = CONNECTION_DISCONNECTED;
                    dispatch(new Event() {
                        @Override
                        public void to(ISocketActionListener l) {
                            l.onSocketConnFail(socketAddress, true);
                        }
                    });
                    return;
                }
                synchronized (TcpConnection.this) {
                    socket = s;
                    writeExecutor = Executors.newSingleThreadExecutor();
                    status = CONNECTION_CONNECTED;
                }
                log("connected to " + socketAddress);
                startReader(s);
                dispatch(new Event() {
                    @Override
                    public void to(ISocketActionListener l) {
                        l.onSocketConnSuccess(socketAddress);
                    }
                });
            }
        }, "EasySocket-connect-" + socketAddress);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void disconnect(final boolean isNeedReconnect) {
        Socket s;
        synchronized (this) {
            if (status == CONNECTION_DISCONNECTED) {
                return;
            }
            status = CONNECTION_DISCONNECTED;
            s = socket;
            socket = null;
            if (writeExecutor != null) {
                writeExecutor.shutdown();
                writeExecutor = null;
            }
        }
        closeQuietly(s);
        log("disconnected from " + socketAddress);
        dispatch(new Event() {
            @Override
            public void to(ISocketActionListener l) {
                l.onSocketDisconnect(socketAddress, isNeedReconnect);
            }
        });
    }

    @Override
    public synchronized IConnectionManager upBytes(final byte[] bytes) {
        if (status != CONNECTION_CONNECTED || writeExecutor == null) {
            log("not connected to " + socketAddress + ", " + bytes.length + " bytes not sent");
            return this;
        }
        final Socket s = socket;
        writeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    log("write to " + socketAddress + " failed: " + e);
                    disconnect(true);
                }
            }
        });
        return this;
    }

    private void startReader(final Socket s) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = s.getInputStream();
                    IMessageProtocol protocol = options.getMessageProtocol();
                    while (status == CONNECTION_CONNECTED && socket == s) {
                        final OriginReadData data;
                        if (protocol != null) {
                            byte[] header = readFully(in, protocol.getHeaderLength());
                            int bodyLength = protocol.getBodyLength(header, options.getReadOrder());
                            if (bodyLength < 0 || bodyLength > options.getMaxResponseDataMb() * 1024 * 1024) {
                                throw new IOException("message body of " + bodyLength + " bytes refused");
                            }
                            data = new OriginReadData(header, readFully(in, bodyLength));
                        } else {
                            byte[] buffer = new byte[1024];
                            int n = in.read(buffer);
                            if (n < 0) {
                                throw new EOFException();
                            }
                            data = new OriginReadData(new byte[0], Arrays.copyOf(buffer, n));
                        }
                        dispatch(new Event() {
                            @Override
                            public void to(ISocketActionListener l) {
                                l.onSocketResponse(socketAddress, data);
                            }
                        });
                    }
                } catch (IOException e) {
                    if (socket == s) {
                        log("read from " + socketAddress + " ended: " + e);
                        disconnect(true);
                    }
                }
            }
        }, "EasySocket-read-" + socketAddress);
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return data;
    }

    @Override
    public void subscribeSocketAction(ISocketActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unSubscribeSocketAction(ISocketActionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getConnectionStatus() {
        return status;
    }

    @Override
    public boolean isConnectViable() {
        return status == CONNECTION_CONNECTED;
    }

    private interface Event {
        void to(ISocketActionListener listener);
    }

    private void dispatch(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ISocketActionListener listener : listeners) {
                    event.to(listener);
                }
            }
        });
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void log(String message) {
        if (EasySocketOptions.isDebug()) {
            Log.d(TAG, message);
        }
    }
}
