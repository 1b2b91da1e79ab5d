package app.main.base.camera.ui.stream.server.socket;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import app.garteria.fragment.MultiDeviceStateListener;
import app.util2.LogUtil2;

import app.kit.core.camera.ui.codec.VideoEncoder;
import app.main.base.camera.ui.decoder.VideoDecoder;
import h.a.a.g.a.p2.server.ProtocolHolder;
import h.a.a.g.a.p2.server.ProtocolRegistry;
import h.a.a.g.a.p2.server.SocketServer;
import h.a.a.g.a.p2.server.SocketServer.ClientConnection.ClientEvents;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class Reader {
    public InputStream input;
    public Socket socket;
    public Thread thread;
    public boolean closed;
    public ProtocolHolder holder;
    // 上次读取多出来的数据
    public ByteBuffer buffer;

    // 挂在ClientConnection身上
    public ChannelEvents events;

    // Constructor
    public Reader(InputStream input, Socket socket, ProtocolHolder holder, ChannelEvents events) {
        this.input = input;
        this.socket = socket;
        this.holder = holder;
        this.events = events;
    }

    public Runnable loop = new Runnable() {
        @Override
        public void run() {
            while (socket.isConnected() && !closed && !socket.isClosed()) {
                try {
                    // 获取头部所占位数
                    int headerLength = ProtocolRegistry.instance.protocol.getHeaderLength();
                    // 创建用于存储头部数据的缓冲区
                    ByteBuffer headerBuffer = ByteBuffer.allocate(headerLength);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ByteBuffer bodyBuffer = null;
                    if (buffer != null) {
                        // 切换至读模式，使指针指向0
                        buffer.flip();
                        int actual = Math.min(buffer.remaining(), headerLength);
                        // 将数据从缓冲区复制到头部
                        headerBuffer.put(buffer.array(), 0, actual);
                        // 判断缓冲区的剩余数据是否足够读取头部信息
                        if (actual < headerLength) {
                            buffer = null;
                            readFully(headerBuffer, headerLength - actual);
                        } else {
                            buffer.position(headerLength); // 指向header的尾部
                        }
                    } else {
                        readFully(headerBuffer, headerBuffer.capacity());
                    }
                    // 读取协议头里的数据类型
                    ByteBuffer typeBuffer = ByteBuffer.wrap(headerBuffer.array(), 0, 4);
                    typeBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int type = typeBuffer.getInt();
                    // 读取协议头里的数据长度
                    ByteBuffer lengthBuffer = ByteBuffer.wrap(headerBuffer.array(), 4, 4);
                    lengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int length = lengthBuffer.getInt();
                    if (length > 0) {
                        if (length > 5242880) {
                            disconnect(); // 无法跳过该数据，关闭连接
                            throw new Exception("服务器返回的单次数据的大小已经超过了规定的最大值，为了防止内存溢出，请规范好相关协议");
                        }
                        bodyBuffer = ByteBuffer.allocate(length);
                        bodyBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        if (buffer != null) {
                            // 需先保存好当前位置
                            int pos = buffer.position();
                            // 缓冲区的剩余大小可能小于此次数据的长度
                            int actual = Math.min(buffer.remaining(), length);
                            bodyBuffer.put(buffer.array(), pos, actual);
                            // 将指针指向已读数据末尾
                            buffer.position(pos + actual);
                            if (actual == length) {
                                // 判断缓冲区可读空间
                                if (buffer.remaining() > 0) {
                                    ByteBuffer rest = ByteBuffer.allocate(buffer.remaining());
                                    rest.order(ByteOrder.LITTLE_ENDIAN);
                                    rest.put(buffer.array(), buffer.position(), buffer.remaining());
                                    buffer = rest;
                                } else {
                                    buffer = null;
                                }
                                dispatch(type, bodyBuffer);
                                continue;
                            }
                            buffer = null;
                        }
                        while (bodyBuffer.hasRemaining()) {
                            byte[] byteArr = new byte[1024 * 4];
                            int read = input.read(byteArr); // 已经读取到的数据长度
                            if (read == -1) {
                                disconnect();
                                return;
                            }
                            int hasLength = bodyBuffer.remaining(); // 还差多少数据才够
                            // 判断这次读取到的数据是否大于需要读取的大小
                            if (read > hasLength) {
                                bodyBuffer.put(byteArr, 0, hasLength);
                                // 本次读取多余的数据
                                int last = read - hasLength;
                                // 保存多余的数据到buffer
                                buffer = ByteBuffer.allocate(last);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                buffer.put(byteArr, hasLength, last);
                                continue;
                            }
                            bodyBuffer.put(byteArr, 0, read);
                        }
                    } else if (length == 0) {
                        if (buffer != null) {
                            if (buffer.hasRemaining()) {
                                // 保留未读数据
                                ByteBuffer rest = ByteBuffer.allocate(buffer.remaining());
                                rest.order(ByteOrder.LITTLE_ENDIAN);
                                rest.put(buffer.array(), buffer.position(), buffer.remaining());
                                buffer = rest;
                            } else {
                                buffer = null;
                            }
                        }
                    } else if (length < 0) {
                        LogUtil2.log("读取失败，读取到的数据长度小于0，可能是读取的过程中socket跟服务器断开了连接");
                        disconnect(); // 关闭连接
                        continue;
                    }
                    // 发送
                    dispatch(type, bodyBuffer);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        disconnect();
                    }
                }
            }
        }
    };

    /*
     * 断开连接并通知
     * */
    public final void disconnect() {
        if (events != null) {
            ClientEvents clientEvents = (ClientEvents) events;
            SocketServer.ClientConnection connection = clientEvents.connection;
            SocketServer server = connection.getServer();
            // 断开的是当前连接时通知界面
            if (server.connections.current == connection) {
                server.notifyConnectionState(true);
            }
            server.connections.disconnect(connection);

            if (server.uiHost != null) {
                LvmuActivity activity = (LvmuActivity) server.uiHost;
            }

            // 通知多设备监听
            if (server.callbacks != null) {
                MultiDeviceStateListener stateListener = (MultiDeviceStateListener) server.callbacks;
                LogUtil2.log("VVVV 客户端断开连接");
                stateListener.fragment.handler.sendEmptyMessage(2);
            }
        }
        closed = true;
    }

    /*
     * 逐字节读取指定数量的数据到缓冲区
     * */
    public final void readFully(ByteBuffer b, int bitCount) throws IOException {
        for (int i = 0; i < bitCount; i++) {
            byte[] oneByte = new byte[1];
            int count = input.read(oneByte);
            if (count == -1) {
                disconnect();
                break;
            } else {
                b.put(oneByte);
            }
        }
    }

    public final void dispatch(int type, ByteBuffer buffer) {
        if (buffer == null) {
            return;
        }
        byte[] data = buffer.array();

        if (type == 1) {
            // 获取视频 SPS 帧数据
            VideoDecoder videoDecoder = VideoDecoder.getInstance();
            synchronized (videoDecoder) {
                videoDecoder.sps = data;
            }
        } else if (type == 2) {
            // 获取视频 PPS 帧数据
            VideoDecoder videoDecoder = VideoDecoder.getInstance();
            synchronized (videoDecoder) {
                videoDecoder.pps = data;
            }
            // SPS、PPS 帧数据都已收到时创建解码器
            videoDecoder = VideoDecoder.getInstance();
            synchronized (videoDecoder) {
                if (videoDecoder.sps != null && videoDecoder.pps != null) {
                    try {
                        videoDecoder.mediaCodec = MediaCodec.createDecoderByType("video/avc");
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    videoDecoder.width = 720;
                    videoDecoder.height = 1280;
                    videoDecoder.mediaFormat = MediaFormat.createVideoFormat("video/avc", 720, 1280);
                    videoDecoder.mediaFormat.setInteger("color-format", 21);
                    videoDecoder.mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(videoDecoder.sps));
                    videoDecoder.mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(videoDecoder.pps));
                    videoDecoder.mediaFormat.setInteger("frame-rate", 30);
                    videoDecoder.mediaFormat.setInteger("bitrate", 2764800);
                    videoDecoder.mediaFormat.setInteger("i-frame-interval", 1);
                    videoDecoder.mediaCodec.configure(videoDecoder.mediaFormat, null, null, 0);
                    videoDecoder.mediaCodec.start();
                    // LvmuActivity.onBytes feeds and drains the decoder as VideoEncoder.codec.
                    VideoEncoder frameDecoder = VideoEncoder.getInstance();
                    synchronized (frameDecoder) {
                        frameDecoder.codec = videoDecoder.mediaCodec;
                    }
                    Log.e("Decoder", "creatMediaCode=720**1280");
                }
            }
        } else if (type == 3) {
            // 接收视频数据
            holder.listener.onBytes(data);  // 把 视频数据回调到前端
        } else if (type == 7 && events != null) {
            // 获取到了连接的客户端信息
            String deviceInfo = new String(data);
            ClientEvents clientEvents = (ClientEvents) events;
            SocketServer.ClientConnection connection = clientEvents.connection;
            // 设置信息
            connection.deviceInfo = deviceInfo;

            // 通知多设备监听
            SocketServer.ServerEvents callbacks = connection.getServer().callbacks;
            if (callbacks != null) {
                MultiDeviceStateListener stateListener = (MultiDeviceStateListener) callbacks;
                LogUtil2.log("VVVV 连接成功并获取到了客户端设备信息");
                stateListener.fragment.handler.sendEmptyMessage(3);
            }
        }
    }
}
