/*
 * Robolectric tests of MainActivity, the camera screen. They cover USB attach and detach,
 * permissions, photo and video capture, free-space limits, rotation, zoom gestures, control
 * placement by orientation, Back handling, and the album and menu buttons. setUp points external
 * storage at the root holding FileUtil's folders, registers 4000 MB free, resets the static
 * UVCCameraTextureView.ROTATE and gives media clips a 150 ms length. Tests call start to build and
 * idle the activity, then attach or connect to send USB broadcasts through the shadow UsbManager.
 * Private fields such as savedPhotoPW, phoneVoice, isRecord and screenSwitch are read by
 * reflection to see state that the views do not show.
 */
package com.ralsanix.et16.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralsanix.et16.MyApp;
import com.ralsanix.et16.R;
import com.ralsanix.et16.page.album.AlbumActivity;
import com.ralsanix.et16.page.menu.MenuActivity;
import com.ralsanix.et16.util.FileUtil;
import com.ralsanix.et16.util.MyPackSharedpreferences;
import com.ralsanix.et16.util.MyUtils;
import com.ralsanix.et16.util.ScreenSwitchUtils;
import com.serenegiant.widget.UVCCameraTextureView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera screen's jobs as a user runs them from the launcher, through MyApp, MainActivity and
 * the stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both media permissions are granted together wherever a test needs saving or the album.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private UsbDevice device;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileUtil's folders are fixed when it first loads; keep external storage on that root.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtil.MYSAVE_PIC_PATH).getParentFile().getParentFile().toPath());
        // 4000 MB free is well above the 500 MB limit that the capture tests probe.
        setFreeMB(4000);
        // ROTATE is static and outlives each test; resetting it to 0 makes the first rotate click
        // give 90.
        UVCCameraTextureView.ROTATE = 0;
        // The sounds are short clips that Robolectric's player knows nothing of: give them a length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    /**
     * Total, free and available blocks are all set to mb * 256. For example, 500 MB gives 128000
     * blocks of 4096 bytes, that is 524288000 bytes. 4000 MB is 1024000 blocks, well inside int
     * range.
     */
    private void setFreeMB(int mb) {
        // One block is 4096 bytes in ShadowStatFs: 256 blocks a MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), mb * 256, mb * 256, mb * 256);
    }

    private void start() {
        // setup takes MainActivity through create, start and resume; the looper is then idled so
        // posted start-up work runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private AnimationDrawable connectAnim() {
        // The connect image's drawable must be an AnimationDrawable; the cast fails otherwise.
        return (AnimationDrawable) ((ImageView) view(R.id.iv_connect_gif_main_aty)).getDrawable();
    }

    /** A device attached, the camera permission granted and the user's yes to USB access. */
    private void connect() {
        // The camera permission comes first, so after attach only the user's answer on USB access
        // is missing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        attach(false);
        // Attached without USB access, the screen still shows the disconnected view.
        assertEquals(View.VISIBLE, view(R.id.ll_disconnect_main_aty).getVisibility());
        // This broadcast acts as the system's answer to the USB permission request. Its action is
        // the package name plus ".USB_PERMISSION", setPackage limits it to this app, and it
        // carries the device with the grant set to true.
        app.sendBroadcast(new Intent(app.getPackageName() + ".USB_PERMISSION").setPackage(app.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        idle();
    }

    /** A UVC device plugged in, with or without USB access already granted. */
    private void attach(boolean usbAccess) {
        // Shadow.newInstanceOf builds a UsbDevice without calling its constructor; mName is the
        // name getDeviceName() returns.
        device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // usbAccess decides whether the shadow manager reports permission for this device.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, usbAccess);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
    }

    /** The camera connected and the storage permission granted. */
    private void startConnectedWithStorage() {
        // Order matters: the activity must exist to receive the USB broadcasts, and storage is
        // granted last, just before capture.
        start();
        connect();
        shadowOf(app).grantPermissions(STORAGE);
    }

    private File[] files(String dir) {
        // listFiles returns null for a folder that does not exist yet, so an empty array keeps the
        // counts valid.
        File[] files = new File(dir).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void startShowsTheDisconnectedViewWithItsAnimationAndControls() {
        start();
        assertNotNull(MyApp.getInstance());
        assertEquals(View.VISIBLE, view(R.id.ll_disconnect_main_aty).getVisibility());
        // 300 ms lets delayed start-up work run; after it the camera frame is hidden and the
        // connect animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, view(R.id.fl_connect_main_aty).getVisibility());
        assertTrue(connectAnim().isRunning());
        assertEquals(View.VISIBLE, view(R.id.bt_more_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.bt_capture_main_aty).getVisibility());
    }

    @Test
    public void attachedDeviceConnectsAfterBothPermissionsAndDetachRestoresTheDisconnectedView() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        connect();
        assertEquals(View.VISIBLE, view(R.id.fl_connect_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_disconnect_main_aty).getVisibility());
        assertFalse(connectAnim().isRunning());

        // The device is removed from the manager before the detach broadcast, so the activity no
        // longer finds it when it reacts.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).removeUsbDevice(device);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
        assertEquals(View.VISIBLE, view(R.id.ll_disconnect_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.fl_connect_main_aty).getVisibility());
        assertTrue(connectAnim().isRunning());
    }

    @Test
    public void takePhotoSavesAJpegWithNoticeAndSound() throws Exception {
        startConnectedWithStorage();
        // Emptying the folder leaves the new photo as its only file.
        for (File f : files(FileUtil.MYSAVE_PIC_PATH)) {
            f.delete();
        }
        // The capture button is hidden until "more" reveals it.
        click(R.id.bt_more_main_aty);
        click(R.id.bt_capture_main_aty);

        File[] photos = files(FileUtil.MYSAVE_PIC_PATH);
        assertEquals(1, photos.length);
        // The name is IMG, 14 digits and .jpg.
        assertTrue(photos[0].getName().matches("IMG\\d{14}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(photos[0].toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved photo is 640 by 480.
        assertEquals(640, bitmap.getWidth());
        assertEquals(480, bitmap.getHeight());
        PopupWindow notice = ReflectionHelpers.getField(activity, "savedPhotoPW");
        assertTrue(notice.isShowing());
        MediaPlayer shutter = ReflectionHelpers.getField(activity, "phoneVoice");
        assertNotNull(shutter);
        assertTrue(shutter.isPlaying());

        // The saved notice is gone 3 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(notice.isShowing());
    }

    @Test
    public void leavingRightAfterAPhotoDoesNotCrash() {
        startConnectedWithStorage();
        click(R.id.bt_more_main_aty);
        click(R.id.bt_capture_main_aty);
        // The activity is destroyed right after the capture, then 3 s of delayed work runs; the
        // test passes if nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void atOrBelow500MBTakePhotoOnlyShowsTheLowSpaceToast() {
        startConnectedWithStorage();
        int before = files(FileUtil.MYSAVE_PIC_PATH).length;
        // Exactly 500 MB already counts as too little, so no photo is written.
        setFreeMB(500);
        click(R.id.bt_more_main_aty);
        click(R.id.bt_capture_main_aty);
        assertEquals(before, files(FileUtil.MYSAVE_PIC_PATH).length);
        assertEquals(activity.getString(R.string.aty_text1_main), ShadowToast.getTextOfLatestToast());
        assertFalse(((PopupWindow) ReflectionHelpers.getField(activity, "savedPhotoPW")).isShowing());
    }

    @Test
    public void recordSwapsTheControlsRunsTheTimerAndSavesAVideo() {
        startConnectedWithStorage();
        for (File f : files(FileUtil.MYSAVE_VIDEO_PATH)) {
            f.delete();
        }
        click(R.id.bt_more_main_aty);
        click(R.id.bt_video_start_main_aty);
        assertEquals(View.VISIBLE, view(R.id.bt_video_stop_main_aty).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_video_time_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.bt_capture_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.bt_more_main_aty).getVisibility());
        // The Chronometer's private mStarted being true shows the timer is running.
        assertTrue((Boolean) ReflectionHelpers.getField(view(R.id.tv_video_time_main_aty), "mStarted"));

        // Back while recording only warns.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second Back, which outside recording would leave the screen, still only warns while
        // recording.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.aty_text2_main), ShadowToast.getTextOfLatestToast());

        click(R.id.bt_video_stop_main_aty);
        assertEquals(View.GONE, view(R.id.bt_video_stop_main_aty).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_video_time_main_aty).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bt_capture_main_aty).getVisibility());
        // Stopping shows the saved-video notice, and a single VID file with 14 digits appears.
        assertTrue(((PopupWindow) ReflectionHelpers.getField(activity, "savedVideoPW")).isShowing());
        File[] videos = files(FileUtil.MYSAVE_VIDEO_PATH);
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().matches("VID\\d{14}\\.mp4"));
    }

    @Test
    public void lowSpaceOnATimerTickStopsTheRecording() {
        startConnectedWithStorage();
        click(R.id.bt_more_main_aty);
        click(R.id.bt_video_start_main_aty);
        // 499 MB free, under the limit reached in the middle of recording.
        setFreeMB(499);
        // The timer's own tick, as the running Chronometer gives it each second.
        Chronometer timer = (Chronometer) view(R.id.tv_video_time_main_aty);
        // The tick listener is called directly, so the test need not wait a second.
        timer.getOnChronometerTickListener().onChronometerTick(timer);
        assertFalse((Boolean) ReflectionHelpers.getField(activity, "isRecord"));
        assertEquals(View.GONE, view(R.id.bt_video_stop_main_aty).getVisibility());
        assertEquals(activity.getString(R.string.aty_text1_main), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreShowsAndHidesTheExtraButtons() {
        start();
        click(R.id.bt_more_main_aty);
        // A first "more" click shows all five buttons; the stop button stays hidden while not
        // recording.
        for (int id : new int[]{R.id.bt_capture_main_aty, R.id.bt_video_start_main_aty, R.id.bt_menu_main_aty, R.id.bt_rotate_main_aty, R.id.bt_album_main_aty}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        assertEquals(View.GONE, view(R.id.bt_video_stop_main_aty).getVisibility());
        click(R.id.bt_more_main_aty);
        for (int id : new int[]{R.id.bt_capture_main_aty, R.id.bt_video_start_main_aty, R.id.bt_menu_main_aty, R.id.bt_rotate_main_aty, R.id.bt_album_main_aty}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    @Test
    public void rotateTurnsThePreviewScalesItSidewaysAndDoubleTapOrPinchZooms() {
        start();
        View preview = view(R.id.uvc_uvc_main_aty);
        click(R.id.bt_more_main_aty);
        // Each rotate click adds 90 degrees, and 270 wraps to 0.
        float[] rotations = {90, 180, 270, 0};
        for (float rotation : rotations) {
            click(R.id.bt_rotate_main_aty);
            assertEquals(rotation, preview.getRotation(), 0);
            assertEquals((int) rotation, UVCCameraTextureView.ROTATE);
            // At 90 and 270 the preview's x scale is 640/480, about 1.333; at 0 and 180 it is 1.
            float scale = rotation == 90 || rotation == 270 ? 640f / 480f : 1f;
            assertEquals(scale, preview.getScaleX(), 0.001);
        }

        // A pinch spreading two fingers zooms in.
        View surface = view(R.id.fl_connect_main_aty);
        // t is the running event time in ms, raised before each event.
        long t = 0;
        touch(surface, MotionEvent.ACTION_DOWN, t, 300, 300);
        // The second finger's down puts pointer index 1 into the action bits above the action
        // code.
        touch(surface, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t += 10, 300, 300, 400, 400);
        for (int i = 1; i <= 5; i++) {
            // Each step moves both fingers 30 px outward on each axis. Over 5 steps their distance
            // grows from about 141 px ((300,300) to (400,400)) to about 566 px ((150,150) to
            // (550,550)), a fourfold spread; the test asks only for a scale above 1.5.
            touch(surface, MotionEvent.ACTION_MOVE, t += 20, 300 - 30 * i, 300 - 30 * i, 400 + 30 * i, 400 + 30 * i);
        }
        assertTrue(preview.getScaleX() > 1.5f);

        // Two taps within 500 ms restore the scale.
        touch(surface, MotionEvent.ACTION_DOWN, t += 10, 100, 100);
        // The second down comes 10 ms after the first, well inside the 500 ms double-tap window,
        // with no up event between them.
        touch(surface, MotionEvent.ACTION_DOWN, t += 10, 100, 100);
        assertEquals(1f, preview.getScaleX(), 0);
    }

    private void touch(View target, int action, long time, float... xy) {
        // xy holds x,y pairs, one pair for each pointer.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time 0, with no meta or button state, precision 1 on each axis, and zero device id,
        // edge flags, source and flags.
        target.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void controlsFollowTheOrientationPlacedByTheHandSetting() {
        start();
        View menu = view(R.id.ll_menu_main_aty);
        // With the default hand setting, the menu bar starts on the left, centered vertically.
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
        // A reading of 80 turns the menu to 270 degrees and puts it at the bottom, with a bottom
        // margin of minus 60 dp.
        orientation(80);
        assertEquals(270, menu.getRotation(), 0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
        assertEquals(-MyUtils.dp2px(activity, 60), ((FrameLayout.LayoutParams) menu.getLayoutParams()).bottomMargin);
        // Between the bands the controls stay; a negative reading is ignored.
        orientation(130);
        orientation(-1);
        assertEquals(270, menu.getRotation(), 0);
        // 180 turns it to 180 degrees and moves it to the right edge.
        orientation(180);
        assertEquals(180, menu.getRotation(), 0);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
        // 270 turns it to 90 degrees at the top; the video time bar turns with it.
        orientation(270);
        assertEquals(90, menu.getRotation(), 0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
        assertEquals(90, view(R.id.ll_video_time_main_aty).getRotation(), 0);

        // The other hand places each bar on the opposite edge.
        controller.pause().stop().destroy();
        // The hand setting is stored before the new start, so the fresh activity places its bars
        // from it.
        MyPackSharedpreferences.putBooleanPreferences("hand", false);
        start();
        menu = view(R.id.ll_menu_main_aty);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
        // With the other hand, 90 puts the menu at the top rather than the bottom.
        orientation(90);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity);
    }

    private void orientation(int degrees) {
        // The OrientationEventListener inside screenSwitch is reached by reflection and given a
        // reading directly, as the sensor would give it.
        ScreenSwitchUtils screenSwitch = ReflectionHelpers.getField(activity, "screenSwitch");
        android.view.OrientationEventListener sensor = ReflectionHelpers.getField(screenSwitch, "orientationEventListener");
        sensor.onOrientationChanged(degrees);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesOnceOnlyShowsTheToast() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.all_exit_app), ShadowToast.getTextOfLatestToast());
        // 2100 ms lets the 2 s window lapse, so the next Back starts a new window and only shows
        // the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutThePlatformsGrantsNoCameraOpensAndNoAlbum() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // USB access is granted but the camera permission is not, so the camera frame stays
        // hidden.
        attach(true);
        assertEquals(View.GONE, view(R.id.fl_connect_main_aty).getVisibility());

        click(R.id.bt_gallery_main_aty);
        Intent started;
        // Every started intent is drained; any may be started, including ones with no component,
        // except AlbumActivity.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertFalse(AlbumActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    @Test
    public void albumOpensAfterTheStorageGrantAndMenuOpensTheMenu() {
        start();
        // With the storage grant, the album button opens AlbumActivity directly.
        shadowOf(app).grantPermissions(STORAGE);
        click(R.id.bt_more_main_aty);
        click(R.id.bt_album_main_aty);
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The menu button opens MenuActivity.
        click(R.id.bt_menu_main_aty);
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
