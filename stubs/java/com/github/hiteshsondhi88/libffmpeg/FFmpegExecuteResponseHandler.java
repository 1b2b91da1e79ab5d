// Replaces ffmpeg-android-java (see FFmpeg): told each output line of a running command, then its whole
// output on success (exit status 0) or failure.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler extends ResponseHandler {
    void onSuccess(String message);

    void onProgress(String message);

    void onFailure(String message);
}
