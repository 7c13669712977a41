/*
 * Adds a required binding for the calendar list to the base bindings and clears it again on
 * unbind.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

public class CalendarPickerActivity_ViewBinding<T extends CalendarPickerActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public CalendarPickerActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.calendarList = Utils.findRequiredViewAsType(source, 2131689689, "field 'calendarList'", RecyclerView.class);
  }

  @Override public void unbind() {
    // Kept before super.unbind, which sets this.target to null.
    T target = this.target;

    super.unbind();

    target.calendarList = null;
  }
}
