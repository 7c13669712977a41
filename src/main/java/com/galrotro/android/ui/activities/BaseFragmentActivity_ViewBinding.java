/*
 * Binds four optional views of a BaseFragmentActivity; each field is left null when the layout
 * lacks that view. unbind clears those fields and the target, so it works once. A second call
 * throws, and subclasses must call it and read target beforehand.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;

public class BaseFragmentActivity_ViewBinding<T extends BaseFragmentActivity> implements Unbinder {
  public T target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;
    //these views are optional
    target.layoutCoordinator = Utils.findOptionalViewAsType(source, 2131689718, "field 'layoutCoordinator'", CoordinatorLayout.class);
    target.innerCoordinator = Utils.findOptionalViewAsType(source, 2131689719, "field 'innerCoordinator'", CoordinatorLayout.class);
    // Only this lookup uses the R.id constant; the others use raw ids.
    target.omniSearchView = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
    target.layoutAppBar = Utils.findOptionalViewAsType(source, 2131689970, "field 'layoutAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target becomes null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCoordinator = null;
    target.innerCoordinator = null;
    target.omniSearchView = null;
    target.layoutAppBar = null;

    this.target = null;
  }
}
