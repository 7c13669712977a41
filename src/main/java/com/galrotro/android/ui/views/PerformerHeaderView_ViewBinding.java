/*
 * ButterKnife binding that sets target.imageView to the required PerformerHeaderImageView with id
 * imageView in source, failing if it is missing or of the wrong type, and clears the field on
 * unbind.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.maps.R;

public class PerformerHeaderView_ViewBinding<T extends PerformerHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public PerformerHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PerformerHeaderImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
