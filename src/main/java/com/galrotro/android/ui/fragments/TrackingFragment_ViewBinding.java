/*
 * Copies five views from the inflated layout into the fragment's fields when constructed, and sets
 * those fields back to null in unbind. The target reference doubles as the bound flag, so the
 * order is one construction followed by at most one unbind.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;

/**
 * Binds the views of a TrackingFragment layout into the fragment's fields. unbind() reverses this
 * and may run only once.
 */
public class TrackingFragment_ViewBinding<T extends TrackingFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Null means the bindings were cleared, which
   * is the state unbind checks for.
   */
  protected T target;

  @UiThread
  public TrackingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all five views.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // viewStatusBar is kept as a plain View, so no type check applies to it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field is filled from the view with id toolbar, which must be an OmniSearchView.
    target.omniSearchView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.viewStatusBar = null;
    target.appBarLayout = null;
    target.recycler = null;
    target.omniSearchView = null;

    // Clearing the reference last marks this binder as used up for the check above.
    this.target = null;
  }
}
