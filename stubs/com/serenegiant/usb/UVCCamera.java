/*
 * Stand-in for the UVC camera library's UVCCamera (com.serenegiant.usb), which is not served here:
 * just the frame format and the default preview size that the app sets.
 */
package com.serenegiant.usb;

public class UVCCamera {

    public static final int FRAME_FORMAT_MJPEG = 1;

    public static int DEFAULT_PREVIEW_WIDTH = 640;
    public static int DEFAULT_PREVIEW_HEIGHT = 480;
}
