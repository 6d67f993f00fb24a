/*
 * Uses ButterKnife to connect PreferencesActivity's layout to its fields and click handler, and
 * undoes that in unbind. The constructor finds each view under the root. Display-only views go
 * straight into the activity's fields. Click-only views are kept here with a debounced listener
 * that passes clicks on to onViewClicked. The watermark, sound and time mode icons are both fields
 * and click targets. unbind nulls the activity's fields and removes every listener; it must follow
 * construction and may run only once.
 */
package com.ralsanix.et16.page.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanix.et16.R;

public class PreferencesActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null value marks the binding as already released.
   */
  private PreferencesActivity target;

  private View btExitPreferencesAty;

  private View llLeftHandPreferencesAty;

  private View llRightHandPreferencesAty;

  private View ivWatermarkPreferencesAty;

  private View ivSoundPreferencesAty;

  private View llEnglishPreferencesAty;

  private View llEsPreferencesAty;

  private View llFrenchPreferencesAty;

  private View ivTimeModePreferencesAty;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated and
   * must contain every id used below.
   */
  public PreferencesActivity_ViewBinding(PreferencesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks that it is the given LinearLayout or
    // ImageView type. It throws with the field description when the id is missing or the type is
    // wrong.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all_preferences_aty, "field 'llAll'", LinearLayout.class);
    target.llLeftHandCover = Utils.findRequiredViewAsType(source, R.id.ll_left_hand_cover_preferences_aty, "field 'llLeftHandCover'", LinearLayout.class);
    target.ivLeftHand = Utils.findRequiredViewAsType(source, R.id.iv_left_hand_preferences_aty, "field 'ivLeftHand'", ImageView.class);
    target.llRightHandCover = Utils.findRequiredViewAsType(source, R.id.ll_right_hand_cover_preferences_aty, "field 'llRightHandCover'", LinearLayout.class);
    target.ivRightHand = Utils.findRequiredViewAsType(source, R.id.iv_right_hand_preferences_aty, "field 'ivRightHand'", ImageView.class);
    // A view that is both a field and a click target is looked up once and typed with castView for
    // the field. The untyped reference is kept here so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_watermark_preferences_aty, "field 'ivWatermark' and method 'onViewClicked'");
    target.ivWatermark = Utils.castView(view, R.id.iv_watermark_preferences_aty, "field 'ivWatermark'", ImageView.class);
    ivWatermarkPreferencesAty = view;
    // Debounced, so a second tap that arrives before the first has been handled is dropped rather
    // than toggling the preference again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_preferences_aty, "field 'ivSound' and method 'onViewClicked'");
    target.ivSound = Utils.castView(view, R.id.iv_sound_preferences_aty, "field 'ivSound'", ImageView.class);
    ivSoundPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_mode_preferences_aty, "field 'ivTimeMode' and method 'onViewClicked'");
    target.ivTimeMode = Utils.castView(view, R.id.iv_time_mode_preferences_aty, "field 'ivTimeMode'", ImageView.class);
    ivTimeModePreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The language check marks are display only. The clickable rows for each language are separate
    // views bound below.
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.iv_english_preferences_aty, "field 'ivEnglish'", ImageView.class);
    target.ivEs = Utils.findRequiredViewAsType(source, R.id.iv_es_preferences_aty, "field 'ivEs'", ImageView.class);
    target.ivFrench = Utils.findRequiredViewAsType(source, R.id.iv_french_preferences_aty, "field 'ivFrench'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_exit_preferences_aty, "method 'onViewClicked'");
    btExitPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_hand_preferences_aty, "method 'onViewClicked'");
    llLeftHandPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_hand_preferences_aty, "method 'onViewClicked'");
    llRightHandPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_english_preferences_aty, "method 'onViewClicked'");
    llEnglishPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_es_preferences_aty, "method 'onViewClicked'");
    llEsPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_french_preferences_aty, "method 'onViewClicked'");
    llFrenchPreferencesAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's view fields can still be
    // cleared through it.
    PreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, and any later access from the activity
    // would meet null.
    target.llAll = null;
    target.llLeftHandCover = null;
    target.ivLeftHand = null;
    target.llRightHandCover = null;
    target.ivRightHand = null;
    target.ivWatermark = null;
    target.ivSound = null;
    target.ivTimeMode = null;
    target.ivEnglish = null;
    target.ivEs = null;
    target.ivFrench = null;

    // Each anonymous listener holds the constructor's target, so removing it releases that
    // reference to the activity.
    ivWatermarkPreferencesAty.setOnClickListener(null);
    ivWatermarkPreferencesAty = null;
    ivSoundPreferencesAty.setOnClickListener(null);
    ivSoundPreferencesAty = null;
    ivTimeModePreferencesAty.setOnClickListener(null);
    ivTimeModePreferencesAty = null;
    btExitPreferencesAty.setOnClickListener(null);
    btExitPreferencesAty = null;
    llLeftHandPreferencesAty.setOnClickListener(null);
    llLeftHandPreferencesAty = null;
    llRightHandPreferencesAty.setOnClickListener(null);
    llRightHandPreferencesAty = null;
    llEnglishPreferencesAty.setOnClickListener(null);
    llEnglishPreferencesAty = null;
    llEsPreferencesAty.setOnClickListener(null);
    llEsPreferencesAty = null;
    llFrenchPreferencesAty.setOnClickListener(null);
    llFrenchPreferencesAty = null;
  }
}
