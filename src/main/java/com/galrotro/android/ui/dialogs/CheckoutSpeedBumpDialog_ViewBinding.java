/*
 * Looks up the toggle view in the given layout and stores it in the dialog's toggleDontAskAgain
 * field; unbind clears that field and drops the dialog, so a second unbind throws
 * IllegalStateException.
 */
package com.galrotro.android.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class CheckoutSpeedBumpDialog_ViewBinding<T extends CheckoutSpeedBumpDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CheckoutSpeedBumpDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Expects the layout to hold a CompoundButton with this id.
    target.toggleDontAskAgain = Utils.findRequiredViewAsType(source, R.id.toggle_dont_ask_again, "field 'toggleDontAskAgain'", CompoundButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toggleDontAskAgain = null;

    this.target = null;
  }
}
