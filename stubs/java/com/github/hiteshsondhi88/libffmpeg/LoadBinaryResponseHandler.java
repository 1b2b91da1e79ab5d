// Replaces ffmpeg-android-java (see FFmpeg): a load handler that ignores what it does not override.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler implements FFmpegLoadBinaryResponseHandler {
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
