/*
 * Base screen class that sets up and tears down each activity and gives it shared helpers.
 * attachBaseContext runs first and wraps the context in the language stored in preferences.
 * onCreate then sets the layout from getLayoutId, binds views with ButterKnife, colours the status
 * bar and only then calls the subclass's initView. The binding is kept in a field and released in
 * onDestroy. The class also offers one reusable toast, activity navigation helpers and one lazily
 * built loading dialog, and it hides the soft keyboard when a tap lands outside the focused
 * EditText.
 */
package com.ralsanix.et16.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsanix.et16.R;
import com.ralsanix.et16.util.DebugLog;
import com.ralsanix.et16.util.MyPackSharedpreferences;
import com.ralsanix.et16.util.MyUtils;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the ButterKnife binding made in onCreate, so onDestroy can clear the bound fields and
     * listeners.
     */
    private Unbinder unbinder;

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 获得布局id
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * The order of steps matters: the content view must exist before ButterKnife.bind searches it
     * for views, and initView must come after binding, or subclass view fields would still be
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Android 15（API 级别 35）及以上，让布局适配系统栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            // Inflating with a null parent gives a standalone root view, so fitsSystemWindows can
            // be set on it before it is attached.
            View view = View.inflate(this, getLayoutId(), null);
            //让内容紧贴这些系统栏
            view.setFitsSystemWindows(true);

            setContentView(view);
        } else {
            setContentView(getLayoutId());
        }

        // Binding looks up views in the window that setContentView just filled.
        unbinder = ButterKnife.bind(this);
        MyUtils.setStatusBarBGColor(this, getColor(R.color.black0e));

        initView();

        DebugLog.i("Activity:" + getClass().getSimpleName()  );
    }

    /**
     * 修改语言
     */
    private Context setLocale(Context context, Locale locale) {
        // Setting the default locale affects the whole process, so later Locale-dependent
        // formatting also uses the chosen language, not only resources.
        Locale.setDefault(locale);
        // An otherwise empty Configuration carries only the locale. createConfigurationContext
        // layers it over the base context's existing configuration.
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Runs before onCreate, so every resource this activity loads is resolved in the chosen
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        int languageCode = MyPackSharedpreferences.getIntPreferences("local_language", 0);
        // The default covers unknown codes: a stored value of 3 or -1 matches no case and leaves
        // English. Stored 1 gives new Locale("es"), and 2 gives French.
        Locale locale = Locale.ENGLISH;
        switch (languageCode) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = new Locale("es");
                break;
            case 2:
                locale = Locale.FRENCH;
                break;
        }
        super.attachBaseContext(setLocale(newBase, locale));
    }

    /**
     * 当前Activity 被销毁的时候调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Dropping this key stops the fragment manager from restoring old fragments when the
            // activity is recreated. It is saved inside the saved-state registry's bundle.
            outState.remove("android:support:fragments");
            // The saved-state registry bundle may be absent, so it is checked for null before its
            // nested copy of the key is removed.
            Bundle components = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (components != null) {
                components.remove("android:support:fragments");
            }
        }
    }

    /**
     * Only one toast is kept, so a new message cancels the visible one instead of waiting behind
     * it.
     */
    private Toast toast;

    public void showToast(String s){
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(int resId){
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * A null bundle starts the target with a plain intent and no extras.
     */
    public void toActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    public void toActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        this.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public void toActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, requestCode);
    }

    public void toActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Built on first use and reused by showLoading and hideLoading, so at most one loading dialog
     * exists per activity.
     */
    private ProgressDialog progressDialog;

    /**
     * The dialog cannot be closed by back or by an outside tap, so only hideLoading removes it.
     * The message is reset on every call, because showLoading(String) may have changed it.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.all_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.all_loading));
        }
        try {
            // An exception from show is swallowed, and the method carries on to size the window.
            progressDialog.show();
        } catch (Exception e) {
        }
        Window window = progressDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 95% of the display width, truncated. For example, a 1080 px display gives
        // (int)(1026.0) = 1026 px.
        p.width = (int) (display.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    /**
     * Same as showLoading(), but with caller-supplied text, which stays on the reused dialog until
     * the next show call.
     */
    public void showLoading(String loadStr) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(loadStr);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setMessage(loadStr);
        }
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
        Window window = progressDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (display.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    /**
     * If no dialog exists yet, one is built so dismiss always has a target. Any exception from
     * dismiss is ignored.
     */
    public void hideLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.all_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when the dialog has never been created.
     */
    public boolean ifShowLoading() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * 点击空白区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touched
        // view still gets the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds, with the edges counting as outside. No focus or a non-EditText focus gives false.
     * Example: an EditText at (100,200) sized 300x80 spans x 100..400 and y 200..280, so a touch
     * at (150,250) keeps the keyboard and a touch at (50,250) hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view with no window token is skipped, because there is no window to hide the keyboard
        // from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
