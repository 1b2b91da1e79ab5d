/*
 * Opens a MediaMetadataRetriever on an existing video file and keeps it in retriever for later
 * use. An empty path or a missing file throws a RuntimeException before anything is opened. A
 * failure while opening or reading the duration, which is in milliseconds, releases the retriever
 * and rethrows.
 */
package h.a.a.download.frames;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

/**
 *
 * ClassName: {@link VideoProbe}
 */
public class VideoProbe {

    public MediaMetadataRetriever retriever;

    public VideoProbe(String path) {
        if(TextUtils.isEmpty(path)) {
            throw new RuntimeException("path must be not null !");
        }
        File file = new File(path);
        if(!file.exists()) {
            throw new RuntimeException("path file   not exists !");
        }
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = 0;
            if(!TextUtils.isEmpty(durationStr)) {
                // parseLong throws NumberFormatException, which is a RuntimeException, so a
                // malformed value also takes the release-and-rethrow path.
                duration = Long.parseLong(durationStr);
            }
        } catch (RuntimeException e) {
            try {
                // Errors from release are swallowed so that the original exception is the one that
                // propagates.
                retriever.release();
            } catch (Exception ignored) {
            }
            throw e;
        }
    }
}
