package com.ralsanix.et16.util;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Zooms the given view by each pinch's scale factor, starting from the current scale.
 */
public class MyScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private View targetView;
    private ReturnScaleListener returnScaleListener;
    private float scale = 1f;

    public MyScaleGestureListener(View targetView, ReturnScaleListener returnScaleListener) {
        this.targetView = targetView;
        this.returnScaleListener = returnScaleListener;
    }

    /**
     * Sets the scale that the next pinch starts from, e.g. after the view was reset by hand.
     */
    public void initScale(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale *= detector.getScaleFactor();
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
        returnScaleListener.onScaleChange(scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public interface ReturnScaleListener {
        void onScaleChange(float scale);
    }
}
