/*
 * Reads framed messages from one client socket on its own thread and posts each one to the UI
 * thread as an ActionTask. A frame is a header of the protocol's length, whose first 4 bytes are
 * the little-endian message type and next 4 the body length, followed by the body. Bytes read past
 * a body's end are kept in buffer and used before the stream on later passes. close tears down the
 * whole session: writer, input stream, thread, socket and registry entry, then fires
 * onDisconnected.
 */
package live.socket;

import app.camera.ui.ActionTask;
import app.util2.LogUtil2;
import h.a.a.g.a.p2.server.ProtocolRegistry;
import app.main.base.camera.ui.stream.server.socket.Sender;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class SocketReader {

    public InputStream input;
    public Socket socket;
    public ConnectionListener listener;
    /**
     * Set true by close; readTask stops at its next check of it.
     */
    public boolean closed;
    public Thread thread;
    /**
     * Leftover bytes read beyond the previous body. At the top of each pass, a non-null buffer is
     * in write mode with its position at the end of its unread bytes, because every branch that
     * keeps it either fills a freshly allocated copy or leaves the overflow buffer just filled.
     */
    public ByteBuffer buffer;

    public SocketReader(InputStream input, Socket socket,
                 ConnectionListener listener) {
        this.input = input;
        this.socket = socket;
        this.listener = listener;
    }

    /**
     * 循环读取消息：先读头部（类型和正文长度），再读正文，然后交给界面线程处理
     */
    public Runnable readTask = new Runnable() {

        @Override
        public void run() {
            SocketReader reader = SocketReader.this;
            // isConnected stays true after a once-connected socket is closed, hence the separate
            // isClosed check.
            while (reader.socket.isConnected() && !reader.closed) {
                if (reader.socket.isClosed()) {
                    break;
                }
                try {
                    // 先读协议头部
                    int headLength = ProtocolRegistry.instance.protocol.getHeaderLength();
                    // A fresh header buffer each pass, so nothing from the previous header carries
                    // over.
                    ByteBuffer buffer = ByteBuffer.allocate(headLength);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    if (reader.buffer != null) {
                        // flip turns the cached bytes into read mode; reading from array offset 0
                        // works because every cached buffer is freshly allocated.
                        reader.buffer.flip();
                        // 从上次读到的数据解析
                        int cached = Math.min(reader.buffer.remaining(), headLength);
                        buffer.put(reader.buffer.array(), 0, cached);
                        if (cached < headLength) {
                            reader.buffer = null;
                            // 缓存的数据不足以读取完整的长度，那么只有继续再读取
                            int more = headLength - cached;
                            // The cached bytes are used up, so the cache is dropped and the rest
                            // of the header comes from the stream.
                            reader.readFully(buffer, more);
                        } else {
                            // The cache held a whole header, so its position moves past it and the
                            // body read below starts at offset headLength of the cached array.
                            reader.buffer.position(headLength);
                        }
                    } else {
                        reader.readFully(buffer, buffer.capacity());
                    }
                    // readFully may have hit end of stream and closed the reader, leaving a
                    // partial header that must not be parsed.
                    if (reader.closed) {
                        break;
                    }

                    // The header must be at least 8 bytes: the type sits at offset 0, the body
                    // length at offset 4, and any further header bytes are skipped.
                    ByteBuffer bs = ByteBuffer.wrap(buffer.array(), 0, 4);
                    bs.order(ByteOrder.LITTLE_ENDIAN);
                    int messageType = bs.getInt();
                    bs = ByteBuffer.wrap(buffer.array(), 4, 4);
                    bs.order(ByteOrder.LITTLE_ENDIAN);
                    int contentLen = bs.getInt();

                    if (contentLen > 0) {
                        // Bodies over 5 MiB, 5,242,880 bytes, close the connection before any
                        // buffer is allocated for them.
                        if (contentLen > 1024 * 1024 * 5) {
                            LogUtil2.log("服务器返回的单次数据的大小已经超过了规定的最大值，为了防止内存溢出，请规范好相关协议");
                            reader.close();
                            break;
                        }
                        // 再读正文
                        buffer = ByteBuffer.allocate(contentLen);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int cached;
                        byte[] data;
                        if (reader.buffer != null) {
                            // cached now holds the offset where unread bytes start in the cache
                            // array.
                            cached = reader.buffer.position();
                            int total = Math.min(reader.buffer.remaining(), contentLen);
                            // 读取已读取的部分
                            buffer.put(reader.buffer.array(), cached, total);

                            // 更新缓存的位置
                            reader.buffer.position(cached + total);

                            // 说明正文已经读取完毕了
                            if (total == contentLen) {
                                // Whole body came from the cache. Example with an 8-byte header:
                                // 20 cached bytes and a 12-byte body give total 12, position 20,
                                // remaining 0, so the cache is dropped; with 30 cached bytes, the
                                // last 10 move to a new buffer for the next header.
                                if (reader.buffer.remaining() > 0) {
                                    ByteBuffer leftover = ByteBuffer.allocate(reader.buffer.remaining());
                                    leftover.order(ByteOrder.LITTLE_ENDIAN);
                                    leftover.put(reader.buffer.array(), reader.buffer.position(), reader.buffer.remaining());
                                    reader.buffer = leftover;
                                } else {
                                    reader.buffer = null;
                                }
                                ClientSessionListener listener =
                                        (ClientSessionListener) reader.listener;
                                LvmuActivity activity = (LvmuActivity) listener.session.server.listener;
                                activity.runOnUiThread(new ActionTask(activity, messageType, buffer));
                                // The message was already posted, so continue skips the shared
                                // post below and avoids a second dispatch.
                                continue;
                            } else {
                                // The cache held only part of the body; it is used up, so the rest
                                // comes from the stream.
                                reader.buffer = null;
                            }
                        }
                        // 读取余下的部分
                        while (buffer.hasRemaining()) {
                            // Reads the stream in chunks of up to 4096 bytes until the body buffer
                            // is full; end of stream closes the session and ends the thread.
                            data = new byte[4096];
                            cached = reader.input.read(data);
                            if (cached == -1) {
                                reader.close();
                                return;
                            } else {
                                int remaining = buffer.remaining();
                                // Example: 40 bytes read while 20 body bytes remain puts 20 into
                                // the body and keeps the other 20 in reader.buffer for the next
                                // header.
                                if (cached > remaining) {
                                    buffer.put(data, 0, remaining);
                                    // 多读的部分留到下次解析
                                    reader.buffer = ByteBuffer.allocate(cached - remaining);
                                    reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    reader.buffer.put(data, remaining, cached - remaining);
                                } else {
                                    buffer.put(data, 0, cached);
                                }
                            }
                        }
                    } else if (contentLen == 0) {
                        // 没有正文
                        buffer = null;
                        // Header came from the cache: any bytes after it are copied into a new
                        // buffer whose position sits at its end, as the next header read expects.
                        if (reader.buffer != null) {
                            if (reader.buffer.hasRemaining()) {
                                ByteBuffer leftover = ByteBuffer.allocate(reader.buffer.remaining());
                                leftover.order(ByteOrder.LITTLE_ENDIAN);
                                leftover.put(reader.buffer.array(), reader.buffer.position(), reader.buffer.remaining());
                                reader.buffer = leftover;
                            } else {
                                reader.buffer = null;
                            }
                        }
                    } else if (contentLen < 0) {
                        LogUtil2.log("读取失败，读取到的数据长度小于0，可能是读取的过程中socket跟服务器断开了连接");
                        // close sets closed, so after continue the loop condition ends the loop.
                        reader.close();
                        continue;
                    }
                    // The server's listener must be an LvmuActivity. The task gets the body buffer
                    // with its position at the end, unflipped, or null for an empty body.
                    ClientSessionListener listener = (ClientSessionListener) reader.listener;
                    LvmuActivity activity = (LvmuActivity) listener.session.server.listener;
                    activity.runOnUiThread(new ActionTask(activity, messageType, buffer));
                } catch (IOException e) {
                    // A read failure ends the session and the loop.
                    e.printStackTrace();
                    reader.close();
                    break;
                } catch (Exception e) {
                    // Any other exception is printed and the loop carries on with the next header
                    // read.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 关闭连接，并把所属的session从连接列表中移除
     */
    public final void close() {
        // The session is reached through the holder, whose reader is this reader; with a null
        // listener only closed is set.
        if (listener != null) {
            ClientSessionListener listener = (ClientSessionListener) this.listener;
            // 断开session
            LiveSocketServer.ClientSession session = listener.session;
            ClientRegistry clients = session.server.clients;

            ConnectionHolder holder = session.connection;
            Sender writer = holder.writer;
            if (writer != null) {
                writer.close();
            }
            SocketReader reader = holder.reader;
            if (reader != null) {
                try {
                    if (reader.input != null) {
                        reader.input.close();
                    }
                    // Setting closed here stops readTask even if the interrupt does not unblock a
                    // pending read; closing the socket below ends such a read.
                    reader.closed = true;
                    if (reader.thread != null && reader.thread.isAlive()) {
                        if (!reader.thread.isInterrupted()) {
                            reader.thread.interrupt();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                session.socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 连接池中把记录删除
            clients.clients.remove(session);
            // current is cleared when the closing session was current or the list is now empty;
            // otherwise current keeps pointing at its remaining session.
            if (session == clients.current || clients.clients.size() <= 0) {
                clients.current = null;
            }
            LiveSocketServer server = session.server;
            LiveSocketServer.ClientEventListener eventListener = server.listener;
            if (eventListener != null) {
                LvmuActivity activity = (LvmuActivity) eventListener;
            }
            LiveSocketServer.ServerCallback cb = server.callback;
            if (cb != null) {
                cb.onDisconnected();
            }
        }
        // Set in every case, so the loop stops even for a reader without a session.
        closed = true;
    }

    /**
     * 逐字节读取，直至读取到指定大小为止
     */
    public final void readFully(ByteBuffer buffer, int len) throws IOException {
        // Reads one byte per input.read call, so exactly len bytes land in buffer unless the
        // stream ends; buffer must have room for len bytes. On end of stream it closes the session
        // and returns with buffer partly filled, which callers detect through closed.
        for (int i = 0; i < len; i++) {
            byte[] data = new byte[1];
            int cached = input.read(data);
            // 流已结束
            if (cached == -1) {
                close();
                return;
            } else {
                buffer.put(data);
            }
        }
    }
}
