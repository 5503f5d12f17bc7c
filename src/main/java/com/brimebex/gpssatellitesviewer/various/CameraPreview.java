/*
 * Shows a live camera preview that covers its parent while keeping the preview's proportions. The
 * constructor caches the camera's supported preview sizes. When the surface changes,
 * surfaceChanged works out the display orientation from the screen rotation and how the camera is
 * mounted, which sets swapDimensions, and its requestLayout call reruns onMeasure. onMeasure picks
 * the closest supported size, scales it to cover the view and centres it by shifting the view, so
 * parts of the image can fall outside the parent. The Camera object is passed in and is never
 * opened or released in this class.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Context context;
    private SurfaceHolder holder;
    private Camera camera;

    private List<Camera.Size> supportedSizes;
    private Camera.Size previewSize;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.context = context;
        this.camera = camera;

        // With a null camera, supportedSizes stays null, so onMeasure keeps the view's own size
        // and surfaceChanged returns early.
        if(camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            supportedSizes = parameters.getSupportedPreviewSizes();
        }

        // not on top of the other components
        setZOrderOnTop(false);
        setZOrderMediaOverlay(false);

        holder = getHolder();
        holder.addCallback(this);

        // Push buffers is the legacy surface type that camera preview required on old platform
        // versions; newer versions ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Scores each size by the larger of |1 - w/width| and |1 - h/height|, so the winner is the
     * size whose width and height are both closest to w and h in relative terms. Example: for
     * 1280x720 a 1920x1080 size scores 0.333 and a 1280x720 size scores 0, so the latter wins.
     * Because the comparison is strict, ties keep the earlier size, and an empty list returns
     * null.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size bestSize = null;
        double aspectTolerance = Double.POSITIVE_INFINITY;

        for(Camera.Size size : sizes) {
            double widthRatio = 1 - ((double)w / size.width);
            double heightRatio = 1 - ((double)h / size.height);

            if(Math.max(Math.abs(widthRatio), Math.abs(heightRatio)) < aspectTolerance) {
                aspectTolerance = Math.max(Math.abs(widthRatio), Math.abs(heightRatio));
                bestSize = size;
            }
        }
        return bestSize;
    }

    /**
     * Both flags are set in surfaceChanged. swapDimensions is true when the display orientation is
     * 90 or 270, so the camera's width runs along the view's height, and onMeasure reads it.
     * portrait records whether the screen rotation is 0 or 180.
     */
    private boolean portrait = false;
    private boolean swapDimensions = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Sizes are matched in the camera's own orientation, so the view's width and height are
        // swapped first when the display orientation is 90 or 270.
        if(supportedSizes != null)
            previewSize = getOptimalPreviewSize(supportedSizes, swapDimensions ? height : width, swapDimensions ? width : height);

        int previewWidth = width;
        int previewHeight = height;

        if(previewSize != null) {
            previewWidth = swapDimensions ? previewSize.height : previewSize.width;
            previewHeight = swapDimensions ? previewSize.width : previewSize.height;
        }

        // scale the preview to cover the view while keeping its aspect ratio, then center it
        double scale = Math.max((double)width / previewWidth, (double)height / previewHeight);
        // Example: a 1000x2000 view and a 720x1280 preview give scale max(1.389, 1.5625) = 1.5625,
        // so the view becomes 1125x2000. The x offset below is then (1000 - 1125) / 2 = -62 by
        // integer division. Without a preview size the scale is 1 and the view keeps its measured
        // size.
        int previewWidthScaled = (int)(previewWidth * scale);
        int previewHeightScaled = (int)(previewHeight * scale);

        setMeasuredDimension(previewWidthScaled, previewHeightScaled);

        // setX and setY need API level 11; on older versions the same centring offsets go into
        // FrameLayout margins instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setX((width - previewWidthScaled) / 2);
            setY((height - previewHeightScaled) / 2);
        }
        else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = (width - previewWidthScaled) / 2;
            layoutParams.topMargin = (height - previewHeightScaled) / 2;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Nothing can be configured until the surface exists, nor without a camera.
        if(this.holder.getSurface() == null || camera == null) {
            return;
        }

        try {
            // Preview parameters are changed while the preview is stopped. Stopping is wrapped
            // because the preview may not be running yet, and that failure is ignored.
            camera.stopPreview();
        }
        catch (Exception e) {
        }

        Camera.CameraInfo info = new Camera.CameraInfo();

        // Facing and mounting orientation are read for camera id 0.
        Camera.getCameraInfo(0, info);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int degrees;
        int rotation = wm.getDefaultDisplay().getRotation();

        portrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

        switch(rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0; break;
        }

        // front cameras are mirrored
        int result = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;

        // Example: a back camera mounted at 90 with screen rotation 0 gives (90 - 0 + 360) % 360 =
        // 90, which sets swapDimensions. A front camera mounted at 270 with rotation 90 gives (360
        // - 0) % 360 = 0.
        camera.setDisplayOrientation(result);
        swapDimensions = result == 90 || result == 270;

        try {
            camera.setPreviewDisplay(this.holder);

            Camera.Parameters params = camera.getParameters();

            // Before the first measure there is no size yet; the camera keeps its own.
            if(previewSize != null)
                params.setPreviewSize(previewSize.width, previewSize.height);

            // Requests a new measure so that onMeasure sees the updated swapDimensions. The size
            // set just above is the one picked by the previous measure.
            requestLayout();

            // Parameters are applied before startPreview. Any failure in this block is swallowed,
            // and the preview then stays stopped.
            camera.setParameters(params);
            camera.startPreview();
        }
        catch(Exception e) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Clears the will-not-draw flag so the view's own drawing runs. A null camera or a
            // failing call throws inside the try and is ignored, which leaves no preview.
            setWillNotDraw(false);

            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
        catch(Exception e) {
        }
    }

    /**
     * Nothing is stopped or released when the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}
}
