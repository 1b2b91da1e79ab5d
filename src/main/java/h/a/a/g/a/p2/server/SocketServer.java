package h.a.a.g.a.p2.server;

import app.camera.ui.LayoutUpdateRunnable;
import app.camera.ui.LvmuVisibilityTask;
import app.garteria.fragment.MultiDeviceStateListener;
import app.util2.LogUtil2;

import app.main.base.camera.ui.stream.server.socket.Channel;
import app.main.base.camera.ui.stream.server.socket.ChannelEvents;
import app.main.base.camera.ui.stream.server.socket.Reader;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class SocketServer {
    // UI宿主接口
    public interface UiHost {

    }

    public static volatile SocketServer instance;

    public ExecutorService clientExecutor;
    public ExecutorService commandExecutor;

    public int port;
    public ServerSocket serverSocket;
    public UiHost uiHost;
    public boolean connected = false;
    public ByteListener listener;
    public ServerEvents callbacks;
    public ConnectionManager connections = ConnectionManager.ConnectionManagerHolder.instance;

    public SocketServer(){
        this.clientExecutor = Executors.newCachedThreadPool();
        this.commandExecutor = Executors.newFixedThreadPool(1);
    }

    public static SocketServer getInstance() {
        if (instance == null) {
            synchronized (SocketServer.class) {
                if (instance == null) {
                    instance = new SocketServer();
                }
            }
        }
        return instance;
    }

    // 接收到数据，供前端外部调用
    public interface ByteListener {
        void onBytes(byte[] bytes);
    }

    // 连接事件回调（回调不在主线程执行）
    public interface ServerEvents {

    }

    public void selectClient(int index) {
        if (index <= 0) {
            // 通知UI更新显示状态
            notifyConnectionState(true);
        } else {
            if ((index - 1) < connections.size()) {
                // 通知UI更新显示状态
                notifyConnectionState(false);
            }
        }
        ConnectionManager manager = connections;
        if (index > 0) {
            int position = index - 1;
            if (position < manager.size()) {
                ClientConnection current = manager.current;
                if (current != null) {
                    current.sendStop(); // 停止当前连接的传输
                }
                manager.current = manager.clients.get(position);
                Channel channel = manager.current.channel;
                LogUtil2.log("=======发送继续传输命令");
                if (channel != null && channel.sender != null) {
                    // 继续传输指令：类型5，长度0
                    ByteBuffer buffer = ByteBuffer.allocate(8);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    buffer.putInt(5);
                    buffer.putInt(0);
                    LogUtil2.log("=======发送继续传输完成");
                    channel.sender.send(buffer.array());
                }
            }
        } else {
            ClientConnection current = manager.current;
            if (current != null) {
                current.sendStop(); // 停止当前连接的传输
            }
        }
    }

    public int getConnectionCount() {
        return connections.size();
    }

    public final void notifyConnectionState(boolean restart) {
        connected = restart;
        UiHost uiHost = this.uiHost;
        if (uiHost != null) {
            LvmuActivity activity = (LvmuActivity) uiHost;
            activity.runOnUiThread(new LvmuVisibilityTask(activity, restart));
        }
    }

    // ClientConnection：用于单个客户端的对象
    public class ClientConnection implements Runnable {
        public Socket socket;
        public ByteListener listener;
        public Channel channel;
        public String deviceInfo = "无设备信息";

        public SocketServer getServer() {
            return SocketServer.this;
        }

        public void close() {
            Channel channel = this.channel;
            if (channel.sender != null) {
                channel.sender.close();
            }
            Reader reader = channel.reader;
            if (reader != null) {
                try {
                    InputStream input = reader.input;
                    if (input != null) {
                        input.close(); // 关闭输入流
                    }
                    reader.closed = true;
                    Thread thread = reader.thread;
                    if (thread != null && thread.isAlive() && !reader.thread.isInterrupted()) {
                        reader.thread.interrupt(); // 中断线程
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 处理客户端连接
        public ClientConnection(Socket socket, ByteListener listener) {
            this.socket = socket;
            this.listener = listener;

            ClientConnection current = connections.current;
            if (current != null) {
                current.sendStop(); // 停止当前连接的传输
            }
            connections.current = this;
            connections.clients.add(this);

            LogUtil2.log(socket.getInetAddress().getHostAddress() + "已连接服务器");

            // 更新界面元素
            if (uiHost != null)
                ((LvmuActivity)uiHost).runOnUiThread(new LayoutUpdateRunnable(((LvmuActivity)uiHost)));

            // 通知多设备监听
            if (callbacks != null) {
                MultiDeviceStateListener stateListener = (MultiDeviceStateListener) callbacks;
                LogUtil2.log("VVVV 客户端连接成功");
                stateListener.fragment.handler.sendEmptyMessage(1);
            }
        }

        public void sendStop() {
            LogUtil2.log("=======发送停止命令");
            Channel channel = this.channel;
            if (channel != null && channel.sender != null) {
                // 停止指令：类型4，长度0
                ByteBuffer buffer = ByteBuffer.allocate(8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(4);
                buffer.putInt(0);
                LogUtil2.log("=======发送停止命令完成");
                // 发送指令
                channel.sender.send(buffer.array());
            }
        }

        @Override
        public void run() {
            channel = new Channel(socket, listener, new ClientConnection.ClientEvents(this));
            if (channel.sender != null) {
                channel.sender.start(); // 发送线程
            }
            Reader reader = channel.reader;
            if (reader != null) {
                reader.closed = false;
                reader.thread = new Thread(reader.loop, "reader thread");
                reader.thread.start(); // 接收线程
            }
        }

        // 交给Reader使用，用于找到所属的连接
        public class ClientEvents implements ChannelEvents {
            public ClientConnection connection;

            public ClientEvents(ClientConnection connection) {
                this.connection = connection;
            }
        }
    }
}
