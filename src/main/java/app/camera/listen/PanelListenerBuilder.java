package app.camera.listen;

/**
 * 预览画面上的手势回调（LvmuDragRelativeLayout / CameraDragRelativeLayout 触发）。
 * g() 为是否响应滑动；a()/f() 顶部右滑/左滑，b()/h() 上滑/下滑，d()/e() 左滑/右滑，c() 顶部双击或长按。
 */
public interface PanelListenerBuilder {

    boolean g();

    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void h();
}
