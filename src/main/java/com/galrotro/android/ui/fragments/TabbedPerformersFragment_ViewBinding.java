/*
 * Sets a TabbedPerformersFragment's state view and performer list from views found under a given
 * root view, and sets them back to null in unbind. Binding happens once, in the constructor;
 * unbind works only once, because the target reference is cleared at its end.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meetme.android.multistateview.MultiStateView;

public class TabbedPerformersFragment_ViewBinding<T extends TabbedPerformersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabbedPerformersFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming this field if the id is missing under the root view or the view
    // is not a MultiStateView.
    target.multiStateView = Utils.findRequiredViewAsType(source, 2131689725, "field 'multiStateView'", MultiStateView.class);
    target.performers = Utils.findRequiredViewAsType(source, 2131690012, "field 'performers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here, before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.performers = null;

    this.target = null;
  }
}
