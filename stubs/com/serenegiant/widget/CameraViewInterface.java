/*
 * Stand-in for the UVC camera library's CameraViewInterface (com.serenegiant.widget), which is not
 * served here: the view that shows a camera's preview.
 */
package com.serenegiant.widget;

import android.graphics.SurfaceTexture;

public interface CameraViewInterface {

    void setAspectRatio(int width, int height);

    SurfaceTexture getSurfaceTexture();
}
