/*
 * Connects a DiscoveryFilterFragment to its layout. The constructor finds each required view under
 * source, stores it in the fragment's fields, and adds click listeners to two views. Both
 * listeners call animateExit. unbind undoes all of this and drops the target, so it can run only
 * once per binding.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.ui.views.InterceptingFrameLayout;

public class DiscoveryFilterFragment_ViewBinding<T extends DiscoveryFilterFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable background view so unbind can remove its listener after
   * target.viewBackground has been cleared.
   */
  private View backgroundView;

  /**
   * The target has no field for this view, so this reference is the only way unbind can reach it
   * to detach the listener.
   */
  private View exitView;

  @UiThread
  public DiscoveryFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted description in the message, when no view with this id exists under
    // source or it is not an InterceptingFrameLayout.
    target.layoutRoot = Utils.findRequiredViewAsType(source, 2131689743, "field 'layoutRoot'", InterceptingFrameLayout.class);
    view = Utils.findRequiredView(source, 2131689904, "field 'viewBackground' and method 'animateExit'");
    target.viewBackground = view;
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.animateExit();
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, 2131689894, "field 'layoutContainer'", ViewGroup.class);
    target.layoutFilters = Utils.findRequiredViewAsType(source, 2131689905, "field 'layoutFilters'", ViewGroup.class);
    // A second route to the same animateExit handler. Only the listener needs this view.
    view = Utils.findRequiredView(source, 2131689897, "method 'animateExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.animateExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings are single-use: after the first unbind, target is null and a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRoot = null;
    target.viewBackground = null;
    target.layoutContainer = null;
    target.layoutFilters = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
