/*
 * ButterKnife binding for AboutActivity. The constructor finds required views under a root view,
 * assigns the version TextView and attaches a debounced click listener to the cancel button that
 * forwards to onViewClicked. unbind reverses this once.
 */
package com.ralsanix.et16.page.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanix.et16.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View btnCancelMainAty;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_about_aty, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_main_aty, "method 'onViewClicked'");
    btnCancelMainAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCancelMainAty.setOnClickListener(null);
    btnCancelMainAty = null;
  }
}
