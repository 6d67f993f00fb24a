/*
 * Shows and edits the app's stored settings: hand side, watermark, shutter sound, 12- or 24-hour
 * time mode and a language index. Every setting lives in MyPackSharedpreferences. initView reads
 * each setting with a default and draws the matching icon. Each click writes the new value and
 * redraws through the same helper, so the screen matches storage after every change. Choosing a
 * language restarts the task at MainActivity, and destroying this screen posts ChangeSetEventBus
 * on the default EventBus.
 */
package com.ralsanix.et16.page.preferences;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseActivity;
import com.ralsanix.et16.event.ChangeSetEventBus;
import com.ralsanix.et16.page.main.MainActivity;
import com.ralsanix.et16.util.MyPackSharedpreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 偏好设置
 */
public class PreferencesActivity extends BaseActivity {

        /**
         * PreferencesActivity_ViewBinding fills these fields. They are null before binding and
         * after unbind.
         */
        @BindView(R.id.ll_all_preferences_aty)
        LinearLayout llAll;
        /**
         * Cover layouts drawn over the hand option that is not chosen. setHand shows exactly one
         * of the two covers.
         */
        @BindView(R.id.ll_left_hand_cover_preferences_aty)
        LinearLayout llLeftHandCover;
        @BindView(R.id.iv_left_hand_preferences_aty)
        ImageView ivLeftHand;
        @BindView(R.id.ll_right_hand_cover_preferences_aty)
        LinearLayout llRightHandCover;
        @BindView(R.id.iv_right_hand_preferences_aty)
        ImageView ivRightHand;
        @BindView(R.id.iv_watermark_preferences_aty)
        ImageView ivWatermark;
        @BindView(R.id.iv_sound_preferences_aty)
        ImageView ivSound;
        @BindView(R.id.iv_time_mode_preferences_aty)
        ImageView ivTimeMode;
        @BindView(R.id.iv_english_preferences_aty)
        ImageView ivEnglish;
        @BindView(R.id.iv_es_preferences_aty)
        ImageView ivEs;
        @BindView(R.id.iv_french_preferences_aty)
        ImageView ivFrench;

        @Override
        public int getLayoutId() {
                return R.layout.activity_preferences;
        }


        /**
         * Defaults on first run are watermark on, sound on, left hand (true), 12-hour mode (false)
         * and language 0. setHand also writes "hand" back, so opening this screen stores the hand
         * value even if it was never set.
         */
        @Override
        public void initView() {
                initWatermark(MyPackSharedpreferences.getBooleanPreferences("watermark", true));
                initSound(MyPackSharedpreferences.getBooleanPreferences("sound", true));
                setHand(MyPackSharedpreferences.getBooleanPreferences("hand", true));
                initTimeMode(MyPackSharedpreferences.getBooleanPreferences("time_mode", false));
                initLanguage();
        }

        /**
         * true shows watermark_choose and false shows watermark_unchoose. Nothing is stored here;
         * the caller writes the preference.
         */
        private void initWatermark(boolean flag) {
                if (flag) {
                        ivWatermark.setImageDrawable(getDrawable(R.mipmap.watermark_choose));
                } else {
                        ivWatermark.setImageDrawable(getDrawable(R.mipmap.watermark_unchoose));
                }
        }

        private void initSound(boolean flag) {
                if (flag) {
                        ivSound.setImageDrawable(getDrawable(R.mipmap.shutterclick_choose));
                } else {
                        ivSound.setImageDrawable(getDrawable(R.mipmap.shutterclick_unchoose));
                }
        }

        /**
         * true means 24-hour and shows time_mode_24. false shows time_mode_12, which matches the
         * false default used in initView.
         */
        private void initTimeMode(boolean flag) {
                if (flag) {
                        ivTimeMode.setImageDrawable(getDrawable(R.mipmap.time_mode_24));
                } else {
                        ivTimeMode.setImageDrawable(getDrawable(R.mipmap.time_mode_12));
                }
        }




        /**
         * Posted after super.onDestroy on every destruction, including the exit button, a
         * configuration change and the task clear started by changeLanguage. Any ChangeSetEventBus
         * subscriber thus learns that settings may have changed.
         */
        @Override
        protected void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().post(new ChangeSetEventBus());
        }


        /**
         * true selects left: the left icon shows as chosen, the left cover is hidden, the right
         * icon shows as unchosen and the right cover is visible; false mirrors this. Unlike the
         * other helpers, this one also stores the value.
         */
        private void setHand(boolean flag) {
                if (flag) {
                        ivLeftHand.setImageDrawable(getDrawable(R.mipmap.left_hand_choose));
                        llLeftHandCover.setVisibility(View.GONE);
                        ivRightHand.setImageDrawable(getDrawable(R.mipmap.right_hand_unchoose));
                        llRightHandCover.setVisibility(View.VISIBLE);
                        MyPackSharedpreferences.putBooleanPreferences("hand", true);
                } else {
                        ivLeftHand.setImageDrawable(getDrawable(R.mipmap.left_hand_unchoose));
                        llLeftHandCover.setVisibility(View.VISIBLE);
                        ivRightHand.setImageDrawable(getDrawable(R.mipmap.right_hand_choose));
                        llRightHandCover.setVisibility(View.GONE);
                        MyPackSharedpreferences.putBooleanPreferences("hand", false);
                }
        }

        /**
         * Hides all three check marks, then shows the one for the stored index: 0 shows ivEnglish,
         * 1 shows ivEs and 2 shows ivFrench. Any other stored value leaves all three hidden.
         */
        private void initLanguage() {
                ivEnglish.setVisibility(View.INVISIBLE);
                ivEs.setVisibility(View.INVISIBLE);
                ivFrench.setVisibility(View.INVISIBLE);
                int local = MyPackSharedpreferences.getIntPreferences("local_language", 0);
                switch (local) {
                        case 0:
                                ivEnglish.setVisibility(View.VISIBLE);
                                break;
                        case 1:
                                ivEs.setVisibility(View.VISIBLE);
                                break;
                        case 2:
                                ivFrench.setVisibility(View.VISIBLE);
                                break;

                }
        }

        @OnClick({R.id.ll_left_hand_preferences_aty, R.id.ll_right_hand_preferences_aty, R.id.iv_watermark_preferences_aty, R.id.iv_sound_preferences_aty, R.id.iv_time_mode_preferences_aty, R.id.ll_english_preferences_aty, R.id.ll_es_preferences_aty, R.id.ll_french_preferences_aty, R.id.bt_exit_preferences_aty})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.ll_left_hand_preferences_aty://左手
                                setHand(true);
                                break;
                        case R.id.ll_right_hand_preferences_aty://右手
                                setHand(false);
                                break;
                        case R.id.iv_watermark_preferences_aty://水印
                                // Watermark, sound and time mode share one toggle pattern: read
                                // with the same default as initView, invert, store, then redraw.
                                // For example, a fresh install reads watermark as true, stores
                                // false and shows watermark_unchoose. flag is declared here but is
                                // in scope for the whole switch, so later cases assign it before
                                // they read it.
                                boolean flag = MyPackSharedpreferences.getBooleanPreferences("watermark", true);
                                flag = !flag;
                                MyPackSharedpreferences.putBooleanPreferences("watermark", flag);
                                initWatermark(flag);
                                break;
                        case R.id.iv_sound_preferences_aty://声音
                                flag = MyPackSharedpreferences.getBooleanPreferences("sound", true);
                                flag = !flag;
                                MyPackSharedpreferences.putBooleanPreferences("sound", flag);
                                initSound(flag);
                                break;
                        case R.id.iv_time_mode_preferences_aty://时间选择
                                flag = MyPackSharedpreferences.getBooleanPreferences("time_mode", false);
                                flag = !flag;
                                MyPackSharedpreferences.putBooleanPreferences("time_mode", flag);
                                initTimeMode(flag);
                                break;
                        case R.id.ll_english_preferences_aty://英语
                                // The language cases set the check marks directly, without
                                // initLanguage. changeLanguage then stores the index and restarts
                                // the task.
                                ivEnglish.setVisibility(View.VISIBLE);
                                ivEs.setVisibility(View.INVISIBLE);
                                ivFrench.setVisibility(View.INVISIBLE);
                                changeLanguage(0);
                                break;
                        case R.id.ll_es_preferences_aty://西班牙语
                                ivEnglish.setVisibility(View.INVISIBLE);
                                ivEs.setVisibility(View.VISIBLE);
                                ivFrench.setVisibility(View.INVISIBLE);
                                changeLanguage(1);
                                break;
                        case R.id.ll_french_preferences_aty://法语
                                ivEnglish.setVisibility(View.INVISIBLE);
                                ivEs.setVisibility(View.INVISIBLE);
                                ivFrench.setVisibility(View.VISIBLE);
                                changeLanguage(2);
                                break;
                        case R.id.bt_exit_preferences_aty://退出
                                finish();
                                break;
                }
        }

        /**
         * The index is stored before MainActivity starts. NEW_TASK combined with CLEAR_TASK
         * finishes every activity in the current task, including this one, and makes MainActivity
         * the root of a fresh task.
         */
        private void changeLanguage(int local) {
                MyPackSharedpreferences.putIntPreferences("local_language", local);
                Intent intent = new Intent(this, MainActivity.class);
                //注意本行的FLAG设置
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
        }
}
