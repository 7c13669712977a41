/*
 * Connects a ConnectedServicesFragment to its layout. The constructor finds four required views by
 * id, stores them in the fragment's fields and sends clicks on the skip and done views to the
 * fragment's handlers. unbind undoes this by nulling those fields and removing both click
 * listeners, and works only once per binding.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public class ConnectedServicesFragment_ViewBinding<T extends ConnectedServicesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still remove the click listener after the fragment's mSkip field has
   * been cleared.
   */
  private View skipView;

  private View doneView;

  @UiThread
  public ConnectedServicesFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'layoutCoordinator'", CoordinatorLayout.class);
    target.mServicesList = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'mServicesList'", AdapterLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'onSkipClick'");
    target.mSkip = view;
    skipView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onSkipClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'onDoneClick'");
    target.mDone = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the fields and listeners were already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCoordinator = null;
    target.mServicesList = null;
    target.mSkip = null;
    target.mDone = null;

    skipView.setOnClickListener(null);
    skipView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
