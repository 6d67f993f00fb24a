/*
 * ButterKnife binding for AlbumActivity. The constructor finds the header, container, tab icons
 * and tab indicators under a root view and stores them in the activity's fields. It also attaches
 * debounced click listeners to both bottom tabs, and both forward to the same onViewClicked, which
 * tells the tabs apart by id. unbind clears the fields and listeners once and throws if called
 * again. The tab views are kept in private fields only so unbind can remove their listeners.
 */
package com.ralsanix.et16.page.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsanix.et16.R;
import com.ralsanix.et16.view.MyHeader;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  private View llHomeAlbumAty;

  private View llServiceAlbumAty;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // With no root given, the window's decor view is searched, so this needs the activity's
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if its id is missing or the view has a different type.
    // Every field here is filled before any listener is attached.
    target.mhHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_album_aty, "field 'mhHeader'", MyHeader.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main_album_aty, "field 'flMain'", FrameLayout.class);
    target.ivChoosePic = Utils.findRequiredViewAsType(source, R.id.iv_choose_pic_album_aty, "field 'ivChoosePic'", ImageView.class);
    target.ivChooseVideo = Utils.findRequiredViewAsType(source, R.id.iv_choose_video_album_aty, "field 'ivChooseVideo'", ImageView.class);
    target.llChoosePic = Utils.findRequiredViewAsType(source, R.id.ll_choose_pic_album_aty, "field 'llChoosePic'", LinearLayout.class);
    target.llChooseVideo = Utils.findRequiredViewAsType(source, R.id.ll_choose_video_album_aty, "field 'llChooseVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_album_aty, "method 'onViewClicked'");
    llHomeAlbumAty = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from running the
    // tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second tab reuses the same onViewClicked handler as the first.
    view = Utils.findRequiredView(source, R.id.ll_service_album_aty, "method 'onViewClicked'");
    llServiceAlbumAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails fast instead of touching the
    // activity again.
    this.target = null;

    target.mhHeader = null;
    target.flMain = null;
    target.ivChoosePic = null;
    target.ivChooseVideo = null;
    target.llChoosePic = null;
    target.llChooseVideo = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // view fields are cleared.
    llHomeAlbumAty.setOnClickListener(null);
    llHomeAlbumAty = null;
    llServiceAlbumAty.setOnClickListener(null);
    llServiceAlbumAty = null;
  }
}
