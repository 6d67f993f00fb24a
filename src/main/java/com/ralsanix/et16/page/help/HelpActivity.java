/*
 * Help screen whose only behaviour is closing itself when btn_cancel_help_aty is clicked, a
 * handler wired up by HelpActivity_ViewBinding.
 */
package com.ralsanix.et16.page.help;

import android.view.View;

import butterknife.OnClick;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.btn_cancel_help_aty})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_cancel_help_aty) {
            this.finish();
        }
    }
}
