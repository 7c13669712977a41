/*
 * Binds a DiscoveryFilterViewDate to its layout. The constructor looks up each required view by
 * id, stores it in the target's fields, and attaches debounced click listeners that call the
 * target's handler methods. The five clickable views are also kept here so unbind can remove their
 * listeners. unbind may run only once after construction. It clears the target's fields and this
 * object's own references, so the views are no longer held through this binding.
 */
package com.galrotro.android.ui.views.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DiscoveryFilterViewDate_ViewBinding<T extends DiscoveryFilterViewDate> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131690308;

  private View view2131690311;

  private View view2131690314;

  private View view2131690317;

  private View view2131690307;

  @UiThread
  public DiscoveryFilterViewDate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so a layout missing any bound
    // id fails at binding time. The description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.discovery_filter_date_container_today, "field 'layoutDateToday' and method 'applyDateToday'");
    target.layoutDateToday = Utils.castView(view, R.id.discovery_filter_date_container_today, "field 'layoutDateToday'", ViewGroup.class);
    view2131690308 = view;
    // DebouncingOnClickListener ignores taps that come before it has re-enabled itself after the
    // previous one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyDateToday(clickedView);
      }
    });
    target.textDateToday = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_today, "field 'textDateToday'", TextView.class);
    target.textDateTodayDescription = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_today_desc, "field 'textDateTodayDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discovery_filter_date_container_tomorrow, "field 'layoutDateTomorrow' and method 'applyDateTomorrow'");
    target.layoutDateTomorrow = Utils.castView(view, R.id.discovery_filter_date_container_tomorrow, "field 'layoutDateTomorrow'", ViewGroup.class);
    view2131690311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyDateTomorrow(clickedView);
      }
    });
    target.textDateTomorrow = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_tomorrow, "field 'textDateTomorrow'", TextView.class);
    target.textDateTomorrowDescription = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_tomorrow_desc, "field 'textDateTomorrowDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discovery_filter_date_container_weekend, "field 'layoutDateWeekend' and method 'applyDateWeekend'");
    target.layoutDateWeekend = Utils.castView(view, R.id.discovery_filter_date_container_weekend, "field 'layoutDateWeekend'", ViewGroup.class);
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyDateWeekend(clickedView);
      }
    });
    target.textDateWeekend = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_weekend, "field 'textDateWeekend'", TextView.class);
    target.textDateWeekendDescription = Utils.findRequiredViewAsType(source, R.id.discovery_filter_date_text_weekend_desc, "field 'textDateWeekendDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discovery_filter_date_text_set_date, "field 'textSetDate' and method 'onClickSetDate'");
    target.textSetDate = Utils.castView(view, R.id.discovery_filter_date_text_set_date, "field 'textSetDate'", TextView.class);
    view2131690317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSetDate();
      }
    });
    // The clear button has a listener but no field on the target, so its view is referenced only
    // here.
    view = Utils.findRequiredView(source, R.id.discovery_filter_date_clear, "method 'clear'");
    view2131690307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutDateToday = null;
    target.textDateToday = null;
    target.textDateTodayDescription = null;
    target.layoutDateTomorrow = null;
    target.textDateTomorrow = null;
    target.textDateTomorrowDescription = null;
    target.layoutDateWeekend = null;
    target.textDateWeekend = null;
    target.textDateWeekendDescription = null;
    target.textSetDate = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through them.
    view2131690308.setOnClickListener(null);
    view2131690308 = null;
    view2131690311.setOnClickListener(null);
    view2131690311 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690317.setOnClickListener(null);
    view2131690317 = null;
    view2131690307.setOnClickListener(null);
    view2131690307 = null;

    this.target = null;
  }
}
