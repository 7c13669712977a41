/*
 * Connects a DateRangePickerFragment to its layout. The constructor finds five required views by
 * id, stores them in the fragment and sends clicks on the done button to onClickDone. unbind
 * clears those fields and the click listener, and throws if it is called a second time.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DateRangePickerFragment_ViewBinding<T extends DateRangePickerFragment> implements Unbinder {
  protected T target;

  /**
   * The done button has no field in the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View doneView;

  @UiThread
  public DateRangePickerFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'layoutCoordinator'", CoordinatorLayout.class);
    target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", TabLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", ViewGroup.class);
    target.datePickerStart = Utils.findRequiredViewAsType(source, R.id.datepicker_start, "field 'datePickerStart'", DatePicker.class);
    target.datePickerEnd = Utils.findRequiredViewAsType(source, R.id.datepicker_end, "field 'datePickerEnd'", DatePicker.class);
    View view;
    // findRequiredView throws when the id is absent from source, and the description names what
    // needed the view, here only the click method.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCoordinator = null;
    target.layoutTabs = null;
    target.layoutContainer = null;
    target.datePickerStart = null;
    target.datePickerEnd = null;

    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
