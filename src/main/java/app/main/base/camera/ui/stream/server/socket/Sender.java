package app.main.base.camera.ui.stream.server.socket;

public interface Sender<T> {
    public void start();
    public void send(byte[] bytes);
    public void close();
}
