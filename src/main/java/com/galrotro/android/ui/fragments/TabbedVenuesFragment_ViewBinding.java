/*
 * Fills a TabbedVenuesFragment's state view and venue list from a root view in the constructor and
 * sets them to null in unbind, after which this binding can no longer be used.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meetme.android.multistateview.MultiStateView;

public class TabbedVenuesFragment_ViewBinding<T extends TabbedVenuesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabbedVenuesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, 2131689886, "field 'multiStateView'", MultiStateView.class);
    target.venuesList = Utils.findRequiredViewAsType(source, 2131690016, "field 'venuesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of quietly setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.venuesList = null;

    // Dropping the target makes any later unbind call fail the null check above.
    this.target = null;
  }
}
