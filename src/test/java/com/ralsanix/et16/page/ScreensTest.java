/*
 * Robolectric tests that drive the app's screens by clicks. Each test opens MainActivity or a
 * screen through open, clicks views by id, checks the Intent that was started with started, and
 * opens the next screen from that very Intent with next. Permission requests are answered by
 * answer, which plays the platform's part, and stored settings are read back through
 * MyPackSharedpreferences. The controllers are kept in opened and closed after each test, and the
 * default locale is put back to English.
 */
package com.ralsanix.et16.page;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsanix.et16.R;
import com.ralsanix.et16.page.about.AboutActivity;
import com.ralsanix.et16.page.album.AlbumActivity;
import com.ralsanix.et16.page.help.HelpActivity;
import com.ralsanix.et16.page.main.MainActivity;
import com.ralsanix.et16.page.menu.MenuActivity;
import com.ralsanix.et16.page.preferences.PreferencesActivity;
import com.ralsanix.et16.util.MyPackSharedpreferences;
import com.serenegiant.widget.UVCCameraTextureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The menu, about, help, preferences and language, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every controller made by open is kept here so that tearDown can close it, which takes its
     * activity through the rest of its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        opened.forEach(ActivityController::close);
        // Later tests expect English texts such as "More", so the default locale is reset after
        // each test.
        Locale.setDefault(Locale.ENGLISH);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so the returned activity is visible and can be
        // clicked.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the Intent it returns, so repeated calls check the
        // started activities in order. A null result fails with the screen's name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started, after checking which it is. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Reusing the Intent that was really started keeps its extras and flags for the new
        // screen.
        return open(cls, started(from, cls));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(Activity activity, int id) {
        // Icons are compared by the resource id each drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int gravity(View view) {
        // This works only for views whose layout params are FrameLayout's, as the menu bar's are.
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MenuActivity menuFromMain(MainActivity main) {
        // The more button has to be clicked before the menu button.
        click(main, R.id.bt_more_main_aty);
        click(main, R.id.bt_menu_main_aty);
        return next(main, MenuActivity.class);
    }

    private PreferencesActivity preferencesFromMain(MainActivity main) {
        MenuActivity menu = menuFromMain(main);
        click(menu, R.id.bt_preferences_menu_aty);
        return next(menu, PreferencesActivity.class);
    }

    // The menu's five buttons.
    @Test
    public void menuOpensAlbumWhenStorageGrantedAndEachOtherScreen() {
        MenuActivity menu = menuFromMain(open(MainActivity.class, null));

        click(menu, R.id.bt_gallery_menu_aty);
        // Without any storage permission, the gallery button asks for both image and video. After
        // the denial the request Intent has been consumed, so no album start follows.
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}, answer(menu, false));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Granting both beforehand lets the next click start AlbumActivity with no request. Only
        // the Intent is checked; the album is not opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
        click(menu, R.id.bt_gallery_menu_aty);
        started(menu, AlbumActivity.class);

        click(menu, R.id.bt_preferences_menu_aty);
        next(menu, PreferencesActivity.class);
        click(menu, R.id.bt_help_menu_aty);
        next(menu, HelpActivity.class);
        click(menu, R.id.bt_about_menu_aty);
        next(menu, AboutActivity.class);
        click(menu, R.id.bt_exit_menu_aty);
        // The exit button finishes the menu itself.
        assertTrue(menu.isFinishing());
    }

    // About shows the package's version and closes; Help closes.
    @Test
    public void aboutShowsVersionAndClosesHelpCloses() {
        MenuActivity menu = menuFromMain(open(MainActivity.class, null));
        click(menu, R.id.bt_about_menu_aty);
        AboutActivity about = next(menu, AboutActivity.class);
        // The exact text expected, including the version.
        assertEquals("Version V1.0.2", text(about, R.id.tv_version_about_aty));
        click(about, R.id.btn_cancel_main_aty);
        assertTrue(about.isFinishing());

        click(menu, R.id.bt_help_menu_aty);
        HelpActivity help = next(menu, HelpActivity.class);
        click(help, R.id.btn_cancel_help_aty);
        assertTrue(help.isFinishing());
    }

    // The four toggles persist, redraw, and reach a running MainActivity on leaving.
    @Test
    public void preferencesPersistRedrawAndReachMainActivity() {
        MainActivity main = open(MainActivity.class, null);
        View bar = main.findViewById(R.id.ll_menu_main_aty);
        // With nothing stored the bar sits on the left.
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, gravity(bar));
        PreferencesActivity prefs = preferencesFromMain(main);

        click(prefs, R.id.iv_watermark_preferences_aty);
        click(prefs, R.id.iv_sound_preferences_aty);
        click(prefs, R.id.iv_time_mode_preferences_aty);
        click(prefs, R.id.ll_right_hand_preferences_aty);
        // Each click flips a default: watermark and sound from on to off, time mode to 24-hour,
        // and hand to the right.
        assertShown(prefs, false, false, true, false);
        // Each read passes the opposite of the expected value as its default, so a key that was
        // never stored also fails the assertion.
        assertFalse(MyPackSharedpreferences.getBooleanPreferences("watermark", true)
                || MyPackSharedpreferences.getBooleanPreferences("sound", true)
                || !MyPackSharedpreferences.getBooleanPreferences("time_mode", false)
                || MyPackSharedpreferences.getBooleanPreferences("hand", true));
        // A fresh screen draws the same state, so the values come from storage rather than from
        // the first screen's fields.
        assertShown(open(PreferencesActivity.class, null), false, false, true, false);

        // The camera view's flags have not changed yet while preferences is still open.
        assertTrue(UVCCameraTextureView.IF_WATERMARK);
        click(prefs, R.id.bt_exit_preferences_aty);
        assertTrue(prefs.isFinishing());
        // Closing only the preferences controller ends that activity. The new flags and the bar's
        // right-hand gravity are asserted after that.
        opened.stream().filter(c -> c.get() == prefs).forEach(ActivityController::close);
        assertFalse(UVCCameraTextureView.IF_WATERMARK);
        assertTrue(UVCCameraTextureView.TIME_MODE);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, gravity(bar));
    }

    private static void assertShown(PreferencesActivity prefs, boolean watermark, boolean sound,
                                    boolean time24, boolean leftHand) {
        // All five icons are compared as one array, so a failure shows every icon at once. The
        // left and right hand icons mirror each other.
        assertArrayEquals(new int[]{
                watermark ? R.mipmap.watermark_choose : R.mipmap.watermark_unchoose,
                sound ? R.mipmap.shutterclick_choose : R.mipmap.shutterclick_unchoose,
                time24 ? R.mipmap.time_mode_24 : R.mipmap.time_mode_12,
                leftHand ? R.mipmap.left_hand_choose : R.mipmap.left_hand_unchoose,
                leftHand ? R.mipmap.right_hand_unchoose : R.mipmap.right_hand_choose}, new int[]{
                icon(prefs, R.id.iv_watermark_preferences_aty), icon(prefs, R.id.iv_sound_preferences_aty),
                icon(prefs, R.id.iv_time_mode_preferences_aty), icon(prefs, R.id.iv_left_hand_preferences_aty),
                icon(prefs, R.id.iv_right_hand_preferences_aty)});
        // Left-hand mode hides the left cover and shows the right one.
        assertEquals(leftHand, prefs.findViewById(R.id.ll_left_hand_cover_preferences_aty).getVisibility() == View.GONE);
        assertEquals(leftHand, prefs.findViewById(R.id.ll_right_hand_cover_preferences_aty).getVisibility() == View.VISIBLE);
    }

    // Spanish, then French, is stored and restarts MainActivity in that language.
    @Test
    public void languageIsStoredAndRestartsMainActivityInIt() {
        PreferencesActivity prefs = preferencesFromMain(open(MainActivity.class, null));
        // The Spanish row stores 1 and restarts MainActivity, whose more button then reads "Más".
        MainActivity main = chooseLanguage(prefs, R.id.ll_es_preferences_aty, 1);
        assertEquals("Más", text(main, R.id.bt_more_main_aty));

        prefs = preferencesFromMain(main);
        // On reopening, the Spanish check mark shows the stored choice.
        assertEquals(View.VISIBLE, prefs.findViewById(R.id.iv_es_preferences_aty).getVisibility());
        main = chooseLanguage(prefs, R.id.ll_french_preferences_aty, 2);
        assertEquals("Plus", text(main, R.id.bt_more_main_aty));
    }

    private MainActivity chooseLanguage(PreferencesActivity prefs, int row, int stored) {
        click(prefs, row);
        assertEquals(stored, MyPackSharedpreferences.getIntPreferences("local_language", 0));
        // peek leaves the Intent queued, so next can still take it.
        Intent intent = shadowOf(prefs).peekNextStartedActivity();
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks just these two flags and ignores any others on the Intent.
        assertEquals(task, intent.getFlags() & task);
        return next(prefs, MainActivity.class);
    }

    // Rules: nothing stored gives the defaults; an unknown language falls back to English.
    @Test
    public void defaultsWhenNothingStoredAndUnknownLanguageFallsBackToEnglish() {
        PreferencesActivity prefs = open(PreferencesActivity.class, null);
        // The defaults with nothing stored: watermark and sound on, 12-hour time, left hand,
        // English checked.
        assertShown(prefs, true, true, false, true);
        assertEquals(View.VISIBLE, prefs.findViewById(R.id.iv_english_preferences_aty).getVisibility());

        // Switching to Spanish first means the later English text is a real fallback and not a
        // leftover.
        MyPackSharedpreferences.putIntPreferences("local_language", 1);
        open(MainActivity.class, null);
        // 7 matches no language row, so MainActivity shows English and none of the three check
        // marks is visible.
        MyPackSharedpreferences.putIntPreferences("local_language", 7);
        assertEquals("More", text(open(MainActivity.class, null), R.id.bt_more_main_aty));
        prefs = open(PreferencesActivity.class, null);
        for (int id : new int[]{R.id.iv_english_preferences_aty, R.id.iv_es_preferences_aty, R.id.iv_french_preferences_aty}) {
            assertEquals(View.INVISIBLE, prefs.findViewById(id).getVisibility());
        }
    }

    // Rule: each toggle flips from the stored value shown, not from its default.
    @Test
    public void eachToggleFlipsFromTheStoredValueShown() {
        // Every value is stored as the opposite of its default before the screen opens.
        MyPackSharedpreferences.putBooleanPreferences("watermark", false);
        MyPackSharedpreferences.putBooleanPreferences("sound", false);
        MyPackSharedpreferences.putBooleanPreferences("time_mode", true);
        MyPackSharedpreferences.putBooleanPreferences("hand", false);
        PreferencesActivity prefs = open(PreferencesActivity.class, null);
        assertShown(prefs, false, false, true, false);

        click(prefs, R.id.iv_watermark_preferences_aty);
        click(prefs, R.id.iv_sound_preferences_aty);
        click(prefs, R.id.iv_time_mode_preferences_aty);
        // Since hand is stored false, the left-hand row is the one that flips it back.
        click(prefs, R.id.ll_left_hand_preferences_aty);
        assertShown(prefs, true, true, false, true);
    }

    // Rule: the album needs the whole storage group; only the missing part is asked for.
    @Test
    public void albumOpensOnlyWhenThePlatformGrantsTheWholeGroup() {
        MenuActivity menu = menuFromMain(open(MainActivity.class, null));
        // Only the image permission is granted, so the request lists just the video permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);

        click(menu, R.id.bt_gallery_menu_aty);
        assertArrayEquals(new String[]{READ_MEDIA_VIDEO}, answer(menu, false));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // A second click asks again; once the request is granted, AlbumActivity starts.
        click(menu, R.id.bt_gallery_menu_aty);
        answer(menu, true);
        started(menu, AlbumActivity.class);
    }

    /** The platform answers the request just made; returns the names asked for. */
    private static String[] answer(Activity activity, boolean grant) {
        // Reads the permission request Intent that the activity started; this also removes it from
        // the queue.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // On a grant, the shadow application also holds the permissions, so later permission
            // checks agree with the result delivered.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The result is delivered the way the platform's permission screen returns it, with one
        // result per name asked for.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Idling runs the activity's work that the result triggered before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }
}
