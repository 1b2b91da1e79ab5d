/*
 * Picks a random port, shows it in the owner's portText, and renders a 150 dp QR code of prefix +
 * ":" + port into iconView. ScanStartClickListener later listens on this defaultPort.
 */
package app.garteria.fragment;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppUtils;

public class QrCodeClickListener implements View.OnClickListener {
    public final MultiDeviceFragment owner;
    public final String prefix;

    /**
     * 构造函数
     * @param owner 多设备片段实例
     * @param prefix 用于与二维码内容的拼接的前缀字符串
     */
    public QrCodeClickListener(MultiDeviceFragment owner, String prefix) {
        this.owner = owner;
        this.prefix = prefix;
    }

    /**
     * 点击事件处理函数
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // 生成一个随机的四位数端口号
        double random = (Math.random() * 9000.0d) + 1000.0d;
        // Math.random() lies in [0, 1), so the truncated port falls in 1000..9999; for example,
        // 0.5 gives 5500.
        this.owner.defaultPort = (int) random; // 将生成的端口号存储在所有者类中
        this.owner.portText.setText(String.valueOf(this.owner.defaultPort)); // 更新所有者类中的端口文本视图

        // 根据dp值转换为像素值
        int dpToPx = AppUtils.dpToPx(150.0f);

        // 创建二维码位图
        Bitmap createQrCode = AppUtils.createQrCode(this.prefix + ":" + this.owner.defaultPort, dpToPx, dpToPx, null, 1);

        // 用生成的二维码位图更新所有者类中的图标视图
        this.owner.iconView.setImageBitmap(createQrCode);
    }
}
