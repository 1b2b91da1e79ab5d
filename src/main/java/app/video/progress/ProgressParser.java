/*
 * Turns progress log lines into a completion percentage. Lines containing "Duration" add to the
 * total length, lines containing "speed" give the current time= position, and both are read
 * through parseTimeMillis. Any failure, such as a line without a match or a total still at 0, is
 * swallowed and returned as -1.
 */
package app.video.progress;

import app.util2.LogUtil2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgressParser {

    /**
     * Grows with every Duration line that parseProgress sees and is never reset there;
     * parseProgressWithLength overwrites it.
     */
    public long videoLengthMillis;

    /**
     * Matches eight digits, letters or colons, one separator, then digits, as in "Duration:
     * 00:01:23.45".
     */
    public Pattern durationPattern = Pattern.compile("Duration: ([\\d\\w:]{8}[\\w.][\\d]+)");
    public Pattern timePattern = Pattern.compile("time=([\\d\\w:]{8}[\\w.][\\d]+)");

    //adds every "Duration" line to the total length, reports the percentage for "speed" lines
    public int parseProgress(String logMessage) {
        try {
            if (logMessage.contains("Duration")) {
                long millis = parseTimeMillis(logMessage, durationPattern);
                videoLengthMillis += millis;
            } else if (logMessage.contains("speed")) {
                long millis = parseTimeMillis(logMessage, timePattern);
                // A total of 120000 ms and time=00:00:30.00 give 100 * 30000 / 120000 = 25; before
                // any Duration line the division by zero throws, and -1 is returned.
                long result = (100 * millis) / videoLengthMillis;
                LogUtil2.debug("currentTime -> " + millis + "s % -> " + result + "\uFF0CvideoLengthInMillis\uFF1A" + videoLengthMillis);
                return (int) result;
            }
        } catch (Exception ignored) {
        }
        return -1;
    }

    //video length known
    public int parseProgressWithLength(String logMessage, long videoLengthMillis) {
        this.videoLengthMillis = videoLengthMillis;
        try {
            if (logMessage.contains("speed")) {
                long millis = parseTimeMillis(logMessage, timePattern);
                long result = (100 * millis) / videoLengthMillis;
                LogUtil2.debug("currentTime -> " + millis + "s % -> " + result + "\uFF0CvideoLengthInMillis\uFF1A" + videoLengthMillis);
                return (int) result;
            }
        } catch (Exception ignored) {
        }
        return -1;
    }

    public final Long parseTimeMillis(String logMessage, Pattern pattern) {
        Matcher matcher = pattern.matcher(logMessage);
        // The result of find is not checked; with no match, group throws, and the caller's catch
        // turns that into -1.
        matcher.find();
        String[] parts = String.valueOf(matcher.group(1)).split("[:.]");

        long hours = TimeUnit.HOURS.toMillis(Long.parseLong(parts[0]));
        long mins = TimeUnit.MINUTES.toMillis(Long.parseLong(parts[1]));
        long secs = TimeUnit.SECONDS.toMillis(Long.parseLong(parts[2]));
        // The fractional digits are read as a fraction of a second, e.g. "01:02:03.45" gives
        // 3600000 + 120000 + 3000 + 450 = 3723450.
        long fraction = Math.round(Double.parseDouble("0." + parts[3]) * 1000);
        return hours + mins + secs + fraction;
    }
}
