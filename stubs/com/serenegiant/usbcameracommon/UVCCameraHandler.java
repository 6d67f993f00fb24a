/*
 * Stand-in for the UVC camera library's UVCCameraHandler (com.serenegiant.usbcameracommon), which
 * is not served here. There is no device and no encoder: the camera's frames are a gray test frame
 * of the handler's size, with a white mark in its top-left corner, that the stand-in makes.
 * captureStill() writes one as a real JPEG, turned by UVCCameraTextureView.ROTATE and stamped with
 * the date and time when UVCCameraTextureView.IF_WATERMARK is set.
 * A "recording" (startRecording ... stopRecording) is a file VID<yyyyMMddHHmmss>.mp4 that holds
 * such JPEG frames written one after another, one at the start and then one a second: it is not
 * an MP4 video.
 */
package com.serenegiant.usbcameracommon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.serenegiant.usb.USBMonitor;
import com.serenegiant.widget.CameraViewInterface;
import com.serenegiant.widget.UVCCameraTextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UVCCameraHandler extends Handler {

    private static final String TAG = "UVCCameraHandler";
    private static final long FRAME_INTERVAL_MS = 1000;

    private final CameraViewInterface cameraView;
    private final int width;
    private final int height;
    private final int format;
    /** Set while a camera is open. */
    private USBMonitor.UsbControlBlock ctrlBlock;
    private OutputStream recording;

    private final Runnable recordFrame = new Runnable() {
        @Override
        public void run() {
            writeFrame();
            postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    private UVCCameraHandler(Activity parent, CameraViewInterface cameraView, int width, int height, int format) {
        super(parent.getMainLooper());
        this.cameraView = cameraView;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public static UVCCameraHandler createHandler(Activity parent, CameraViewInterface cameraView,
            int encoderType, int width, int height, int format) {
        return new UVCCameraHandler(parent, cameraView, width, height, format);
    }

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        this.ctrlBlock = ctrlBlock;
    }

    /**
     * Shows the test frame on the preview surface.
     */
    public void startPreview(Object surface) {
        if (ctrlBlock == null || !(surface instanceof Surface)) {
            return;
        }
        Surface previewSurface = (Surface) surface;
        Canvas canvas = previewSurface.lockCanvas(null);
        Bitmap frame = makeFrame();
        canvas.drawBitmap(frame, null, canvas.getClipBounds(), null);
        previewSurface.unlockCanvasAndPost(canvas);
    }

    /**
     * While a camera is open, writes a frame to path as a JPEG at once; the view's mTempBitmap
     * holds that frame.
     */
    public void captureStill(String path) {
        if (ctrlBlock == null) {
            return;
        }
        Bitmap frame = makeFrame();
        if (cameraView instanceof UVCCameraTextureView) {
            ((UVCCameraTextureView) cameraView).mTempBitmap = frame;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "captureStill " + path, e);
        }
    }

    /**
     * While a camera is open, starts a new file VID<yyyyMMddHHmmss>.mp4 in dir.
     */
    public void startRecording(String dir) {
        if (ctrlBlock == null) {
            return;
        }
        stopRecording();
        String name = "VID" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4";
        try {
            recording = new FileOutputStream(new File(dir, name));
        } catch (IOException e) {
            Log.e(TAG, "startRecording " + dir, e);
            return;
        }
        recordFrame.run();
    }

    public void stopRecording() {
        removeCallbacks(recordFrame);
        if (recording != null) {
            try {
                recording.close();
            } catch (IOException e) {
                Log.e(TAG, "stopRecording", e);
            }
            recording = null;
        }
    }

    /**
     * Ends a recording and closes the camera.
     */
    public void close() {
        stopRecording();
        ctrlBlock = null;
    }

    public void release() {
        close();
        removeCallbacksAndMessages(null);
    }

    private void writeFrame() {
        makeFrame().compress(Bitmap.CompressFormat.JPEG, 90, recording);
    }

    /**
     * A width x height test frame, turned by ROTATE (90 and 270 give height x width) and stamped
     * with the date and time when IF_WATERMARK is set.
     */
    private Bitmap makeFrame() {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width / 4f, height / 4f, paint);

        Matrix matrix = new Matrix();
        matrix.postRotate(UVCCameraTextureView.ROTATE);
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        Bitmap turned = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(turned);
        canvas.drawBitmap(frame, matrix, null);

        if (UVCCameraTextureView.IF_WATERMARK) {
            String pattern = UVCCameraTextureView.TIME_MODE ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd hh:mm:ss a";
            String stamp = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
            paint.setAntiAlias(true);
            paint.setTextSize(turned.getHeight() / 20f);
            canvas.drawText(stamp, paint.getTextSize() / 2, turned.getHeight() - paint.getTextSize() / 2, paint);
        }
        return turned;
    }
}
