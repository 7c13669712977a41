/*
 * Butter Knife binding that finds the master and detail root views inside a source view, assigns
 * them to the controller's fields, and clears them on unbind.
 */
package com.galrotro.android.ui.masterdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class FragmentMasterDetailUiController_ViewBinding<T extends FragmentMasterDetailUiController> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMasterDetailUiController_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the id is not found in source.
    target.masterView = Utils.findRequiredView(source, R.id.view_root_master, "field 'masterView'");
    target.detailView = Utils.findRequiredView(source, R.id.view_root_detail, "field 'detailView'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.masterView = null;
    target.detailView = null;

    this.target = null;
  }
}
