package app.main.base.camera.ui.stream.server.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingDeque;

public class Writer implements Sender {
    public Socket socket;
    public OutputStream out;
    public LinkedBlockingDeque<byte[]> queue = new LinkedBlockingDeque<>();
    public Thread thread;
    public boolean closed;

    public Writer(OutputStream out, Socket socket) {
        this.out = out;
        this.socket = socket;
    }

    @Override
    public void start() {
        thread = new Thread(loop, "writer thread");
        closed = false;
        thread.start();
    }

    @Override
    public void send(byte[] data) {
        queue.offer(data); // 向队列中添加元素
    }

    @Override
    public void close() {
        try {
            if (out != null) out.close(); // 关闭输出流
            closed = true;
            if (thread != null && thread.isAlive() && !thread.isInterrupted()) {
                thread.interrupt(); // 中断线程
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Runnable loop = new Runnable() {
        @Override
        public void run() {
            byte[] data;
            while (socket.isConnected() && !closed && !socket.isClosed()) {
                try {
                    data = queue.take(); // 如果不执行offer方法，take()方法就会被阻塞
                    writeBytes(data);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    closed = true;
                }
            }
        }
    };

    /**
     * 超过100个字节时分开发送
     */
    public void writeBytes(byte[] data) {
        if (data != null) {
            try {
                int dataLen = data.length;
                int temp = 0;
                int maxLen = 100;
                int startPos = 0;
                ByteBuffer buffer = ByteBuffer.allocate(maxLen);
                buffer.order(ByteOrder.LITTLE_ENDIAN);

                while (dataLen > 0) {
                    temp = Math.min(maxLen, dataLen);
                    buffer.clear();
                    buffer.rewind();
                    buffer.put(data, startPos, temp);
                    buffer.flip();
                    byte[] sendData = new byte[temp];
                    buffer.get(sendData);
                    out.write(sendData);
                    out.flush();

                    startPos += temp;
                    dataLen -= temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
                closed = true;

            }
        }
    }
}
