/*
 * ButterKnife binding for MainActivity: the constructor looks up the main screen's views under a
 * root (the decor view by default), writes fifteen of them into MainActivity fields and attaches a
 * debounced click listener to nine of them. Every one of those listeners calls
 * mainActivity.onViewClicked. The binding keeps its own references to the nine clickable views so
 * unbind can detach their listeners, and unbind also nulls the fifteen activity fields. The
 * constructor must run first and unbind only once, because a second unbind throws
 * IllegalStateException.
 */
package com.ralsanix.et16.page.main;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.serenegiant.widget.UVCCameraTextureView;
import com.ralsanix.et16.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Each of these nine fields holds a view that got a listener in the constructor; unbind needs
     * them because the gallery and about views have no MainActivity field to reach them through.
     */
    private View moreView;
    private View captureView;
    private View videoStartView;
    private View menuView;
    private View rotateView;
    private View albumView;
    private View videoStopView;
    private View galleryView;
    private View aboutView;

    @Override
    public void unbind() {
        // Copies target into a local so the check and the clearing below use one reference; the
        // field is nulled first so a repeat call reaches the throw at the end.
        MainActivity target = this.target;
        if (target != null) {
            this.target = null;
            // These fifteen names mirror the constructor's assignments; a field added there must
            // be cleared here too, or it stays set after unbind.
            target.flAll = null;
            target.llDisconnect = null;
            target.ivConnectGif = null;
            target.flConnect = null;
            target.oriUVCCameraView = null;
            target.llMenu = null;
            target.btMore = null;
            target.btCapture = null;
            target.btVideoStart = null;
            target.btMenu = null;
            target.btRotate = null;
            target.btAlbum = null;
            target.btVideoStop = null;
            target.llVideoTime = null;
            target.tvVideoTime = null;
            // Removing each listener drops the anonymous class that captures mainActivity, so the
            // views no longer reach the activity.
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.captureView.setOnClickListener(null);
            this.captureView = null;
            this.videoStartView.setOnClickListener(null);
            this.videoStartView = null;
            this.menuView.setOnClickListener(null);
            this.menuView = null;
            this.rotateView.setOnClickListener(null);
            this.rotateView = null;
            this.albumView.setOnClickListener(null);
            this.albumView = null;
            this.videoStopView.setOnClickListener(null);
            this.videoStopView = null;
            this.galleryView.setOnClickListener(null);
            this.galleryView = null;
            this.aboutView.setOnClickListener(null);
            this.aboutView = null;
            return;
        }
        // Reached only when target was already null, that is after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // Without an explicit root, lookups search the whole window through its decor view.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another class, and
        // the quoted text names the field in that error. A throw part way through leaves the
        // earlier fields assigned and attaches no later listeners.
        mainActivity.flAll = Utils.findRequiredViewAsType(view, R.id.fl_all_main_aty, "field 'flAll'", FrameLayout.class);
        mainActivity.llDisconnect = Utils.findRequiredViewAsType(view, R.id.ll_disconnect_main_aty, "field 'llDisconnect'", LinearLayout.class);
        mainActivity.ivConnectGif = Utils.findRequiredViewAsType(view, R.id.iv_connect_gif_main_aty, "field 'ivConnectGif'", ImageView.class);
        mainActivity.flConnect = Utils.findRequiredViewAsType(view, R.id.fl_connect_main_aty, "field 'flConnect'", FrameLayout.class);
        mainActivity.oriUVCCameraView = Utils.findRequiredViewAsType(view, R.id.uvc_uvc_main_aty, "field 'oriUVCCameraView'", UVCCameraTextureView.class);
        mainActivity.llMenu = Utils.findRequiredViewAsType(view, R.id.ll_menu_main_aty, "field 'llMenu'", LinearLayout.class);
        // Each button is found as a plain View first, so the same reference can be cast to Button
        // for the field and also kept here for unbinding.
        moreView = Utils.findRequiredView(view, R.id.bt_more_main_aty, "field 'btMore' and method 'onViewClicked'");
        mainActivity.btMore = Utils.castView(moreView, R.id.bt_more_main_aty, "field 'btMore'", Button.class);
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been released, so a double tap calls onViewClicked once; that flag is shared by all
        // nine buttons.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same handler and pass the clicked view, which is the
                // only thing that tells the buttons apart.
                mainActivity.onViewClicked(v);
            }
        });
        captureView = Utils.findRequiredView(view, R.id.bt_capture_main_aty, "field 'btCapture' and method 'onViewClicked'");
        mainActivity.btCapture = Utils.castView(captureView, R.id.bt_capture_main_aty, "field 'btCapture'", Button.class);
        captureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        videoStartView = Utils.findRequiredView(view, R.id.bt_video_start_main_aty, "field 'btVideoStart' and method 'onViewClicked'");
        mainActivity.btVideoStart = Utils.castView(videoStartView, R.id.bt_video_start_main_aty, "field 'btVideoStart'", Button.class);
        videoStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        menuView = Utils.findRequiredView(view, R.id.bt_menu_main_aty, "field 'btMenu' and method 'onViewClicked'");
        mainActivity.btMenu = Utils.castView(menuView, R.id.bt_menu_main_aty, "field 'btMenu'", Button.class);
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        rotateView = Utils.findRequiredView(view, R.id.bt_rotate_main_aty, "field 'btRotate' and method 'onViewClicked'");
        mainActivity.btRotate = Utils.castView(rotateView, R.id.bt_rotate_main_aty, "field 'btRotate'", Button.class);
        rotateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        albumView = Utils.findRequiredView(view, R.id.bt_album_main_aty, "field 'btAlbum' and method 'onViewClicked'");
        mainActivity.btAlbum = Utils.castView(albumView, R.id.bt_album_main_aty, "field 'btAlbum'", Button.class);
        albumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        videoStopView = Utils.findRequiredView(view, R.id.bt_video_stop_main_aty, "field 'btVideoStop' and method 'onViewClicked'");
        mainActivity.btVideoStop = Utils.castView(videoStopView, R.id.bt_video_stop_main_aty, "field 'btVideoStop'", Button.class);
        videoStopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        // The video time row and its Chronometer are bound as fields only, with no click handling.
        mainActivity.llVideoTime = Utils.findRequiredViewAsType(view, R.id.ll_video_time_main_aty, "field 'llVideoTime'", LinearLayout.class);
        mainActivity.tvVideoTime = Utils.findRequiredViewAsType(view, R.id.tv_video_time_main_aty, "field 'tvVideoTime'", Chronometer.class);
        // Gallery and about are clickable but not stored in MainActivity, so only this binding's
        // fields keep hold of them.
        galleryView = Utils.findRequiredView(view, R.id.bt_gallery_main_aty, "method 'onViewClicked'");
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
        aboutView = Utils.findRequiredView(view, R.id.bt_about_main_aty, "method 'onViewClicked'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainActivity.onViewClicked(v);
            }
        });
    }
}
