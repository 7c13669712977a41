/*
 * Binds the nine view fields of an EventPerformerItemView to children of a source view and clears
 * them on unbind. Every lookup is required, so a missing id or a wrong type fails when the binding
 * is constructed. unbind nulls each field and then the target, and it throws if called twice.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class EventPerformerItemView_ViewBinding<T extends EventPerformerItemView> implements Unbinder {
  protected T target;

  @UiThread
  public EventPerformerItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVenue = Utils.findRequiredViewAsType(source, R.id.txtVenue, "field 'txtVenue'", TextView.class);
    // The field is named txtEventPrice but is looked up by the id txtPrice.
    target.txtEventPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtEventPrice'", TextView.class);
    target.dateAndTimeContainer = Utils.findRequiredViewAsType(source, R.id.dateAndTimeContainer, "field 'dateAndTimeContainer'", LinearLayout.class);
    // The dividers are bound as plain Views, so no type check applies.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.divider_bottom, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDate = null;
    target.txtDay = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtVenue = null;
    target.txtEventPrice = null;
    target.dateAndTimeContainer = null;
    target.topDivider = null;
    target.bottomDivider = null;

    // Clearing the target releases the view and marks this binding as spent.
    this.target = null;
  }
}
