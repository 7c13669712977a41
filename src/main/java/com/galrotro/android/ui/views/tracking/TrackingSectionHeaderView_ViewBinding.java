/*
 * ButterKnife binding for TrackingSectionHeaderView: it assigns four child views to the target's
 * fields and wires clicks on the textManage view to onClickManage. The clicked view is kept in its
 * own field so that unbind can detach the click listener after nulling the target's fields.
 */
package com.galrotro.android.ui.views.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.GalroTroContentLoadingProgressBar;

public class TrackingSectionHeaderView_ViewBinding<T extends TrackingSectionHeaderView> implements Unbinder {
  protected T target;

  /**
   * Holds the textManage view, because the target has no field for it and unbind still needs to
   * reach it.
   */
  private View view2131690476;

  @UiThread
  public TrackingSectionHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewDividerTop = Utils.findRequiredView(source, R.id.viewDividerTop, "field 'viewDividerTop'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", GalroTroContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.textManage, "method 'onClickManage'");
    view2131690476 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClickManage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewDividerTop = null;
    target.textTitle = null;
    target.textEmpty = null;
    target.progressLoading = null;

    // Removing the listener drops its reference to target, so the view no longer calls into the
    // unbound header.
    view2131690476.setOnClickListener(null);
    view2131690476 = null;

    this.target = null;
  }
}
