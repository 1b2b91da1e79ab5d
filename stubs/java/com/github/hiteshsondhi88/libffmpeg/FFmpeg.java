// Replaces ffmpeg-android-java (com.writingminds:FFmpegAndroid 0.3.2): the served library runs ffmpeg
// executables built for Android that cannot run on this host, so this one runs the same command lines
// (the arguments after "ffmpeg") with the host's ffmpeg, /usr/bin/ffmpeg (Debian package ffmpeg).
// loadBinary checks that it is there; execute runs one command at a time in the background and tells
// the handler on the main thread each output line (onProgress), then the whole output with onSuccess
// (exit status 0) or onFailure, then onFinish.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    static final String FFMPEG_PATH = "/usr/bin/ffmpeg";
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Process process;

    private FFmpeg(Context context) {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context);
        }
        return instance;
    }

    public void loadBinary(FFmpegLoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        if (!new File(FFMPEG_PATH).canExecute()) {
            throw new FFmpegNotSupportedException(FFMPEG_PATH + " is not there to run");
        }
        handler.onStart();
        handler.onSuccess();
        handler.onFinish();
    }

    public synchronized void execute(String[] cmd, final FFmpegExecuteResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (isFFmpegCommandRunning()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        if (cmd.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }
        List<String> command = new ArrayList<>();
        command.add(FFMPEG_PATH);
        command.addAll(Arrays.asList(cmd));
        final Process started;
        try {
            started = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onStart();
                    handler.onFailure(String.valueOf(e.getMessage()));
                    handler.onFinish();
                }
            });
            return;
        }
        process = started;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                int exitValue;
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    exitValue = started.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e).append('\n');
                    exitValue = -1;
                }
                final boolean success = exitValue == 0;
                synchronized (FFmpeg.this) {
                    if (process == started) {
                        process = null;
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized boolean isFFmpegCommandRunning() {
        return process != null && process.isAlive();
    }

    public synchronized boolean killRunningProcesses() {
        if (process == null) {
            return false;
        }
        process.destroy();
        process = null;
        return true;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
