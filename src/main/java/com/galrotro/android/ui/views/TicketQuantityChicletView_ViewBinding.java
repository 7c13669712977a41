/*
 * Binds a TicketQuantityChicletView to its single text view. The constructor finds the view by id
 * under source, checks that it is a GalroTroTextView and stores it in chicletText. unbind clears
 * that field and the target, and throws if it is called a second time.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class TicketQuantityChicletView_ViewBinding<T extends TicketQuantityChicletView> implements Unbinder {
  protected T target;

  @UiThread
  public TicketQuantityChicletView_ViewBinding(T target, View source) {
    this.target = target;

    target.chicletText = Utils.findRequiredViewAsType(source, R.id.text_chiclet, "field 'chicletText'", GalroTroTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chicletText = null;

    this.target = null;
  }
}
