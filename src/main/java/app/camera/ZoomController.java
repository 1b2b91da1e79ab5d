package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

/**
 * Digital zoom state of the open camera: the sensor's active array, the crop rectangle sent as
 * SCALER_CROP_REGION and the zoom level, from 1 up to the camera's maximum digital zoom.
 * Unsupported when the camera reports no zoom above 1 (or no characteristics at all).
 */
public class ZoomController {

    public final Rect activeRect;
    public final Rect cropRect = new Rect();
    public final float maxZoom;
    public final boolean supported;
    public float zoomLevel = 1.0f;

    public ZoomController(CameraCharacteristics characteristics) {
        Rect active = null;
        Float max = null;
        if (characteristics != null) {
            active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        }
        activeRect = active != null ? active : new Rect();
        maxZoom = max != null ? max : 1.0f;
        supported = active != null && maxZoom > 1.0f;
        cropRect.set(activeRect);
    }
}
