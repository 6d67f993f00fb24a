/*
 * Shows the main menu and sends each of its buttons to a screen: gallery, preferences, help and
 * about open their activities, and exit finishes this one. BaseActivity drives setup through
 * getLayoutId and initView. initView must run before any gallery click, because it picks the
 * storage permission group that the click requests. The gallery opens only after the XXPermissions
 * request reports that every permission was granted.
 */
package com.ralsanix.et16.page.menu;

import android.os.Build;
import android.view.View;

import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;
import com.ralsanix.et16.page.about.AboutActivity;
import com.ralsanix.et16.page.album.AlbumActivity;
import com.ralsanix.et16.page.help.HelpActivity;
import com.ralsanix.et16.page.preferences.PreferencesActivity;

import java.util.List;

/**
 * @Description 菜单页面
 */
public class MenuActivity extends BaseActivity {


    /**
     * Permission group requested before the gallery opens. initView replaces this starting value
     * with the group that matches the running platform.
     */
    private String[] storagePermissions = Permission.Group.STORAGE;

    @Override
    public void initView() {
        // Android 13 (TIRAMISU) and above request Permission.Group.STORAGE1; older releases
        // request Permission.Group.STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = Permission.Group.STORAGE1;
        } else {
            storagePermissions = Permission.Group.STORAGE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }

    /**
     * One handler serves all five buttons, which it tells apart by view id.
     * MenuActivity_ViewBinding attaches the click listeners.
     */
    @OnClick({R.id.bt_gallery_menu_aty, R.id.bt_preferences_menu_aty, R.id.bt_help_menu_aty, R.id.bt_exit_menu_aty, R.id.bt_about_menu_aty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_gallery_menu_aty://相册
                XXPermissions.with(this).permission(storagePermissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted, and then nothing
                        // opens. A denial reaches onDenied, which also leaves the menu as it is.
                        if (all) {
                            toActivity(AlbumActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });

                break;
            case R.id.bt_about_menu_aty://关于
                toActivity(AboutActivity.class);
                break;
            case R.id.bt_exit_menu_aty://退出
                finish();
                break;
            case R.id.bt_help_menu_aty://帮助
                toActivity(HelpActivity.class);
                break;
            case R.id.bt_preferences_menu_aty://设置
                toActivity(PreferencesActivity.class);
                break;
        }
    }

}
