/*
 * Pulls encoded output from the service's encoder and writes it into the service's muxer while the
 * service's recording flag stays true, on whatever thread runs it. The loop reads and changes
 * state held on the service: the encoder, bufferInfo, the muxer and trackIndex. It depends on the
 * format-change signal arriving before any output buffer, because that signal is where the track
 * is added and the muxer started.
 */
package app.camera.capture;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import net.garrinix.cuthome.modul.lvmu.live.MediaRecordService;

public class MediaEncodeDrainer implements Runnable {
    public final MediaRecordService service;

    public MediaEncodeDrainer(MediaRecordService service) {
        this.service = service;
    }

    // 循环获取编码后的数据
    @Override
    public void run() {
        // The recording flag is read again on each pass, and the 10000 µs dequeue timeout limits
        // how long a cleared flag can go unnoticed.
        while (service.recording) {
            try {
                int eobIndex = service.encoder.dequeueOutputBuffer(service.bufferInfo, 10000);
                switch (eobIndex) {
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        MediaFormat newFormat = service.encoder.getOutputFormat();
                        // The returned track index is stored on the service, and every later
                        // writeSampleData call uses it.
                        service.trackIndex = service.muxer.addTrack(newFormat);
                        service.muxer.start();
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        break;
                    default:
                        if (eobIndex >= 0) {
                            ByteBuffer buffer = service.encoder.getOutputBuffer(eobIndex);
                            // Codec-config buffers get their size set to 0 so the size check below
                            // skips them; that data already travels in the format added at the
                            // format change.
                            if ((service.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                service.bufferInfo.size = 0;
                            }
                            if (service.bufferInfo.size != 0 && buffer != null) {
                                service.muxer.writeSampleData(service.trackIndex, buffer, service.bufferInfo);
                            }
                            // The buffer is released whether or not it was written, so the codec
                            // can reuse it; false means nothing is rendered to a surface.
                            service.encoder.releaseOutputBuffer(eobIndex, false);
                        }
                }
            } catch (Exception e) {
                // Any failure is logged, and draining stops.
                e.printStackTrace();
                break;
            }
        }
    }
}
