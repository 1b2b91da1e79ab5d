// Replaces ffmpeg-android-java (see FFmpeg): thrown by loadBinary when there is no ffmpeg to run.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
