/*
 * ButterKnife binding for HelpActivity: the constructor finds btn_cancel_help_aty under the decor
 * view or a given root and routes its clicks to onViewClicked. unbind later removes that listener.
 */
package com.ralsanix.et16.page.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanix.et16.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View btnCancelHelpAty;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout and HelpActivity must
    // agree.
    view = Utils.findRequiredView(source, R.id.btn_cancel_help_aty, "method 'onViewClicked'");
    btnCancelHelpAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here rather than touching the already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancelHelpAty.setOnClickListener(null);
    btnCancelHelpAty = null;
  }
}
