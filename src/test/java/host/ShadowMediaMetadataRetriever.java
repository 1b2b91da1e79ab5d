/*
 * Stand-in for the device's media framework on this host (README): under Robolectric,
 * android.media.MediaMetadataRetriever reads nothing from a real file, so this shadow (registered
 * in src/test/resources/robolectric.properties) asks the machine's ffprobe and ffmpeg (/usr/bin)
 * for a file's duration, video size and rotation, whether it has sound, and for a frame at a given time.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetriever {
    private String path;
    private final Map<Integer, String> metadata = new HashMap<>();

    @Implementation
    protected void setDataSource(String path) {
        if (!new File(path).isFile()) {
            throw new IllegalArgumentException("no file " + path);
        }
        this.path = path;
        String probe = run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "format=duration:stream=width,height:stream_tags=rotate:stream_side_data=rotation",
                "-of", "default=nw=1", path);
        int rotation = 0;
        for (String line : probe.split("\n")) {
            String[] pair = line.trim().split("=", 2);
            if (pair.length < 2 || pair[1].isEmpty() || pair[1].equals("N/A")) continue;
            switch (pair[0]) {
                case "duration":
                    metadata.put(MediaMetadataRetriever.METADATA_KEY_DURATION,
                            String.valueOf(Math.round(Double.parseDouble(pair[1]) * 1000)));
                    break;
                case "width":
                    metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, pair[1]);
                    break;
                case "height":
                    metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, pair[1]);
                    break;
                case "TAG:rotate":
                    rotation = Integer.parseInt(pair[1]);
                    break;
                case "rotation":
                    // The display matrix turns counter-clockwise; Android reports clockwise degrees.
                    rotation = -(int) Double.parseDouble(pair[1]);
                    break;
                default:
            }
        }
        if (!run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index",
                "-of", "csv=p=0", path).isBlank()) {
            metadata.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        if (metadata.containsKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) {
            metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf((rotation % 360 + 360) % 360));
        }
    }

    @Implementation
    protected String extractMetadata(int key) {
        return metadata.get(key);
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        if (path == null || !metadata.containsKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) return null;
        try {
            File png = File.createTempFile("frame", ".png");
            try {
                run("/usr/bin/ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(Math.max(0, timeUs) / 1e6), "-i", path,
                        "-frames:v", "1", png.getPath());
                return png.length() > 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
            } finally {
                png.delete();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected Bitmap getFrameAtTime() {
        return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    @Implementation
    protected void release() {
        path = null;
        metadata.clear();
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return out;
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }
}
