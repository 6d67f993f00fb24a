package com.ralsanix.et16.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Passes the device's orientation in degrees (0 to 359, or ORIENTATION_UNKNOWN = -1 when the
 * device lies flat) to its listener while started.
 */
public class ScreenSwitchUtils {

    private OrientationEventListener orientationEventListener;
    private OrientationListener mOrientationListener;

    /**
     * Each call makes its own instance, so one screen's stop() cannot switch off another's.
     */
    public static ScreenSwitchUtils init(Context context) {
        return new ScreenSwitchUtils(context);
    }

    private ScreenSwitchUtils(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mOrientationListener != null) {
                    mOrientationListener.onOrientationChanged(orientation);
                }
            }
        };
    }

    public void setmOrientationListener(OrientationListener orientationListener) {
        this.mOrientationListener = orientationListener;
    }

    public void start() {
        orientationEventListener.enable();
    }

    public void stop() {
        orientationEventListener.disable();
    }

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }
}
