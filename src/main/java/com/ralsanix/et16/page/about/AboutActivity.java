/*
 * Screen that shows the installed app version under a label and closes when its cancel button is
 * pressed.
 */
package com.ralsanix.et16.page.about;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version_about_aty)
    TextView tvVersion;

    @Override
    public void initView() {
        //显示版本号
        String versionName;
        try {
            //和manifest文件里的<manifest>标签的android:versionName属性有关
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the label shows only its prefix text.
            versionName = "";
        }
        tvVersion.setText(getString(R.string.aty_text3_about) + versionName);
    }

    @OnClick({R.id.btn_cancel_main_aty})
    public void onViewClicked(View view) {
        // The id check keeps the handler safe if more ids are later added to @OnClick.
        if (view.getId() == R.id.btn_cancel_main_aty) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
