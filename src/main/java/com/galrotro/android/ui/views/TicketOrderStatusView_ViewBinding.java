/*
 * Binds a TicketOrderStatusView to its status layout, RecyclerView, error layout and loading bar.
 * The constructor finds each view by id under source, checks its type and stores it on the target.
 * unbind clears those four fields and the target.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TicketOrderStatusView_ViewBinding<T extends TicketOrderStatusView> implements Unbinder {
  protected T target;

  @UiThread
  public TicketOrderStatusView_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", ViewGroup.class);
    // recyclerSections has package access on the target, so this class must stay in the same
    // package to assign it.
    target.recyclerSections = Utils.findRequiredViewAsType(source, R.id.recycler_sections, "field 'recyclerSections'", RecyclerView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", ViewGroup.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", GalroTroContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatus = null;
    target.recyclerSections = null;
    target.layoutError = null;
    target.progressLoading = null;

    this.target = null;
  }
}
