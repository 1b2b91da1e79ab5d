// Replaces ffmpeg-android-java (see FFmpeg): told whether the ffmpeg executable is there to run.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegLoadBinaryResponseHandler extends ResponseHandler {
    void onFailure();

    void onSuccess();
}
