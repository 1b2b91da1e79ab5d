package app.camera.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * 单例弹窗管理类
 * 维护一个全局对话框实例
 */
public class SingletonPopupHolder {
    /** 单例实例 */
    public static SingletonPopupHolder instance;

    /** 全局对话框 */
    public AlertDialog dialog;
    /** 按钮容器 */
    public LinearLayout buttonContainer;
    /** 标题TextView */
    public TextView titleView;
    /** 内容TextView */
    public TextView contentView;
    /** 关闭按钮TextView */
    public TextView closeView;
    /** 取消按钮TextView */
    public TextView negativeView;
    /** 确定按钮TextView */
    public TextView positiveView;
}
