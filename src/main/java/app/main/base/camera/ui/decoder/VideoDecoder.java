package app.main.base.camera.ui.decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * The studio's one H.264 decoder for the remote cameras. The socket reader keeps the SPS and PPS
 * a camera phone sends and, once both are in, makes and starts the decoder with them; the reader
 * thread and the decoding side lock on this instance.
 */
public class VideoDecoder {

    private static final VideoDecoder instance = new VideoDecoder();

    public byte[] sps;
    public byte[] pps;
    public int width;
    public int height;
    public MediaFormat mediaFormat;
    public MediaCodec mediaCodec;

    public static VideoDecoder getInstance() {
        return instance;
    }
}
