/*
 * Runs the main screen of a USB camera viewer. USBMonitor callbacks become messages on myHandler,
 * which creates, opens and closes the UVCCameraHandler and swaps the connected preview for the
 * disconnected animation. Buttons take stills and record video through that handler once storage
 * permission is granted and more than 500 MB is free, then show a saved popup that a delayed
 * DISMISS_SAVED_PW message closes. An orientation listener keeps one of four screen positions in
 * nowScreen, which rotates and places the button menu, the record timer and the saved icons.
 * Sound, watermark, time mode and handedness preferences are read in initView and read again on
 * each ChangeSetEventBus event.
 */
package com.ralsanix.et16.page.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;
import com.serenegiant.usbcameracommon.UVCCameraHandler;
import com.serenegiant.widget.CameraViewInterface;
import com.serenegiant.widget.UVCCameraTextureView;
import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;
import com.ralsanix.et16.event.ChangeSetEventBus;
import com.ralsanix.et16.page.about.AboutActivity;
import com.ralsanix.et16.page.album.AlbumActivity;
import com.ralsanix.et16.page.menu.MenuActivity;
import com.ralsanix.et16.util.FileUtil;
import com.ralsanix.et16.util.MyPackSharedpreferences;
import com.ralsanix.et16.util.MyScaleGestureListener;
import com.ralsanix.et16.util.MyUtils;
import com.ralsanix.et16.util.ScreenSwitchUtils;
import com.ralsanix.et16.view.album.FileUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_connect_main_aty)
    FrameLayout flConnect;
    @BindView(R.id.uvc_uvc_main_aty)
    UVCCameraTextureView oriUVCCameraView;
    @BindView(R.id.ll_disconnect_main_aty)
    LinearLayout llDisconnect;
    @BindView(R.id.iv_connect_gif_main_aty)
    ImageView ivConnectGif;
    @BindView(R.id.bt_more_main_aty)
    Button btMore;
    @BindView(R.id.bt_capture_main_aty)
    Button btCapture;
    @BindView(R.id.bt_video_start_main_aty)
    Button btVideoStart;
    @BindView(R.id.bt_video_stop_main_aty)
    Button btVideoStop;
    @BindView(R.id.ll_video_time_main_aty)
    LinearLayout llVideoTime;
    @BindView(R.id.tv_video_time_main_aty)
    Chronometer tvVideoTime;
    @BindView(R.id.bt_menu_main_aty)
    Button btMenu;
    @BindView(R.id.bt_rotate_main_aty)
    Button btRotate;
    @BindView(R.id.bt_album_main_aty)
    Button btAlbum;
    @BindView(R.id.ll_menu_main_aty)
    LinearLayout llMenu;
    @BindView(R.id.fl_all_main_aty)
    FrameLayout flAll;
    /**
     * Icons inside the two saved popups, rotated to match nowScreen just before a popup is shown.
     */
    private ImageView ivSuccessSP, ivSuccessSV;
    /**
     * Built once in initSavePW. DISMISS_SAVED_PW dismisses both popups together, whichever one is
     * showing.
     */
    private PopupWindow savedPhotoPW, savedVideoPW;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * True while the action buttons are collapsed, so the next tap on the more button expands
     * them; the value is flipped after every tap.
     */
    private boolean isMore = true;
    /**
     * Set only after startVideo begins recording and cleared in stopVideo. While it is true the
     * back key cannot exit, and DISCONNECT stops the recording.
     */
    private boolean isRecord = false;
    private UVCCameraHandler mCameraHandler;
    private CameraViewInterface mUVCCameraView;
    /**
     * Defaults that initView lowers for some phone models before it creates the camera handler,
     * since the handler takes its size when it is created.
     */
    private int PREVIEW_WIDTH = 640;
    private int PREVIEW_HEIGHT = 480;
    private USBMonitor mUSBMonitor;

    /**
     * Computed once from the defaults as 640 / 480 = 1.333. It is not recomputed when initView
     * switches to 160x120 or 320x240, but both of those are also 4:3, so the value stays the same.
     */
    float scaleF = (float) PREVIEW_WIDTH / PREVIEW_HEIGHT;
    private boolean ifSound = true;
    private MyScaleGestureListener myScaleGestureListener;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Handedness preference: it decides which edge llMenu is pinned to in switchIcon and in
     * onChangeSetEventBus.
     */
    private boolean hand = true;

    //连接行为
    public final static int CONNECT = 1;
    /**
     * Message codes for myHandler. CONNECT and DISCONNECT come from the USB callbacks,
     * DISMISS_SAVED_PW is posted after each save, and FIRST_IN_DISMISS is posted once, 300 ms
     * after initView.
     */
    public final static int DISCONNECT = 2;
    public final static int DISMISS_SAVED_PW = 3;
    public final static int FIRST_IN_DISMISS = 4;
    /**
     * Created in initAlarmSounds and released in onDestroy. Each start is skipped while the player
     * is already playing or when ifSound is false.
     */
    private MediaPlayer phoneVoice, recordStart, recordStop;
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT://连接到摄像头（插入U口后）
                    // A new camera handler is made on each connect because DISCONNECT closes the
                    // previous one, which is released here with its thread. myCtrlBlock is
                    // assigned in onConnect before this message is sent.
                    if (mCameraHandler != null) {
                        mCameraHandler.release();
                    }
                    mCameraHandler = UVCCameraHandler.createHandler(MainActivity.this, mUVCCameraView,
                            1, PREVIEW_WIDTH, PREVIEW_HEIGHT, UVCCamera.FRAME_FORMAT_MJPEG);
                    mCameraHandler.open(myCtrlBlock);
                    // The preview only starts if the texture view already has a SurfaceTexture;
                    // otherwise this connect opens the camera without starting a preview.
                    startPreview();
                    if (null != llDisconnect && null != flConnect) {
                        llDisconnect.setVisibility(View.GONE);
                        flConnect.setVisibility(View.VISIBLE);
                    }
                    stopConnectAnim();
                    break;
                case DISCONNECT://断开摄像头（拔掉后）
                    // This code already runs on the main thread, so runOnUiThread runs stopVideo
                    // right away, and the recording stops before the camera handler is closed
                    // below.
                    if (isRecord) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopVideo();
                            }
                        });
                    }
                    if (mCameraHandler != null) {
                        // Drops any work still queued on the camera handler before close. The
                        // closed handler is kept and is released on the next CONNECT or in
                        // onDestroy.
                        mCameraHandler.removeCallbacksAndMessages(null);
                        mCameraHandler.close();
                        llDisconnect.setVisibility(View.VISIBLE);
                        flConnect.setVisibility(View.GONE);
                        startConnectAnim();
                    }
                    break;
                case DISMISS_SAVED_PW:
                    // Clearing mTempBitmap and resetting finishPhoto is what lets takePhoto accept
                    // the next capture.
                    savedPhotoPW.dismiss();
                    savedVideoPW.dismiss();
                    oriUVCCameraView.mTempBitmap = null;
                    finishPhoto = true;
                    break;
                case FIRST_IN_DISMISS:
                    //首次进入时直接隐藏
                    if (flConnect != null){
                        flConnect.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };


    boolean isFinish = false;

    //判断是否退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: while recording it only shows a toast. Otherwise the first press arms isFinish
        // and a second press within two seconds finishes the activity. super.onKeyDown is skipped
        // for the back key, so only this logic decides the outcome.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRecord) {
                showToast(R.string.aty_text2_main);
            } else {
                if (isFinish) {
                    finish();
                } else {
                    setBackTime();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //判断是否退出程序的方法
    private void setBackTime() {
        // Example: a press at time t sets isFinish; a second press before t + 2000 ms finishes the
        // activity, and after that the flag resets to false.
        showToast(getString(R.string.all_exit_app));
        isFinish = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isFinish = false;
            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // screenSwitch stays null until initScreenSwitch has run, hence the check here and in
        // onStop.
        if (screenSwitch != null) {
            screenSwitch.start();
        }

    }



    @Override
    protected void onStop() {
        super.onStop();
        if (screenSwitch != null) {
            screenSwitch.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending notice dismissal would reach the views that unbinding has just cleared.
        myHandler.removeCallbacksAndMessages(null);
        if (mUSBMonitor != null) {
            mUSBMonitor.destroy();
            mUSBMonitor = null;
        }
        // Releases the camera handler and all three players. The player fields keep their
        // references after release.
        mUVCCameraView = null;
        if (mCameraHandler != null) {
            mCameraHandler.release();
            mCameraHandler = null;
        }
        if (phoneVoice != null) {
            phoneVoice.release();
        }
        if (recordStart != null) {
            recordStart.release();
        }
        if (recordStop != null) {
            recordStop.release();
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    private ScreenSwitchUtils screenSwitch;

    /**
     * Storage permission group requested before the album, gallery, photo and video actions.
     * initView switches it to STORAGE1 on API 33 and above.
     */
    private String[] storagePermissions = Permission.Group.STORAGE;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            storagePermissions = Permission.Group.STORAGE1;
        }else {
            storagePermissions = Permission.Group.STORAGE;
        }
        EventBus.getDefault().register(this);
        // The model is lowercased before the substring checks, so letter case in the model name
        // does not matter. The UVCCamera defaults set here are static and apply beyond this
        // activity.
        String phoneModel = android.os.Build.MODEL.toLowerCase();
        if (phoneModel.contains("sm-a03")||phoneModel.contains("moto e13")) {
            //三星的A03等机型,设置
            PREVIEW_WIDTH = 160;
            PREVIEW_HEIGHT = 120;
            UVCCamera.DEFAULT_PREVIEW_WIDTH = PREVIEW_WIDTH;
            UVCCamera.DEFAULT_PREVIEW_HEIGHT = PREVIEW_HEIGHT;
        }else if (phoneModel.contains("sm-a22")){
            PREVIEW_WIDTH = 320;
            PREVIEW_HEIGHT = 240;
            UVCCamera.DEFAULT_PREVIEW_WIDTH = PREVIEW_WIDTH;
            UVCCamera.DEFAULT_PREVIEW_HEIGHT = PREVIEW_HEIGHT;
        }
        // initSavePW and initAlarmSounds run before any capture path can use the popups or the
        // players.
        initSavePW();
        startConnectAnim();
        initImageScale();

        initAlarmSounds();

        //视频计时器
        initVideoTimer();
        hand = MyPackSharedpreferences.getBooleanPreferences("hand", true);

        initScreenSwitch();
        // The monitor is registered before mUVCCameraView is set. Connect events only reach the
        // camera through myHandler, so they are handled after this method returns, as long as it
        // runs on the main thread.
        initUSBMonitor();
        mUVCCameraView = oriUVCCameraView;
        mUVCCameraView.setAspectRatio(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        // This first handler is never opened. The first CONNECT releases it and creates a new one.
        mCameraHandler = UVCCameraHandler.createHandler(MainActivity.this, mUVCCameraView,
                1, PREVIEW_WIDTH, PREVIEW_HEIGHT, UVCCamera.FRAME_FORMAT_MJPEG);
        //延时隐藏连接画面
        myHandler.sendEmptyMessageDelayed(FIRST_IN_DISMISS, 300);
    }

    private void initScreenSwitch() {
        screenSwitch = ScreenSwitchUtils.init(getApplicationContext());
        screenSwitch.setmOrientationListener(new ScreenSwitchUtils.OrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                // Negative orientation values are ignored and leave the layout unchanged.
                if (orientation < 0) {
                    return;
                }
                // Angles within 15 degrees of 0 map to 1, of 90 to 4, of 180 to 3, and of 270 to
                // 2. An angle between bands, such as 40, keeps the current nowScreen, so the
                // layout does not flicker near a boundary.
                int finalScreen = nowScreen;
                if (orientation <= 15 || orientation >= 345) {
                    finalScreen = 1;
                } else if (75 <= orientation && orientation <= 105) {
                    finalScreen = 4;
                } else if (165 <= orientation && orientation <= 195) {
                    finalScreen = 3;
                } else if (255 <= orientation && orientation <= 285) {
                    finalScreen = 2;
                }
                switchIcon(finalScreen);
            }
        });
        // nowScreen starts at 0, so this first call always passes the equality check and applies
        // the portrait layout.
        switchIcon(1);

    }

    private int nowScreen = 0;

    private void switchIcon(int finalScreen) {
        // The layout is recomputed only when the position changes. A handedness change does not
        // change nowScreen, so onChangeSetEventBus repeats the menu layout itself.
        if (finalScreen == nowScreen){
            return;
        }
        nowScreen = finalScreen;
        // The rotation follows from the position: 1 gives 0, 2 gives 90, 3 gives 180 and 4 gives
        // 270 degrees.
        llMenu.setRotation((nowScreen - 1) * 90);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llMenu.getLayoutParams();
        // Positions 2 and 4 pin the menu to the top or bottom with a negative 60 dp margin.
        // Positions 1 and 3 pin it to the left or right with a 20 dp margin, and hand chooses
        // which side.
        if (nowScreen == 2) {
            if (hand) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                params.setMargins(0, -MyUtils.dp2px(this, 60), 0, 0);
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(0, 0, 0, -MyUtils.dp2px(this, 60));
            }
        } else if (nowScreen == 3) {
            if (hand) {
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, MyUtils.dp2px(this, 20), 0);
            } else {
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params.setMargins(MyUtils.dp2px(this, 20), 0, 0, 0);
            }
        } else if (nowScreen == 4) {
            if (hand) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(0, 0, 0, -MyUtils.dp2px(this, 60));
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                params.setMargins(0, -MyUtils.dp2px(this, 60), 0, 0);
            }
        } else {
            if (hand) {
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params.setMargins(MyUtils.dp2px(this, 20), 0, 0, 0);
            } else {
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, MyUtils.dp2px(this, 20), 0);
            }
        }
        llMenu.setLayoutParams(params);

        llVideoTime.setRotation((nowScreen - 1) * 90);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) llVideoTime.getLayoutParams();
        // Timer placement: position 1 is top centre 50 dp down, 3 is bottom centre 50 dp up, 2 is
        // the right edge and 4 is the left edge.
        if (nowScreen == 2) {
            params1.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            params1.setMargins(0, 0, 0, 0);
        } else if (nowScreen == 3) {
            params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params1.setMargins(0, 0, 0, MyUtils.dp2px(this, 50));
        } else if (nowScreen == 4) {
            params1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            params1.setMargins(0, 0, 0, 0);
        } else {
            params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params1.setMargins(0, MyUtils.dp2px(this, 50), 0, 0);
        }
        llVideoTime.setLayoutParams(params1);

    }

    private void initSavePW() {
        View savedPhotoView = LayoutInflater.from(this).inflate(R.layout.popuwindow_saved_photo, null, false);
        // Each popup is full-screen and focusable. The views found below are kept so their
        // rotation can be set before each showing.
        savedPhotoPW = new PopupWindow(savedPhotoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        savedPhotoPW.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savedPhotoPW.setOutsideTouchable(true);
        savedPhotoPW.setTouchable(true);
        ivSuccessSP = savedPhotoView.findViewById(R.id.iv_success_save_photo_pw);

        View savedVideoView = LayoutInflater.from(this).inflate(R.layout.popuwindow_saved_video, null, false);
        savedVideoPW = new PopupWindow(savedVideoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        savedVideoPW.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savedVideoPW.setOutsideTouchable(true);
        savedVideoPW.setTouchable(true);
        ivSuccessSV = savedVideoView.findViewById(R.id.iv_success_save_video_pw);
    }

    private void startConnectAnim() {
        // Requires ivConnectGif to hold an AnimationDrawable; any other drawable makes this cast
        // throw ClassCastException.
        AnimationDrawable connectAnimator = (AnimationDrawable) ivConnectGif.getDrawable();
        connectAnimator.start();
    }

    private void initImageScale() {
        //对图片缩放的监听
        myScaleGestureListener = new MyScaleGestureListener(oriUVCCameraView, new MyScaleGestureListener.ReturnScaleListener() {
            @Override
            public void onScaleChange(float scale) {

            }
        });
        mScaleGestureDetector = new ScaleGestureDetector(this, myScaleGestureListener);
        // A second ACTION_DOWN within 500 ms of the first resets zoom and rotation to the state
        // the rotate button last set. Every event is still passed to the scale detector, and its
        // result is returned.
        flConnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = event.getAction() & event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    //双击事件
                    if (doubleTap) {
                        // Same rule as the rotate button: at 90 and 270 degrees the view is scaled
                        // by scaleF (1.333); otherwise it is scaled by 1.
                        if (rotate == 90 || rotate == 270) {
                            oriUVCCameraView.setScaleX(scaleF);
                            oriUVCCameraView.setScaleY(scaleF);
                            myScaleGestureListener.initScale(scaleF);
                        } else {
                            oriUVCCameraView.setScaleX(1f);
                            oriUVCCameraView.setScaleY(1f);
                            myScaleGestureListener.initScale(1f);
                        }
                        oriUVCCameraView.setRotation(rotate);
                    } else {
                        setDoubleTap();
                    }

                }
                return mScaleGestureDetector.onTouchEvent(event);
            }
        });
    }

    private boolean doubleTap = false;

    private void setDoubleTap() {
        // Opens a 500 ms window in which the next touch down counts as a double tap.
        doubleTap = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleTap = false;
            }
        }, 500);
    }

    private void stopConnectAnim() {
        AnimationDrawable connectAnimator = (AnimationDrawable) ivConnectGif.getDrawable();
        connectAnimator.stop();
    }

    private void initAlarmSounds() {
        //提示声音只有拍照和开关
        ifSound = MyPackSharedpreferences.getBooleanPreferences("sound", true);
        UVCCameraTextureView.IF_WATERMARK = MyPackSharedpreferences.getBooleanPreferences("watermark", true);
        UVCCameraTextureView.TIME_MODE = MyPackSharedpreferences.getBooleanPreferences("time_mode", false);
        // MediaPlayer.create returns null when it fails, which is why each use of these players
        // checks for null first.
        phoneVoice = MediaPlayer.create(this, R.raw.photo_voice);
        recordStart = MediaPlayer.create(this, R.raw.record_start);
        recordStop = MediaPlayer.create(this, R.raw.record_stop);
    }

    private void initVideoTimer() {
        tvVideoTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // A Chronometer ticks about once a second while running, so free space is checked
                // every second during recording. Below 500 MB the recording stops; exactly 500
                // lets it continue but blocks a new start.
                if (FileUtil.getAvailableExternalMemoryMBSize() < 500) {
                    showToast(R.string.aty_text1_main);
                    stopVideo();
                }
            }
        });
    }

    /**
     * Latest control block from onConnect, read by the CONNECT case when it opens the new camera
     * handler.
     */
    private USBMonitor.UsbControlBlock myCtrlBlock;

    private void initUSBMonitor() {
        mUSBMonitor = new USBMonitor(this, new USBMonitor.OnDeviceConnectListener() {
            @Override
            public void onAttach(UsbDevice device) {
                // Camera permission is requested at runtime, and USB permission for the device is
                // asked for only if every requested permission is granted. On denial nothing
                // happens and the device stays unopened.
                XXPermissions.with(MainActivity.this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            mUSBMonitor.requestPermission(device);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });

            }

            @Override
            public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock usbCC, boolean createNew) {
                myCtrlBlock = usbCC;
                // The control block is stored before the message is sent, so the CONNECT case on
                // the main thread always finds it.
                myHandler.sendEmptyMessage(CONNECT);

            }

            @Override
            public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
                myHandler.sendEmptyMessage(DISCONNECT);
            }

            @Override
            public void onDettach(UsbDevice device) {

            }

            @Override
            public void onCancel(UsbDevice device) {

            }
        });
        mUSBMonitor.register();
    }

    private void startPreview() {
        if (null != mUVCCameraView) {
            // A new Surface is wrapped around the view's current texture on each call.
            final SurfaceTexture st = mUVCCameraView.getSurfaceTexture();
            if (null != st) {
                mCameraHandler.startPreview(new Surface(st));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSetEventBus(ChangeSetEventBus bus) {
        ifSound = MyPackSharedpreferences.getBooleanPreferences("sound", true);
        UVCCameraTextureView.IF_WATERMARK = MyPackSharedpreferences.getBooleanPreferences("watermark", true);
        hand = MyPackSharedpreferences.getBooleanPreferences("hand", true);
        UVCCameraTextureView.TIME_MODE = MyPackSharedpreferences.getBooleanPreferences("time_mode", false);

        llMenu.setRotation((nowScreen - 1) * 90);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llMenu.getLayoutParams();
        if (nowScreen == 2) {
            if (hand) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                params.setMargins(0, -MyUtils.dp2px(this, 60), 0, 0);
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(0, 0, 0, -MyUtils.dp2px(this, 60));
            }
        } else if (nowScreen == 3) {
            if (hand) {
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, MyUtils.dp2px(this, 20), 0);
            } else {
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params.setMargins(MyUtils.dp2px(this, 20), 0, 0, 0);
            }
        } else if (nowScreen == 4) {
            if (hand) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(0, 0, 0, -MyUtils.dp2px(this, 60));
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                params.setMargins(0, -MyUtils.dp2px(this, 60), 0, 0);
            }
        } else {
            if (hand) {
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params.setMargins(MyUtils.dp2px(this, 20), 0, 0, 0);
            } else {
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, MyUtils.dp2px(this, 20), 0);
            }
        }
        llMenu.setLayoutParams(params);
    }


    /**
     * Rotation in degrees, cycled by the rotate button through 0, 90, 180 and 270.
     */
    float rotate=0;
    @OnClick({R.id.bt_more_main_aty, R.id.bt_capture_main_aty, R.id.bt_video_start_main_aty,
            R.id.bt_menu_main_aty, R.id.bt_rotate_main_aty, R.id.bt_video_stop_main_aty, R.id.bt_album_main_aty, R.id.bt_about_main_aty, R.id.bt_gallery_main_aty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_more_main_aty:
                // While collapsed, the first tap shows every action button except stop; the next
                // tap hides them all again.
                if (isMore) {
                    btMore.setBackground(getDrawable(R.drawable.btn_more_bottom));
                    btCapture.setVisibility(View.VISIBLE);
                    btVideoStart.setVisibility(View.VISIBLE);
                    btMenu.setVisibility(View.VISIBLE);
                    btRotate.setVisibility(View.VISIBLE);
                    btAlbum.setVisibility(View.VISIBLE);
                    btVideoStop.setVisibility(View.GONE);
                } else {
                    btMore.setBackground(getDrawable(R.drawable.btn_more_top));
                    btCapture.setVisibility(View.GONE);
                    btVideoStart.setVisibility(View.GONE);
                    btMenu.setVisibility(View.GONE);
                    btRotate.setVisibility(View.GONE);
                    btAlbum.setVisibility(View.GONE);
                    btVideoStop.setVisibility(View.GONE);
                }
                isMore = !isMore;
                break;
            case R.id.bt_rotate_main_aty:
                // 270 wraps back to 0, so four taps return to the start. The value is also copied
                // to the static UVCCameraTextureView.ROTATE, and the cached frame is cleared.
                if (rotate==270){
                    rotate=0;
                }else {
                    rotate+=90;
                }
                if (rotate == 90 || rotate == 270) {
                    oriUVCCameraView.setScaleX(scaleF);
                    oriUVCCameraView.setScaleY(scaleF);
                    myScaleGestureListener.initScale(scaleF);
                } else {
                    oriUVCCameraView.setScaleX(1f);
                    oriUVCCameraView.setScaleY(1f);
                    myScaleGestureListener.initScale(1f);
                }
                oriUVCCameraView.setRotation(rotate);
                UVCCameraTextureView.ROTATE=(int)rotate;
                oriUVCCameraView.mTempBitmap = null;
                break;
            case R.id.bt_capture_main_aty:
                takePhoto();
                break;
            case R.id.bt_video_start_main_aty:
                startVideo();
                break;
            case R.id.bt_video_stop_main_aty:
                stopVideo();
                break;
            case R.id.bt_album_main_aty:
                // The album and gallery buttons both open AlbumActivity once every storage
                // permission is granted.
                XXPermissions.with(this).permission(storagePermissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            toActivity(AlbumActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
                break;
            case R.id.bt_menu_main_aty:
                toActivity(MenuActivity.class);
                break;
            case R.id.bt_about_main_aty:
                toActivity(AboutActivity.class);
                break;
            case R.id.bt_gallery_main_aty:
                XXPermissions.with(this).permission(storagePermissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            toActivity(AlbumActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
                break;
        }
    }

    /**
     * False from the start of a capture until DISMISS_SAVED_PW, so taps during the 3 second popup
     * take no photo.
     */
    private boolean finishPhoto = true;

    private void takePhoto() {
        XXPermissions.with(this).permission(storagePermissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (finishPhoto) {
                        // Needs strictly more than 500 MB free; at exactly 500 the out-of-space
                        // toast is shown instead.
                        if (FileUtil.getAvailableExternalMemoryMBSize() > 500) {//存储卡容量大于500显示
                            finishPhoto = false;
                            savedPhotoPW.showAtLocation(flAll, Gravity.CENTER, 0, 0);
                            if (phoneVoice != null && !phoneVoice.isPlaying() && ifSound) {
                                phoneVoice.start();
                            }
                            //没获取到图片帧的时候保存
                            if (oriUVCCameraView.mTempBitmap==null){
                                FileUtil.createDir(FileUtil.MYSAVE_PIC_PATH);
                                final String picPath = FileUtil.MYSAVE_PIC_PATH + "IMG" + MyUtils.getDateToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
                                mCameraHandler.captureStill(picPath);
                               FileUtils.delete(picPath);
                            }


                            FileUtil.createDir(FileUtil.MYSAVE_PIC_PATH);
                            // The name is IMG plus a 14-digit timestamp down to the second plus
                            // .jpg, so two captures in the same second get the same path.
                            final String picPath = FileUtil.MYSAVE_PIC_PATH + "IMG" + MyUtils.getDateToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
                            mCameraHandler.captureStill(picPath);
                            // The success icon is turned to match the current screen position,
                            // using the same degrees as llMenu.
                            if (nowScreen == 1) {
                                ivSuccessSP.setRotation(0);
                            } else  if (nowScreen == 2) {
                                ivSuccessSP.setRotation(90);
                            }else  if (nowScreen == 3) {
                                ivSuccessSP.setRotation(180);
                            }else  if (nowScreen == 4) {
                                ivSuccessSP.setRotation(270);
                            }
                            // The photo popup stays up for 3000 ms, and dismissing it also resets
                            // finishPhoto.
                            myHandler.sendEmptyMessageDelayed(DISMISS_SAVED_PW, 3000);
                        } else {
                            showToast(R.string.aty_text1_main);
                        }


                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });

    }

    private void startVideo() {
        XXPermissions.with(this).permission(storagePermissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {

                    if (FileUtil.getAvailableExternalMemoryMBSize() > 500) {
                        if (recordStart != null && !recordStart.isPlaying() && ifSound) {
                            recordStart.start();
                        }
                        FileUtil.createDir(FileUtil.MYSAVE_VIDEO_PATH);
                        // The handler is given only the video directory, which is created just
                        // before this call.
                        mCameraHandler.startRecording(FileUtil.MYSAVE_VIDEO_PATH);
                        // During recording only the stop button and the timer stay visible;
                        // stopVideo brings the other buttons back.
                        btMore.setVisibility(View.GONE);
                        btCapture.setVisibility(View.GONE);
                        btVideoStart.setVisibility(View.GONE);
                        btMenu.setVisibility(View.GONE);
                        btRotate.setVisibility(View.GONE);
                        btAlbum.setVisibility(View.GONE);
                        btVideoStop.setVisibility(View.VISIBLE);
                        llVideoTime.setVisibility(View.VISIBLE);
                        //计时部分
                        tvVideoTime.setBase(SystemClock.elapsedRealtime());
                        int minutes = (int) ((SystemClock.elapsedRealtime() - tvVideoTime.getBase()) / 1000 / 60);
                        tvVideoTime.setFormat("0" + minutes + ":%s");
                        tvVideoTime.start();
                        isRecord = true;
                    } else {
                        showToast(R.string.aty_text1_main);
                    }

                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }

    private void stopVideo() {
        // Reached from the stop button, the low-space tick and DISCONNECT, and in each case it
        // restores the full button set.
        mCameraHandler.stopRecording();
        if (recordStop != null && !recordStop.isPlaying() && ifSound) {
            recordStop.start();
        }
        btMore.setVisibility(View.VISIBLE);
        btCapture.setVisibility(View.VISIBLE);
        btVideoStart.setVisibility(View.VISIBLE);
        btMenu.setVisibility(View.VISIBLE);
        btRotate.setVisibility(View.VISIBLE);
        btAlbum.setVisibility(View.VISIBLE);
        btVideoStop.setVisibility(View.GONE);
        llVideoTime.setVisibility(View.GONE);
        tvVideoTime.stop();
        isRecord = false;

        if (nowScreen == 1) {
            ivSuccessSV.setRotation(0);
        } else   if (nowScreen == 2) {
            ivSuccessSV.setRotation(90);
        }else   if (nowScreen == 3) {
            ivSuccessSV.setRotation(180);
        }else   if (nowScreen == 4) {
            ivSuccessSV.setRotation(270);
        }

        savedVideoPW.showAtLocation(flAll, Gravity.CENTER, 0, 0);
        // The video popup closes after 1000 ms, sooner than the photo popup, through the same
        // DISMISS_SAVED_PW message.
        myHandler.sendEmptyMessageDelayed(DISMISS_SAVED_PW, 1000);
    }
}
