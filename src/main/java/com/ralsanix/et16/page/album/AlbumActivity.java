/*
 * Album screen that hosts a photo fragment and a video fragment in one container, switching
 * between them with two bottom tabs. curtFragment always points at the visible one, and header and
 * popup-menu actions are forwarded to it. Choose mode is the static flag
 * AlbumFragment.isChooseMode. This activity sets and clears the flag and swaps the header icons
 * between the normal 'more' icon and the choose-mode back icon plus two extra actions. The
 * activity is registered with EventBus from initView until onDestroy, so an AlbumTopEventBus event
 * can switch the header into choose-mode icons.
 */
package com.ralsanix.et16.page.album;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;
import com.ralsanix.et16.event.AlbumTopEventBus;
import com.ralsanix.et16.view.MyHeader;
import com.ralsanix.et16.view.album.AlbumFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends BaseActivity {

    @BindView(R.id.mh_header_album_aty)
    MyHeader mhHeader;
    @BindView(R.id.fl_main_album_aty)
    FrameLayout flMain;//fragment

    @BindView(R.id.iv_choose_pic_album_aty)
    ImageView ivChoosePic;
    @BindView(R.id.iv_choose_video_album_aty)
    ImageView ivChooseVideo;
    @BindView(R.id.ll_choose_pic_album_aty)
    LinearLayout llChoosePic;
    @BindView(R.id.ll_choose_video_album_aty)
    LinearLayout llChooseVideo;

    /**
     * Set in initView and replaceFragment. The back key, the header buttons and the menu items all
     * act on whichever fragment this points to.
     */
    private AlbumFragment curtFragment;//当前fragment
    private PhotoFragment photoFragment;
    private VideoFragment videoFragment;

    /**
     * Built by initRightMenuPW at the end of initView, and shown from the header's right button
     * when not in choose mode.
     */
    private PopupWindow rightMenuPW;
    private LinearLayout llAllRM;
    private TextView tvSelectItmesRM, tvselectAllRM;

    /**
     * 返回键：处于选择模式时退出选择模式
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In choose mode, Back only leaves choose mode: super is skipped, so the press does not
        // close the screen. Outside choose mode, Back follows the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AlbumFragment.isChooseMode) {
                // cancelChoose runs while the static flag is still true, and only then is the flag
                // cleared.
                curtFragment.cancelChoose();

                AlbumFragment.isChooseMode = false;

                mhHeader.setRightImage(getDrawable(R.mipmap.more_album));
                mhHeader.setRightSecondVisibility(View.INVISIBLE);
                mhHeader.setRightThirdVisibility(View.INVISIBLE);

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registration is needed for onAlbumTopEventBus to receive events, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        mhHeader.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mhHeader.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button has two roles: in choose mode it leaves choose mode, otherwise
                // it opens the bottom menu.
                if (AlbumFragment.isChooseMode) {//退出选择模式
                    curtFragment.cancelChoose();

                    AlbumFragment.isChooseMode = false;

                    mhHeader.setRightImage(getDrawable(R.mipmap.more_album));
                    mhHeader.setRightSecondVisibility(View.INVISIBLE);
                    mhHeader.setRightThirdVisibility(View.INVISIBLE);

                    // After leaving choose mode, every selection in the current fragment is
                    // cleared.
                    curtFragment.cancleAll();//取消所有选择

                } else {//弹出右侧菜单
                    // The menu is shown at the bottom of the window that flMain belongs to.
                    rightMenuPW.showAtLocation(flMain, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        mhHeader.setRightSecondOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and share always act on the currently shown fragment.
                curtFragment.showConfirmDelete();
            }
        });
        mhHeader.setRightThridOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtFragment.processShare();
            }
        });

        photoFragment = new PhotoFragment();
        videoFragment = new VideoFragment();

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is missing. So with any extras present, the video tab
        // opens unless firstFrt is exactly 1; for example firstFrt=2 or no firstFrt key gives
        // videos, and firstFrt=1 gives photos. With no extras at all, photos open.
        if (bundle != null && bundle.getInt("firstFrt") != 1) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_album_aty, videoFragment).commit();
            curtFragment = videoFragment;

            // The video branch switches the tab icons and indicators itself, while the photo
            // branch leaves them as the layout set them.
            ivChoosePic.setImageDrawable(getDrawable(R.mipmap.unchoose_pic_album));
            llChoosePic.setVisibility(View.INVISIBLE);

            ivChooseVideo.setImageDrawable(getDrawable(R.mipmap.choose_video_album));
            llChooseVideo.setVisibility(View.VISIBLE);

            mhHeader.setRightImage(getDrawable(R.mipmap.more_album));
            mhHeader.setRightSecondVisibility(View.INVISIBLE);
            mhHeader.setRightThirdVisibility(View.INVISIBLE);
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_album_aty, photoFragment).commit();
            curtFragment = photoFragment;
        }

        initRightMenuPW();
    }

    private void initRightMenuPW() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.popuwindow_right_menu, null, false);
        // A full-width, content-high popup. With a non-null background and outside touches
        // enabled, a tap outside closes it.
        rightMenuPW = new PopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        //popuWindow设置
        rightMenuPW.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
        rightMenuPW.setOutsideTouchable(true);
        rightMenuPW.setTouchable(true);
        //内部具体处理
        llAllRM = popuView.findViewById(R.id.ll_all_right_menu_pw);
        llAllRM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMenuPW.dismiss();
            }
        });
        tvSelectItmesRM = popuView.findViewById(R.id.tv_select_items_right_menu_pw);
        tvSelectItmesRM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMenuPW.dismiss();

                // 'Select items' enters choose mode with nothing selected: the fragment enters
                // choose mode, the flag is set, the header shows back, delete and share, and then
                // cancleAll clears any old selection.
                curtFragment.enterChoose();
                AlbumFragment.isChooseMode = true;

                mhHeader.setRightImage(getDrawable(R.mipmap.back_album));
                mhHeader.setRightSecondVisibility(View.VISIBLE);
                mhHeader.setRightThirdVisibility(View.VISIBLE);

                curtFragment.cancleAll();
            }
        });
        tvselectAllRM = popuView.findViewById(R.id.tv_select_all_right_menu_pw);
        tvselectAllRM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightMenuPW.dismiss();

                curtFragment.enterChoose();
                AlbumFragment.isChooseMode = true;

                mhHeader.setRightImage(getDrawable(R.mipmap.back_album));
                mhHeader.setRightSecondVisibility(View.VISIBLE);
                mhHeader.setRightThirdVisibility(View.VISIBLE);

                // 'Select all' follows the same steps but ends with every item selected.
                curtFragment.chooseAll();//全选
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. It only swaps the header icons and does
     * not touch isChooseMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumTopEventBus(AlbumTopEventBus albumTopEventBus) {
        mhHeader.setRightImage(getDrawable(R.mipmap.back_album));
        mhHeader.setRightSecondVisibility(View.VISIBLE);
        mhHeader.setRightThirdVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_home_album_aty, R.id.ll_service_album_aty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_album_aty:
                // A tap on the tab that is already showing does nothing. Otherwise the fragment is
                // swapped, the tab indicators are flipped and the header returns to its normal
                // icons.
                if (curtFragment != photoFragment) {
                    replaceFragment(photoFragment);

                    ivChoosePic.setImageDrawable(getDrawable(R.mipmap.choose_pic_album));
                    llChoosePic.setVisibility(View.VISIBLE);

                    ivChooseVideo.setImageDrawable(getDrawable(R.mipmap.unchoose_video_album));
                    llChooseVideo.setVisibility(View.INVISIBLE);

                    mhHeader.setRightImage(getDrawable(R.mipmap.more_album));
                    mhHeader.setRightSecondVisibility(View.INVISIBLE);
                    mhHeader.setRightThirdVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_service_album_aty:
                if (curtFragment != videoFragment) {
                    replaceFragment(videoFragment);

                    ivChoosePic.setImageDrawable(getDrawable(R.mipmap.unchoose_pic_album));
                    llChoosePic.setVisibility(View.INVISIBLE);

                    ivChooseVideo.setImageDrawable(getDrawable(R.mipmap.choose_video_album));
                    llChooseVideo.setVisibility(View.VISIBLE);

                    mhHeader.setRightImage(getDrawable(R.mipmap.more_album));
                    mhHeader.setRightSecondVisibility(View.INVISIBLE);
                    mhHeader.setRightThirdVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * replace removes whatever the container holds and adds frg. The same two fragment instances
     * are reused each time, so curtFragment can be compared by reference in onViewClicked.
     */
    private void replaceFragment(AlbumFragment frg) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_main_album_aty, frg);
        transaction.commit();
        curtFragment = frg;
    }

    public void setHeaderLeftText(String leftText) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }
}
