/*
 * Uses ButterKnife to wire the menu's five buttons to MenuActivity.onViewClicked and to unwire
 * them again. The constructor finds each button under the given root and keeps it in a field. It
 * then attaches a debounced listener that passes the clicked view on to the activity. unbind later
 * removes those listeners, so it must follow construction and may run only once.
 */
package com.ralsanix.et16.page.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanix.et16.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  private View btGalleryMenuAty;

  private View btPreferencesMenuAty;

  private View btHelpMenuAty;

  private View btAboutMenuAty;

  private View btExitMenuAty;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * and must hold every button id.
   */
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent under the root, findRequiredView throws an exception that names the
    // description; it does not return null.
    view = Utils.findRequiredView(source, R.id.bt_gallery_menu_aty, "method 'onViewClicked'");
    btGalleryMenuAty = view;
    // The listener captures the final constructor parameter rather than the field. It therefore
    // keeps reaching the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preferences_menu_aty, "method 'onViewClicked'");
    btPreferencesMenuAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_help_menu_aty, "method 'onViewClicked'");
    btHelpMenuAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_menu_aty, "method 'onViewClicked'");
    btExitMenuAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_about_menu_aty, "method 'onViewClicked'");
    btAboutMenuAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to the activity. The stored view is then
    // nulled as well.
    btGalleryMenuAty.setOnClickListener(null);
    btGalleryMenuAty = null;
    btPreferencesMenuAty.setOnClickListener(null);
    btPreferencesMenuAty = null;
    btHelpMenuAty.setOnClickListener(null);
    btHelpMenuAty = null;
    btExitMenuAty.setOnClickListener(null);
    btExitMenuAty = null;
    btAboutMenuAty.setOnClickListener(null);
    btAboutMenuAty = null;
  }
}
