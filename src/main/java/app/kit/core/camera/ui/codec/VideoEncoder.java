package app.kit.core.camera.ui.codec;

import android.media.MediaCodec;

import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

/**
 * 多机位画面的编解码器单例：codec 由连接方按收到的 SPS/PPS 配置，
 * LvmuActivity.onBytes 逐帧送入数据并把取出的帧交给 listener.onFrameData。
 */
public class VideoEncoder {

    public static VideoEncoder instance;

    public MediaCodec codec;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * 已送入的帧数，用于计算时间戳（30 fps）
     */
    public long frameCount = 0;
    public LvmuActivity listener;

    public static synchronized VideoEncoder getInstance() {
        if (instance == null) {
            instance = new VideoEncoder();
        }
        return instance;
    }
}
