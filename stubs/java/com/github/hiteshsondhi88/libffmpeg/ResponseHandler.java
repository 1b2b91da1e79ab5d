// Replaces ffmpeg-android-java (com.writingminds:FFmpegAndroid, served, but its bundled ffmpeg executables
// are Android ARM/x86 builds that cannot run on this host): the start and end of a load or a command.
package com.github.hiteshsondhi88.libffmpeg;

public interface ResponseHandler {
    void onStart();

    void onFinish();
}
