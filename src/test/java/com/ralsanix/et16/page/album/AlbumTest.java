/*
 * Robolectric tests that put image files into the album's photo and video folders, launch
 * AlbumActivity with or without a "firstFrt" extra, and drive it with clicks, long presses, Back
 * keys and popup menu entries. Each test starts from the folders emptied in emptyFolders. Every
 * activity built through start or album is kept in started, so destroy can tear it down after the
 * test. click, longPress and back idle the main looper, so posted work has run before any
 * assertion. tap, share and backToAlbum read the next started intent from the shadow activity to
 * follow the user into the preview, the share chooser or back to the album.
 */
package com.ralsanix.et16.page.album;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsanix.et16.MyApp;
import com.ralsanix.et16.R;
import com.ralsanix.et16.util.FileUtil;
import com.ralsanix.et16.view.album.AlbumBean;
import com.ralsanix.et16.view.album.AlbumFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The album's jobs, driven through the screens as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private static final byte[] PNG = Base64.getDecoder().decode( // 1x1 pixel
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * The photo and video folders that FileUtil names, fetched again before each test.
     */
    private File pic, vid;

    @Before
    public void emptyFolders() {
        pic = new File(FileUtil.MYSAVE_PIC_PATH);
        vid = new File(FileUtil.MYSAVE_VIDEO_PATH);
        // FileUtil's paths and FileProvider's root are fixed at first use: keep that root.
        ShadowEnvironment.setExternalStorageDirectory(pic.getParentFile().getParentFile().toPath());
        // Both folders are created if absent and their entries deleted, so every listing in a test
        // holds only the files that test put there.
        for (File dir : new File[]{pic, vid}) {
            dir.mkdirs();
            for (File f : dir.listFiles()) {
                f.delete();
            }
        }
    }

    @After
    public void destroy() {
        // Pause, stop and destroy run in that order, as the lifecycle requires, so no activity of
        // one test keeps running into the next.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void opensOnPhotoTabWithThumbnails_TabsSwitch() throws Exception {
        // Two photos and one video: the photo tab lists 2 items and the video tab 1, as the
        // assertTab calls below check.
        photos(2);
        put(vid, "VID1.mp4", 30);
        AlbumActivity a = album(null);
        assertTab(a, true, 2);
        // The loop waits for thumbnails that arrive after setup: up to 200 rounds of 50 ms, about
        // 10 seconds, idling the looper each round so posted results reach the views.
        for (int t = 0; t < 200 && !thumbsShown(a); t++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("every item shows its thumbnail", thumbsShown(a));
        // ll_service_album_aty switches to the video tab and ll_home_album_aty back to photos, and
        // each switch reloads the grid's count.
        click(a.findViewById(R.id.ll_service_album_aty));
        assertTab(a, false, 1);
        click(a.findViewById(R.id.ll_home_album_aty));
        assertTab(a, true, 2);
    }

    @Test
    public void recreatedAlbumHoldsOneTab() throws Exception {
        photos(2);
        // Built directly rather than through start, because recreate needs the controller itself.
        ActivityController<AlbumActivity> c = Robolectric.buildActivity(AlbumActivity.class).setup();
        started.add(c);
        c.recreate(); // as a configuration change does
        idle();
        // After recreation, fl_main_album_aty must hold exactly one child; a second child would
        // mean a restored fragment and a newly added one were both shown.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fl_main_album_aty)).getChildCount());
        assertTab(c.get(), true, 2);
    }

    @Test
    public void onlyAcceptedFilesAreListed_NewestFirst() throws Exception {
        // The photo folder lists only IMG2.png (30 s) and IMG1.jpg (10 s), newest first. IMG3.JPG,
        // note.txt and VID0.mp4 are left out despite being newer, and so is IMG4.jpg at 0 s.
        File p1 = put(pic, "IMG1.jpg", 10), p2 = put(pic, "IMG2.png", 30);
        // In the video folder, IMG5.jpg (20 s) is listed before VID1.mp4 (10 s). VID2.MP4,
        // VID3.avi and VID4.mp4 at 0 s are left out.
        File v1 = put(vid, "VID1.mp4", 10), v2 = put(vid, "IMG5.jpg", 20);
        for (String name : new String[]{"IMG3.JPG", "note.txt", "VID0.mp4"}) {
            put(pic, name, 40);
        }
        put(vid, "VID2.MP4", 40);
        put(vid, "VID3.avi", 40);
        // At 0 s the time equals the install time exactly, and the expected lists show such a file
        // is not listed.
        put(pic, "IMG4.jpg", 0); // not modified after install
        put(vid, "VID4.mp4", 0);
        // The list is read from the intent that a tap hands to the preview, so it has the grid's
        // order.
        assertEquals(paths(p2, p1), paths(tap(album(null), 0)));
        assertEquals(paths(v2, v1), paths(tap(album(2), 0)));
    }

    @Test
    public void selectItemsEntersChooseMode_HeaderBackLeavesIt() throws Exception {
        photos(2);
        AlbumActivity a = album(null);
        assertChoose(a, false);
        // menu opens the header popup and clicks its "select items" entry.
        menu(a, R.id.tv_select_items_right_menu_pw);
        assertChoose(a, true);
        // Nothing is checked yet; item 0 is IMG2 and item 1 is IMG1, because photos puts the
        // newest at the top.
        assertChecks(a, View.VISIBLE, false, false);
        click(item(a, 1)); // chooses; opens no preview
        assertNull(shadowOf(a).getNextStartedActivity());
        assertChecks(a, View.VISIBLE, false, true);
        // In choose mode, the header button that opened the menu leaves choose mode and clears
        // every check.
        click(a.findViewById(R.id.ll_right_header_view));
        assertChoose(a, false);
        assertChecks(a, View.GONE, false, false);
    }

    @Test
    public void selectAllOrLongPressChoose_BackOnlyLeavesChooseMode() throws Exception {
        photos(3);
        AlbumActivity a = album(null);
        // The "select all" entry enters choose mode with every item checked.
        menu(a, R.id.tv_select_all_right_menu_pw);
        assertChoose(a, true);
        assertChecks(a, View.VISIBLE, true, true, true);
        // Back in choose mode leaves choose mode only; the activity stays open, as isFinishing
        // shows.
        back(a);
        assertChoose(a, false);
        assertChecks(a, View.GONE, false, false, false);
        assertFalse(a.isFinishing());
        // A long press enters choose mode and checks just the pressed item, here item 2.
        longPress(a, 2);
        assertChoose(a, true);
        assertChecks(a, View.VISIBLE, false, false, true);
    }

    @Test
    public void deleteAfterConfirmationRemovesChosenFiles_CancelKeepsThem() throws Exception {
        // Item 0 is f[2] and item 2 is f[0]. The long press checks f[2] and the click checks f[0].
        // Cancel keeps all three files and their checks. Accept deletes f[2] and f[0] and leaves
        // f[1].
        File[] f = photos(3);
        AlbumActivity a = album(null);
        longPress(a, 0);
        click(item(a, 2));
        // ll_right_second_header_view is delete; pw is kept so the test can check it closed after
        // Cancel.
        PopupWindow pw = popup(a, R.id.ll_right_second_header_view);
        click(pw.getContentView().findViewById(R.id.btn_cancel_preferences_pw));
        assertFalse(pw.isShowing());
        assertTrue(f[0].exists() && f[1].exists() && f[2].exists());
        assertChecks(a, View.VISIBLE, true, false, true);
        click(popup(a, R.id.ll_right_second_header_view).getContentView().findViewById(R.id.tv_accept));
        assertFalse(f[2].exists() || f[0].exists());
        assertTrue(f[1].exists());
        // Back leaves choose mode first; in choose mode a tap would only toggle a check and would
        // not open the preview.
        back(a);
        assertEquals(paths(f[1]), paths(tap(a, 0)));
    }

    @Test
    public void shareSendsChosenFilesAsContentUrisOfTheProvider() throws Exception {
        // Items 1 and 2 are f[1] and f[0], and the URIs are expected in that grid order.
        File[] f = photos(3);
        AlbumActivity a = album(null);
        menu(a, R.id.tv_select_items_right_menu_pw);
        click(item(a, 1));
        click(item(a, 2));
        Intent share = share(a);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        // For several files, EXTRA_STREAM holds an ArrayList of Uri.
        assertShared(a, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM), f[1], f[0]);
    }

    @Test
    public void shareOfOneVideoUsesSend_NothingChosenSendsNothing() throws Exception {
        // v1 is older, so it sits at position 1 under VID2.mp4.
        File v1 = put(vid, "VID1.mp4", 10);
        put(vid, "VID2.mp4", 20);
        AlbumActivity a = album(2);
        menu(a, R.id.tv_select_items_right_menu_pw);
        // Share with nothing chosen starts no activity at all, not even the chooser.
        click(a.findViewById(R.id.ll_right_third_header_view));
        assertNull(shadowOf(a).getNextStartedActivity());
        click(item(a, 1));
        Intent share = share(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // A single file goes in EXTRA_STREAM as one Uri, wrapped in a list here to reuse
        // assertShared.
        assertShared(a, Collections.singletonList(share.getParcelableExtra(Intent.EXTRA_STREAM)), v1);
    }

    @Test
    public void tapOpensPreviewAtItem_SwipesPage_BackReturnsToPhotoTab() throws Exception {
        // Four photos: tapping position 1 opens the preview on f[2], with the whole list newest
        // first.
        File[] f = photos(4);
        Intent in = tap(album(null), 1);
        assertEquals(paths(f[3], f[2], f[1], f[0]), paths(in));
        MyPreviewActivity p = start(MyPreviewActivity.class, in);
        RecyclerView pages = p.findViewById(R.id.rcList);
        assertEquals(1, page(pages)); // opens at the tapped item
        swipeLeft(pages); // a fling moves one page only
        assertEquals(2, page(pages));
        // Back from the preview lands on the photo tab, listing all four files again.
        assertTab(backToAlbum(p), true, 4);
    }

    @Test
    public void previewFromVideoTab_BackReturnsToVideoTab() throws Exception {
        put(vid, "VID1.mp4", 10);
        Intent in = tap(album(2), 0);
        assertTab(backToAlbum(start(MyPreviewActivity.class, in)), false, 1); // firstFrt 2 opens the video tab
    }

    /** A real image file, modified sec seconds after install (0: not after it). */
    private static File put(File dir, String name, int sec) throws Exception {
        // The files hold real PNG bytes, so decoding a thumbnail works; Files.write replaces a
        // file of the same name.
        File f = Files.write(new File(dir, name).toPath(), PNG).toFile();
        // sec * 1000L is computed in long and added to the install time in ms; for example, 30
        // gives install time + 30000. setLastModified returns false if the time could not be set.
        assertTrue(f.setLastModified(MyApp.getInstallTime() + sec * 1000L));
        return f;
    }

    /** IMG1.jpg .. IMGn.jpg, oldest first: the grid shows them the other way round. */
    private File[] photos(int n) throws Exception {
        File[] f = new File[n];
        for (int i = 0; i < n; i++) {
            // IMGi gets 10*i seconds (IMG1 10 s, IMG2 20 s, ...), so grid position p shows
            // f[n-1-p].
            f[i] = put(pic, "IMG" + (i + 1) + ".jpg", 10 * (i + 1));
        }
        return f;
    }

    /** As MenuActivity (no extras) or MyPreviewActivity's Back (firstFrt) starts the album. */
    private AlbumActivity album(Integer firstFrt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
        if (firstFrt != null) {
            intent.putExtra("firstFrt", firstFrt);
        }
        return start(AlbumActivity.class, intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible before
        // the looper is idled.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** Back in the preview closes it and starts the album with the preview's firstFrt. */
    private AlbumActivity backToAlbum(MyPreviewActivity p) {
        // onBackPressed is called directly, then the looper runs what it posted before the finish
        // and the new intent are checked.
        p.onBackPressed();
        idle();
        assertTrue(p.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read only once.
        Intent back = shadowOf(p).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), back.getComponent().getClassName());
        return start(AlbumActivity.class, back);
    }

    private static void idle() {
        // idle runs the tasks due now on the main looper; delayed ones wait for idleFor, as
        // swipeLeft uses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // performClick returns false when the view has no click listener, so this fails on a view
        // that does not react.
        assertTrue(v.performClick());
        idle();
    }

    private static void longPress(Activity a, int i) {
        assertTrue(item(a, i).performLongClick());
        idle();
    }

    private static void back(Activity a) {
        // onKeyDown is called directly with a down event; no up event follows.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.rc_list);
    }

    private static View item(Activity a, int i) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so this relies
        // on the short lists fitting on screen.
        return grid(a).findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean thumbsShown(Activity a) {
        for (int i = 0; i < grid(a).getAdapter().getItemCount(); i++) {
            // A null drawable means that item's thumbnail has not been set yet.
            if (((ImageView) item(a, i).findViewById(R.id.iv_thumb)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void assertTab(AlbumActivity a, boolean photo, int items) {
        // The photo tab shows ll_choose_pic_album_aty and hides the video marker as INVISIBLE, not
        // GONE; the video tab does the reverse.
        assertEquals(photo ? View.VISIBLE : View.INVISIBLE, a.findViewById(R.id.ll_choose_pic_album_aty).getVisibility());
        assertEquals(photo ? View.INVISIBLE : View.VISIBLE, a.findViewById(R.id.ll_choose_video_album_aty).getVisibility());
        assertEquals(items, grid(a).getAdapter().getItemCount());
    }

    /** The header shows delete and share in choose mode only. */
    private static void assertChoose(AlbumActivity a, boolean choose) {
        int shown = choose ? View.VISIBLE : View.INVISIBLE;
        assertEquals(shown, a.findViewById(R.id.ll_right_second_header_view).getVisibility());
        assertEquals(shown, a.findViewById(R.id.ll_right_third_header_view).getVisibility());
    }

    private static void assertChecks(Activity a, int visibility, boolean... checked) {
        for (int i = 0; i < checked.length; i++) {
            // Only the first checked.length items are inspected; each must match both the shared
            // visibility and its own checked state.
            CheckBox cb = item(a, i).findViewById(R.id.cb_check);
            assertEquals(visibility, cb.getVisibility());
            assertEquals("item " + i, checked[i], cb.isChecked());
        }
    }

    /** Clicks a header button and returns the popup it shows. */
    private static PopupWindow popup(AlbumActivity a, int button) {
        click(a.findViewById(button));
        // getLatestPopupWindow returns the last popup shown in the app, which is the one this
        // click just opened.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        return pw;
    }

    private static void menu(AlbumActivity a, int entry) {
        PopupWindow pw = popup(a, R.id.ll_right_header_view);
        // Picking an entry must also close the menu popup.
        click(pw.getContentView().findViewById(entry));
        assertFalse(pw.isShowing());
    }

    /** Taps item i: the album hands its list to the preview and closes. */
    private static Intent tap(AlbumActivity a, int i) {
        click(item(a, i));
        Intent in = shadowOf(a).getNextStartedActivity();
        // A tap outside choose mode starts MyPreviewActivity and finishes the album.
        assertEquals(MyPreviewActivity.class.getName(), in.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return in;
    }

    private static List<String> paths(Intent in) {
        // The "data" extra carries the album's AlbumBean list; only the paths are compared.
        return in.<AlbumBean>getParcelableArrayListExtra("data").stream().map(AlbumBean::getPath).collect(Collectors.toList());
    }

    private static List<String> paths(File... files) {
        // Absolute paths, to compare equal with the paths the beans carry.
        return Arrays.stream(files).map(File::getAbsolutePath).collect(Collectors.toList());
    }

    private static Intent share(AlbumActivity a) {
        click(a.findViewById(R.id.ll_right_third_header_view));
        // Share wraps the send intent in ACTION_CHOOSER; the inner intent is returned from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Each URI is of the FileProvider that fileProviderName() names, and reads back its file. */
    private static void assertShared(AlbumActivity a, List<Uri> uris, File... files) throws Exception {
        // The fragment in fl_main_album_aty supplies the provider authority the URIs must carry.
        AlbumFragment tab = (AlbumFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_main_album_aty);
        assertEquals(files.length, uris.size());
        for (int i = 0; i < files.length; i++) {
            assertEquals(tab.fileProviderName(), uris.get(i).getAuthority());
            // Reading through the ContentResolver and matching the file's bytes proves the
            // provider maps each URI to the chosen file, in order.
            byte[] read = a.getContentResolver().openInputStream(uris.get(i)).readAllBytes();
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), read);
        }
    }

    private static int page(RecyclerView pages) {
        // The first fully visible position is the current page; it is -1 while no page is fully
        // shown.
        return ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /** A quick drag from right to left across the pager. */
    private static void swipeLeft(RecyclerView rc) {
        // Down at 80% of the width, moved to 10% after 40 ms and up at 50 ms: a drag across 70% of
        // the pager in 50 ms, fast enough for a fling. The 2 s idleFor lets the scroll settle.
        long t = SystemClock.uptimeMillis();
        float y = rc.getHeight() / 2f, w = rc.getWidth();
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, w * 0.1f, y, 0));
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
