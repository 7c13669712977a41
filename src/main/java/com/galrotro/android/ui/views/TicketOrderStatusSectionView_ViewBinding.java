/*
 * Binds a TicketOrderStatusSectionView to its icon and three text views. The constructor finds
 * each view by id under source, checks its type and stores it in the target's field. unbind clears
 * those fields and the target.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TicketOrderStatusSectionView_ViewBinding<T extends TicketOrderStatusSectionView> implements Unbinder {
  protected T target;

  @UiThread
  public TicketOrderStatusSectionView_ViewBinding(T target, View source) {
    this.target = target;

    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imageStatus'", ImageView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageStatus = null;
    target.textStatus = null;
    target.textDescription = null;
    target.textTime = null;

    this.target = null;
  }
}
