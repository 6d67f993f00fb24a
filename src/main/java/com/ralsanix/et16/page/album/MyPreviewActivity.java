/*
 * Shows album items full screen: start puts an AlbumBean list, a start position and a firstFrt
 * flag into the Intent, and initView copies them into the arguments of a MyPreviewFragment placed
 * in flContainer. The firstFrt value is held in a field so onBackPressed can pass it on to
 * AlbumActivity.
 */
package com.ralsanix.et16.page.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;
import com.ralsanix.et16.view.album.AlbumBean;

import java.util.ArrayList;

public class MyPreviewActivity extends BaseActivity {
    /**
     * Starts at 1, is overwritten from the Intent in initView, and is read again in onBackPressed.
     */
    public int firstFrt = 1;

    /**
     * The extra keys "data", "pos" and "firstFrt" must match the keys initView reads back.
     */
    public static void start(Context context, ArrayList<AlbumBean> albumBeanList, int pos
            , int firstFrt) {
        Intent intent = new Intent(context, MyPreviewActivity.class);
        intent.putParcelableArrayListExtra("data", albumBeanList);
        intent.putExtra("pos", pos);
        intent.putExtra("firstFrt", firstFrt);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_preview;
    }

    @Override
    public void initView() {
        // Reuses a fragment already registered under the "preview" tag and makes a new one only
        // when none exists.
        MyPreviewFragment srcPreviewFragment =
                (MyPreviewFragment) getSupportFragmentManager().findFragmentByTag("preview");
        if (srcPreviewFragment == null) {
            srcPreviewFragment = new MyPreviewFragment();
        }
        ArrayList<AlbumBean> albumBeanList = getIntent().getParcelableArrayListExtra("data");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", albumBeanList);
        // Missing extras fall back to position 0 and firstFrt 1.
        bundle.putInt("pos", getIntent().getIntExtra("pos", 0));
        firstFrt = getIntent().getIntExtra("firstFrt", 1);
        bundle.putInt("firstFrt", firstFrt);
        srcPreviewFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.flContainer, srcPreviewFragment, "preview");
        beginTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt("firstFrt", firstFrt);
        // VideoFragment finishes its activity before opening this preview, so AlbumActivity is
        // started here with firstFrt (2 when coming from VideoFragment) before the default back
        // handling closes this screen.
        toActivity(AlbumActivity.class, bundle);
        super.onBackPressed();
    }
}
