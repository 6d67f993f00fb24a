/*
 * Stand-in for the UVC camera library's UVCCameraTextureView (com.serenegiant.widget), which is
 * not served here: a TextureView that keeps the preview's aspect ratio, and the settings that the
 * stand-in UVCCameraHandler reads when it makes a still picture.
 */
package com.serenegiant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;

public class UVCCameraTextureView extends TextureView implements CameraViewInterface {

    /** Degrees (0, 90, 180, 270) that a still picture is turned by. */
    public static int ROTATE = 0;
    /** Whether a still picture is stamped with the date and time. */
    public static boolean IF_WATERMARK = false;
    /** 24-hour clock in the stamp when set, else 12-hour. */
    public static boolean TIME_MODE = false;

    /** The last frame taken by captureStill. */
    public Bitmap mTempBitmap;

    private float aspectRatio;

    public UVCCameraTextureView(Context context) {
        super(context);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAspectRatio(int width, int height) {
        aspectRatio = (float) width / height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        // Shrinks the side that is too long for the ratio.
        if (width > height * aspectRatio) {
            width = Math.round(height * aspectRatio);
        } else {
            height = Math.round(width / aspectRatio);
        }
        setMeasuredDimension(width, height);
    }
}
