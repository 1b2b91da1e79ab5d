package app.main.base.camera.ui.stream.server.socket;

// 交给Reader的连接事件接口
public interface ChannelEvents {
}
