/*
 * Drives a Camera2 device for an on-screen preview and an encoded upload. openCamera picks a lens
 * of the wanted facing, sizes the preview, creates a YUV ImageReader when encoding is on and opens
 * the device on a private handler thread; stateCallback.onOpened then builds a capture session
 * over the preview surface and the reader. Each reader frame is packed into one Y-then-UV array,
 * rotated, fed to the RecordSession's MediaCodec, and the encoder output goes to the socket
 * through sendFrame. surfaceTexture and encodeEnabled must be set before openCamera; the zoom
 * calls rebuild previewRequest and restart it, and closeCamera tears everything down, including
 * the thread.
 */
package app.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

import app.util2.LogUtil2;

import network.socket.SocketClient;

import app.core.main.module.live.encoder.RecordSession;
import app.camera.multi.CameraState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 管理 Camera2 的交互：
 * 1. Camera2 数据回调，并将旋转后的 YUV 数据编码发送.
 * 2. 摄像头相关的参数更新.
 */
public class CameraProxy {
    /**
     * Used for the camera service, the permission check and the shared CameraState lookup.
     */
    public Activity activity;
    /**
     * Created by openCamera when absent; camera callbacks, the capture session and imageListener
     * all run on it through backgroundHandler, and closeCamera quits it and clears both fields.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;


    public CameraManager cameraManager;
    public CameraDevice mCameraDevice;


    /**
     * Lens facing that openCamera searches for; starts at the front lens and is toggled by
     * switchCamera.
     */
    public int cameraFacing = CameraCharacteristics.LENS_FACING_FRONT;
    public String cameraId;
    /**
     * Set by openCamera while scanning camera ids, and read by setZoom, adjustZoom and the
     * ZoomController built from it.
     */
    public CameraCharacteristics characteristics;
    /**
     * Created in onOpened; setZoom and adjustZoom write the crop region into it and rebuild
     * previewRequest, which startPreview repeats.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    public CameraCaptureSession captureSession;
    public Size previewSize;
    /**
     * Must be supplied by the view before openCamera, which returns at once while it is null.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Wrapped from surfaceTexture once and reused on later opens; only releasePreview clears it.
     */
    public Surface previewSurface;
    /**
     * Exists only when encodeEnabled was true at the moment openCamera ran; closeCamera closes and
     * clears it.
     */
    public ImageReader imageReader;

    /**
     * Read when opening, to decide on the ImageReader, and for every frame, to drop frames while
     * it is off.
     */
    public boolean encodeEnabled = false;
    /**
     * Chooses between the two rotation variants imageListener applies for each lens facing.
     */
    public boolean flipped = false;

    public boolean backCamera = true;


    /**
     * Rebuilt on every openCamera; holds the zoom level, its limits and the crop rectangle.
     */
    public ZoomController zoomController;
    /**
     * Frames reach it only while it is non-null and started; its cameraProxy field is the object
     * whose sendFrame receives the encoded output.
     */
    public RecordSession encoder;

    @TargetApi(Build.VERSION_CODES.M)
    public CameraProxy(Activity activity) {
        this.activity = activity;
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    public CameraCallback callback;
    /**
     * Scratch list for chooseBestSize: cleared there, then filled by addClosestSizes with at most
     * four sizes.
     */
    public List<Size> supportedSizes = new ArrayList<>();


    /**
     * Receives a ready-made message when the device reports an error or when no usable camera id
     * was found.
     */
    public interface CameraCallback {
        void onError2(String msg);
    }

    // Camera2 API回调接口
    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        // Keeps the device reference so closeCamera closes it together with the session, reader
        // and thread.
        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            LogUtil2.info("Camera2Proxy","onDisconnected");
            mCameraDevice = cameraDevice;
            closeCamera();
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            LogUtil2.info("Camera2Proxy","Camera Open failed, error: " + error);
            if(callback != null){
                callback.onError2("相机设备打开失败，错误码：" + error);
            }
            mCameraDevice = cameraDevice;
            closeCamera();
        }

        // Builds the preview request and session; the texture is sized to previewSize first so its
        // buffers match the size chosen in openCamera.
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            LogUtil2.info("Camera2Proxy","onOpened");
            mCameraDevice = cameraDevice;
            try {
                previewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                if (surfaceTexture != null) {
                    surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                    if (previewSurface == null) {
                        previewSurface = new Surface(surfaceTexture);
                    }
                }
                previewRequestBuilder.addTarget(previewSurface);
                // A session must be created with every surface its requests target, so the
                // reader's surface is added both to the request and to this list.
                List<Surface> surfaces = Collections.singletonList(previewSurface);
                // 需要编码时同时输出到 ImageReader
                if (imageReader != null) {
                    previewRequestBuilder.addTarget(imageReader.getSurface());
                    surfaces = Arrays.asList(previewSurface, imageReader.getSurface());
                }
                // Readiness of the new session is reported to CaptureSessionCallback on
                // backgroundHandler.
                mCameraDevice.createCaptureSession(surfaces, new CaptureSessionCallback(CameraProxy.this), backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    };

    // 递归选出与目标比例最接近的尺寸，最多4个

    public final void addClosestSizes(float newRate,List<Size> mSizes) {

        // Each call moves the size whose width/height ratio is closest to newRate from mSizes into
        // supportedSizes and recurses, ending when mSizes is empty or supportedSizes holds four;
        // ties keep the earlier size, and the caller's list loses every size taken. Example:
        // target 1.78 with 1920x1080, 1280x960 and 640x480 takes 1920x1080 first, then 1280x960
        // before the equally distant 640x480.
        if(mSizes.size() <=0) return;

        Size bestSize = mSizes.get(0);
        float previousDiff = Float.MAX_VALUE;

        for (Size s: mSizes) {
            float rate = (float) s.getWidth() / (float) s.getHeight();
            float diff = Math.abs(rate - newRate);
            // 选择差值最小的
            if (diff < previousDiff) {
                previousDiff = diff;
                bestSize = s;
            }
        }
        if(supportedSizes.size() < 4){
            supportedSizes.add(bestSize);
            mSizes.remove(bestSize);
            addClosestSizes(newRate, mSizes);
        }
    }


    // 选择choices中宽或高不小于目标，且比例和面积最接近width和height的size
    public final Size chooseBestSize(Size[] choices, int width, int height) {
        // Keeps options large enough in at least one dimension; for a portrait target the view's
        // height is compared with the option's width and its width with the option's height.
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            if (width > height) {
                if (option.getWidth() >= width || option.getHeight() >= height) {
                    bigEnough.add(option);
                }
            } else {
                if (option.getWidth() >= height || option.getHeight() >= width) {
                    bigEnough.add(option);
                }
            }
        }
        // 在与目标比例最接近的尺寸中找出面积最接近的尺寸
        float wrh = (float) height / width;
        // Cleared first because addClosestSizes adds nothing once the list already holds four.
        supportedSizes.clear();
        // bigEnough is consumed here, and supportedSizes stays empty only when bigEnough was
        // empty, in which case choices[0] is returned, and an empty choices array throws.
        addClosestSizes(wrh, bigEnough);
        if (supportedSizes.size() > 0) {
            // Among the ratio candidates the one whose pixel count is nearest the view's wins.
            // Example: view 1080x1920 gives target 1920/1080 ≈ 1.78 and area 2,073,600; a
            // 1920x1080 option matches both exactly and is returned.
            long area = width*height;
            long previousDiff = Long.MAX_VALUE;
            Size bestSize = supportedSizes.get(0);
            for (Size s : supportedSizes) {
                long diff = Math.abs(s.getWidth() * s.getHeight() - area);
                if (diff < previousDiff) {
                    previousDiff = diff;
                    bestSize = s;
                }
            }
            return bestSize;
        } else {
            if (bigEnough.size() > 0) {
                return bigEnough.get(0);
            } else {
                return choices[0];
            }
        }
    }


    /**
     * Turns each reader frame into encoder input: copies the three planes, packs a full Y block
     * followed by interleaved U,V pairs starting at perRow*720, rotates that into a new array,
     * feeds MediaCodec and drains its output to the socket. The arrays below persist across
     * frames.
     */
    public ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        public byte[] yPlane;
        public byte[] uPlane;
        public byte[] vPlane;
        public byte[] buffer;
        // Held from the plane reads until after the image is closed at the end.
        public ReentrantLock lock = new ReentrantLock();

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // Acquired images are closed before returning so the two-image reader can keep
            // delivering frames.
            Image image = imageReader.acquireNextImage();
            CameraState state = CameraState.getInstance(activity);
            // Frames are dropped, but still closed, while encoding is off, the studio is not
            // connected or has paused this camera, or no encoder is set.
            if (!encodeEnabled || !state.connected || state.paused) {
                image.close();
                return;
            }

            if (null == encoder) {
                image.close();
                return;
            }
            lock.lock();

            // For YUV_420_888, plane 0 is Y and planes 1 and 2 are U and V.
            final Image.Plane slice0 = image.getPlanes()[0];
            final Image.Plane slice1 = image.getPlanes()[1];
            final Image.Plane slice2 = image.getPlanes()[2];

            // The Y row stride, which can exceed the pixel width, serves as the row length
            // throughout, with 720 rows as configured for the reader. Example: stride 1280 gives
            // 921,600 Y bytes and a 1,382,400-byte buffer.
            int perRow = slice0.getRowStride();

            // Allocated once; after the first frame it is replaced by the rotated array, which has
            // the same length.
            if (buffer == null) {
                buffer = new byte[perRow * 720 * 3 / 2];
            }
            // Plane copies are sized from the first frame's readable bytes and reused for later
            // frames.
            if (null == yPlane) {
                yPlane = new byte[slice0.getBuffer().limit() - slice0.getBuffer().position()];
                uPlane = new byte[slice1.getBuffer().limit() - slice1.getBuffer().position()];
                vPlane = new byte[slice2.getBuffer().limit() - slice2.getBuffer().position()];
            }
            // A frame whose Y data length differs from that first size is skipped but still
            // closed.
            if (image.getPlanes()[0].getBuffer().remaining() == yPlane.length) {

                // 确认缓冲区中可读的数据和 yPlane 的长度一致
                // 1. 传缓冲区到字节数组，分三次
                slice0.getBuffer().get(yPlane);
                slice1.getBuffer().get(uPlane);
                slice2.getBuffer().get(vPlane);


                // 我们通过y和u的长度比确定数据类型
                if (yPlane.length / uPlane.length == 2) {
                    // 2.1 数据类型为  yyyyyyy uvuv 从y之后开始存
                    System.arraycopy(yPlane, 0, buffer, 0, yPlane.length);
                    // A 2:1 ratio means each chroma plane holds a sample every second byte, so i
                    // and j step by two; pairs are written up to uvEnd and the bounds check skips
                    // reads past either plane. Example: 921,600 Y bytes with about 460,800 U bytes
                    // gives ratio 2.
                    int uvEnd = yPlane.length + uPlane.length / 2 + vPlane.length / 2;
                    int i = 0;
                    int j = 0;
                    for (int uvOffset = perRow * 720; uvOffset < uvEnd; uvOffset += 2) {
                        if (i < uPlane.length && j < vPlane.length){
                            buffer[uvOffset] = uPlane[i];
                            buffer[uvOffset + 1] = vPlane[j];
                        }
                        j += 2;
                        i += 2;
                    }

                } else if (yPlane.length / uPlane.length == 4) { //  2.2 数据类型为 yyyyyy uuu vvv 从y之后开始存
                    System.arraycopy(yPlane, 0, buffer, 0, yPlane.length);

                    // uv写入图像的之后
                    int uvEnd = yPlane.length + uPlane.length + vPlane.length;
                    int i = 0;
                    int j = 0;
                    for (int uvOffset = perRow * 720; uvOffset < uvEnd; uvOffset += 2) {
                        if (i < uPlane.length && j < vPlane.length){
                            buffer[uvOffset] = uPlane[i];
                            buffer[uvOffset + 1] = vPlane[j];
                        }
                        i++;
                        j++;
                    }
                }

                // 旋转/翻转 data
                byte[] yuv = buffer;
                // Each branch copies into a new array laid out 720 bytes wide and perRow rows tall
                // by walking source columns. Back lens: unflipped rotates clockwise, flipped
                // transposes; front lens: flipped rotates counterclockwise, unflipped rotates and
                // mirrors. Chroma moves as U,V pairs over 360 rows so every pair keeps U before V.
                if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    if (flipped) {
                        byte[] temp = new byte[perRow * 720 * 3 / 2];
                        // y
                        int k = 0;
                        // Output index k = (perRow-1-x)*720 + y, so source column x becomes output
                        // row perRow-1-x, read top to bottom.
                        for (int x = perRow - 1; x >= 0; x--) {
                            for (int y = 0; y < 720; y++) {
                                temp[k] = yuv[y * perRow + x];
                                k++;
                            }
                        }
                        // uv
                        k = perRow * 720;
                        int singleL = 360;
                        for (int x = perRow - 1; x > 0; x-=2) {
                            for (int y = 0; y < singleL; y++ ) {
                                temp[k] = yuv[perRow * 720 + y * perRow + x - 1];
                                k++;
                                temp[k] = yuv[perRow * 720 + y * perRow + x];
                                k++;
                            }
                        }
                        yuv = temp;
                    } else {
                        byte[] temp = new byte[perRow * 720 * 3 / 2];
                        // y
                        int k = 0;
                        for (int x = perRow - 1; x >= 0; x--) {
                            // maxk - (y*perRow + x) reduces to (719-y)*perRow + x, so each column
                            // is read from the bottom row up.
                            int maxk = x * 2 + 719 * perRow;
                            for (int y = 0; y < 720; y++) {
                                temp[k] = yuv[maxk - (y * perRow + x)];
                                k++;
                            }
                        }
                        // uv
                        k = perRow * 720;
                        int singleL = 360;
                        for (int x = perRow - 1; x > 0; x-=2) {
                            // Both chroma indexes reduce to 720*perRow + (359-y)*perRow plus x or
                            // x-1, reading chroma rows bottom up like the luma.
                            int maxk2 = x * 2 + perRow * 359 + perRow * 720;
                            for (int y = 0; y < singleL; y++ ) {
                                temp[k] = yuv[maxk2 - 2 - (y * perRow + x - 1)];
                                k++;
                                temp[k] = yuv[maxk2 - (y * perRow + x)];
                                k++;
                            }
                        }
                        yuv = temp;
                    }
                } else {
                    if (flipped) {
                        byte[] temp = new byte[perRow * 720 * 3 / 2];
                        // y
                        int k = 0;
                        // Same index as the unflipped front case, but with y descending it reads
                        // source row 0 first, giving a plain transpose.
                        for (int x = 0; x < perRow; x++) {
                            int maxk = x * 2 + 719 * perRow;
                            for (int y = 719; y >= 0; y--) {
                                temp[k] = yuv[maxk - (y * perRow + x)];
                                k++;
                            }
                        }
                        // uv，从末尾倒序写入
                        k = perRow * 720 * 3 / 2 - 1;
                        int singleL = 360;
                        for (int x = perRow - 1; x > 0; x-=2) {
                            int maxk2 = x * 2 + perRow * 359 + perRow * 720;
                            for (int y = 0; y < singleL; y++ ) {
                                // Filling backward, V is written before U so each pair still reads
                                // U then V in forward order.
                                temp[k] = yuv[maxk2 - (y * perRow + x)];
                                k--;
                                temp[k] = yuv[maxk2 - 2 - (y * perRow + x - 1)];
                                k--;
                            }
                        }
                        yuv = temp;
                    } else {
                        byte[] temp = new byte[perRow * 720 * 3 / 2];
                        // y
                        int k = 0;
                        // Output index k = x*720 + (719-y): source column x becomes output row x,
                        // read bottom to top.
                        for (int x = 0; x < perRow; x++) {
                            for (int y = 719; y >= 0; y--) {
                                temp[k] = yuv[y * perRow + x];
                                k++;
                            }
                        }
                        // uv，从末尾倒序写入
                        k = perRow * 720 * 3 / 2 - 1;
                        int singleL = 360;
                        for (int x = perRow - 1; x > 0; x-=2) {
                            for (int y = 0; y < singleL; y++ ) {
                                temp[k] = yuv[perRow * 720 + y * perRow + x];
                                k--;
                                temp[k] = yuv[perRow * 720 + y * perRow + x - 1];
                                k--;
                            }
                        }
                        yuv = temp;
                    }
                }

                byte[] transfromImgData = yuv;

                // The rotated array becomes the next frame's packing target; its length equals the
                // buffer allocated above.
                buffer = transfromImgData;


                // 发送h264码流
                RecordSession encoder = CameraProxy.this.encoder;
                if (encoder.started && transfromImgData.length != 0) {
                    byte[] data = transfromImgData;

                    try {
                        // 送入一帧原始数据
                        int inputBufferIndex = encoder.mediaCodec.dequeueInputBuffer(-1);
                        if (inputBufferIndex >= 0) {
                            // Timestamps come from the frame counter, not capture time: at
                            // frameRate 30 the fourth frame (frameCount 3) gets 100,000 µs before
                            // the fixed offset is added.
                            encoder.ptsUs = encoder.frameCount * 1000000L / encoder.frameRate;

                            encoder.ptsUs += 132;
                            ByteBuffer inputBuffer = encoder.mediaCodec.getInputBuffer(inputBufferIndex);
                            inputBuffer.clear();
                            // The whole packed array is queued; if it exceeds the codec buffer,
                            // put throws and the catch below absorbs it.
                            inputBuffer.put(data);
                            encoder.mediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, encoder.ptsUs, 0);
                            encoder.frameCount++;
                        }

                        // 取出编码后的数据
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        int outputBufferIndex = encoder.mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                        while (outputBufferIndex >= 0) {
                            ByteBuffer outputBuffer = encoder.mediaCodec.getOutputBuffer(outputBufferIndex);
                            byte[] outData = new byte[bufferInfo.size];
                            outputBuffer.get(outData);
                            // Until configData is set, output whose first four bytes read as the
                            // big-endian int 1 goes to parseConfig, and the break leaves further
                            // output for the next frame.
                            if (encoder.configData == null) {
                                ByteBuffer spsPpsBuffer = ByteBuffer.wrap(outData);
                                if (spsPpsBuffer.getInt() == 0x00000001) {
                                    // 解析配置数据
                                    encoder.parseConfig(outData);
                                    encoder.mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                                    break;
                                }
                            } else {
                                // 帧数据，关键帧前先发送配置数据
                                if (!encoder.keyFrameSent && (outData[4] & 0x1F) == 5) {
                                    if(encoder.sps == null || encoder.pps == null){
                                        encoder.parseConfig(encoder.configData);
                                    }
                                    encoder.keyFrameSent = true;
                                    // Type tags passed to sendFrame: 1 for sps, 2 for pps, 3 for
                                    // each encoded output buffer.
                                    encoder.cameraProxy.sendFrame(encoder.sps, 1);
                                    encoder.cameraProxy.sendFrame(encoder.pps, 2);
                                }

                                // 发送帧数据
                                encoder.cameraProxy.sendFrame(outData, 3);
                                encoder.mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                                outputBufferIndex = encoder.mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
            image.close();
            lock.unlock();
        }
    };

    /**
     * True once a session exists; closeCamera sets it back to null.
     */
    public boolean isSessionActive() {
        return captureSession != null;
    }

    /**
     * Picks the first camera id whose facing is not the opposite of cameraFacing and that has a
     * stream map, sizes the preview to the view, then opens the device asynchronously; a null
     * facing counts as a match.
     */
    @SuppressLint("MissingPermission")
    public void openCamera(int viewWidth, int viewHeight) {
        LogUtil2.info("Camera2Proxy","openCamera");
        if (surfaceTexture == null) {
            return;
        }
        // Recreated here because closeCamera stops and clears the thread, which switchCamera
        // relies on.
        if (backgroundThread == null || backgroundHandler == null) {
            LogUtil2.info("Camera2Proxy","startBackgroundThread");
            backgroundThread = new HandlerThread("CameraBackground");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }

        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                this.characteristics = characteristics;
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // 前置时跳过后置摄像头，后置时跳过前置摄像头
                if(cameraFacing == CameraCharacteristics.LENS_FACING_FRONT){
                    if(facing != null && facing == CameraCharacteristics.LENS_FACING_BACK){
                        continue;
                    }
                }else{
                    if(facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT){
                        continue;
                    }
                }

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }

                // 设置需要预览的分辨率
                previewSize = chooseBestSize(map.getOutputSizes(SurfaceTexture.class), viewWidth, viewHeight);
                LogUtil2.info("Camera2Proxy", "preview size: " + previewSize.getWidth() + "*" + previewSize.getHeight());

                if(encodeEnabled){
                    // 创建一个ImageReader的实例
                    imageReader = ImageReader.newInstance(1280, 720,
                            ImageFormat.YUV_420_888, 2);
                    // Frames arrive on the same background thread as the camera callbacks; the
                    // reader is fixed at 1280x720 regardless of previewSize, matching the 720 rows
                    // imageListener packs.
                    imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);
                }

                // If no id matches, cameraId keeps its earlier value; when that is null,
                // openCamera throws IllegalArgumentException and the callback below reports no
                // available camera.
                this.cameraId = id;
                break;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // 忽略空指针异常
        }
        zoomController = new ZoomController(characteristics);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without the CAMERA permission the method returns silently and nothing reaches
                // the callback.
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // The device opens asynchronously: stateCallback receives onOpened or onError on
            // backgroundHandler.
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            if(callback != null){
                callback.onError2("无可用的相机设备");
            }
        }

    }

    /**
     * Releases in order the session, device, reader and background thread; a failure while closing
     * the session still nulls it and carries on.
     */
    public void closeCamera() {
        try {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
        }catch (Exception  e){
            e.printStackTrace();
            captureSession = null;
        }
        try {
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }

            if(imageReader != null){
                imageReader.close();
                imageReader = null;
            }

            if(backgroundThread != null ){

                // quitSafely lets messages already due run before the looper stops.
                backgroundThread.quitSafely();
                try {
                    // Skipped when called on the background thread itself, as from onDisconnected
                    // and onError, since a thread joining itself would wait forever.
                    if (Thread.currentThread() != backgroundThread) {
                        backgroundThread.join();
                    }
                    backgroundThread = null;
                    backgroundHandler = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the camera, then releases the preview Surface and the SurfaceTexture it wraps, so a
     * view that makes a new texture has onOpened wrap that one.
     */
    public void releasePreview() {
        // Closing first ends the session that renders into previewSurface before that surface is
        // released.
        closeCamera();
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Frames a payload as an 8-byte little-endian header, type tag then payload length, followed
     * by the bytes. Example: a 100-byte frame with tag 3 becomes 108 bytes starting 03 00 00 00 64
     * 00 00 00.
     */
    public void sendFrame(byte[] imageData, int fmt) {
        int length = 4 + 4 + imageData.length;
        ByteBuffer sendBuffer = ByteBuffer.allocate(length);
        sendBuffer.order(ByteOrder.LITTLE_ENDIAN);
        sendBuffer.putInt(fmt);
        sendBuffer.putInt(imageData.length);
        sendBuffer.put(imageData);

        // Each frame goes out as one send of the complete array through the shared SocketClient
        // instance.
        SocketClient.getInstance().send(sendBuffer.array());
        String msg = "======发送Socket数据："+sendBuffer.array().length;
        if(LogUtil2.enabled)
            Log.d("cuthome",msg);
    }

    /**
     * Needs an open session; repeats previewRequest, rebuilt by setZoom and adjustZoom, replacing
     * any running repeating request.
     */
    public void startPreview() {
        LogUtil2.info("Camera2Proxy","startPreview");
        if (null == captureSession || null == previewRequestBuilder) {
            LogUtil2.error("Camera2Proxy","startPreview: mCaptureSession or mPreviewRequestBuilder is null");
            return;
        }

        try {
            captureSession.setRepeatingRequest(previewRequest, null, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the repeating request but leaves the session and device open.
     */
    public void stopPreview() {
        LogUtil2.info("Camera2Proxy","stopPreview");
        if (null == captureSession || null == previewRequestBuilder) {
            LogUtil2.error("Camera2Proxy","stopPreview: mCaptureSession or mPreviewRequestBuilder is null");
            return;
        }
        try {
            captureSession.stopRepeating();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the lens facing, then fully closes and reopens; the background thread and, when
     * encodeEnabled, the ImageReader are created again by openCamera.
     */
    public void switchCamera(int viewWidth, int viewHeight) {
        if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            cameraFacing = CameraCharacteristics.LENS_FACING_BACK;
            backCamera = false;
        } else {
            cameraFacing = CameraCharacteristics.LENS_FACING_FRONT;
            backCamera = true;
        }
        closeCamera();
        openCamera(viewWidth, viewHeight);
    }

    /**
     * Clamps zoomRate to 1 through maxZoom and crops a centered region of activeRect scaled by
     * 1/zoom. Example: a 4000x3000 active array at zoom 2 gives half sizes 1000 and 750 and crop
     * rect (1000, 750, 3000, 2250). The request is rebuilt and restarted even when zoom is
     * unsupported.
     */
    public void setZoom(float zoomRate) {
        if (mCameraDevice == null || characteristics == null || previewRequestBuilder == null) {
            return;
        }
        if(zoomController.supported){
            // 给范围限制
            zoomController.zoomLevel = MathUtils.clamp(zoomRate, 1.0f, zoomController.maxZoom);
            // 计算最终的有效区域
            int centerX = zoomController.activeRect.width() / 2;
            int centerY = zoomController.activeRect.height() / 2;
            int cropW = (int) (0.5f * zoomController.activeRect.width() / zoomController.zoomLevel);
            int cropH = (int) (0.5f * zoomController.activeRect.height() / zoomController.zoomLevel);
            zoomController.cropRect.set(centerX - cropW, centerY - cropH, centerX + cropW, centerY + cropH);

            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomController.cropRect);
        }
        previewRequest = previewRequestBuilder.build();
        startPreview();
    }

    /**
     * Steps the stored zoom level by 0.1, upward when zoomOut is true, clamps it and recomputes
     * the centered crop as setZoom does. Example: from 1.0, two steps up reach about 1.2, while a
     * step down stays at 1.0.
     */
    public void adjustZoom(boolean zoomOut) {
        if (mCameraDevice == null || characteristics == null || previewRequestBuilder == null) {
            return;
        }
        if(zoomController.supported){
            if (zoomOut) {
                zoomController.zoomLevel += 0.10f;
            } else {
                zoomController.zoomLevel -= 0.10f;
            }
            // 给范围限制
            zoomController.zoomLevel = MathUtils.clamp(zoomController.zoomLevel, 1.0f, zoomController.maxZoom);
            // 计算最终的有效区域
            int centerX = zoomController.activeRect.width() / 2;
            int centerY = zoomController.activeRect.height() / 2;
            int cropW = (int) (0.5f * zoomController.activeRect.width() / zoomController.zoomLevel);
            int cropH = (int) (0.5f * zoomController.activeRect.height() / zoomController.zoomLevel);
            zoomController.cropRect.set(centerX - cropW, centerY - cropH, centerX + cropW, centerY + cropH);

            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomController.cropRect);
        }
        previewRequest = previewRequestBuilder.build();
        startPreview();
    }
}
