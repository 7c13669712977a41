/*
 * Connects a DiscoveryFragment to its layout. The constructor looks up ten required views under
 * source and assigns them to the fragment's fields. Only the filter view gets a click listener,
 * and that listener forwards to onClickFilter. unbind clears the same ten fields, removes that
 * listener and drops the target, so a second unbind throws.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the one view that has a listener, so unbind can detach it after clearing
   * target.viewFilter.
   */
  private View filterView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, 2131689718, "field 'layoutCoordinator'", CoordinatorLayout.class);
    target.searchToolbarLayout = Utils.findRequiredViewAsType(source, 2131689898, "field 'searchToolbarLayout'", ViewGroup.class);
    // Bound without a type argument, so any View with this id is accepted.
    target.viewToolbarBackground = Utils.findRequiredView(source, 2131689889, "field 'viewToolbarBackground'");
    // Looks up the toolbar through the R.id constant instead of a literal id. The lookup works the
    // same way either way.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.omniSearchView = Utils.findRequiredViewAsType(source, 2131689899, "field 'omniSearchView'", OmniSearchView.class);
    target.materialShadowAppBar = Utils.findRequiredViewAsType(source, 2131689903, "field 'materialShadowAppBar'", AppBarLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, 2131689886, "field 'multiStateView'", MultiStateView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131689900, "field 'recycler'", RecyclerView.class);
    // One lookup serves two purposes: the view is stored as a field and also receives the click
    // handler.
    view = Utils.findRequiredView(source, 2131689901, "field 'viewFilter' and method 'onClickFilter'");
    target.viewFilter = view;
    filterView = view;
    // The debouncing listener from the binding library filters rapid repeat taps before they reach
    // onClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickFilter();
      }
    });
    target.textFilter = Utils.findRequiredViewAsType(source, 2131689902, "field 'textFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each field the constructor set, so the fragment holds no views after unbind.
    target.layoutCoordinator = null;
    target.searchToolbarLayout = null;
    target.viewToolbarBackground = null;
    target.toolbar = null;
    target.omniSearchView = null;
    target.materialShadowAppBar = null;
    target.multiStateView = null;
    target.recycler = null;
    target.viewFilter = null;
    target.textFilter = null;

    // Goes through the kept reference, because target.viewFilter was nulled just above.
    filterView.setOnClickListener(null);
    filterView = null;

    // A later unbind now fails the null check instead of touching views a second time.
    this.target = null;
  }
}
