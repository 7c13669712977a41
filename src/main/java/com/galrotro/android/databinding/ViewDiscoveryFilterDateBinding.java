/*
 * Binds view_discovery_filter_date under a DiscoveryFilterViewDate root. bind looks up eight ids:
 * a set-date frame, a clear button, a separator, four date text views and a weekend button, and
 * passes them to the constructor in that order. inflate attaches the layout to parent and then
 * binds parent. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException, so a layout lacking any of the eight views cannot be bound.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryFilterDateBinding implements ViewBinding {
  @NonNull
  private final DiscoveryFilterViewDate rootView;

  @NonNull
  public final FrameLayout btnSetDate;

  @NonNull
  public final GalroTroButton buttonClear;

  @NonNull
  public final View separator;

  @NonNull
  public final GalroTroTextView textDateToday;

  @NonNull
  public final GalroTroTextView textDateTomorrow;

  @NonNull
  public final GalroTroTextView textDateWeekend;

  @NonNull
  public final GalroTroTextView textSetDate;

  /**
   * Four GalroTroTextView arguments follow one another. Call sites must keep today, tomorrow,
   * weekend and set-date in this order, since a swap still compiles.
   */
  public ViewDiscoveryFilterDateBinding(@NonNull DiscoveryFilterViewDate rootView,
      @NonNull FrameLayout btnSetDate, @NonNull GalroTroButton buttonClear, @NonNull View separator,
      @NonNull GalroTroTextView textDateToday, @NonNull GalroTroTextView textDateTomorrow,
      @NonNull GalroTroTextView textDateWeekend, @NonNull GalroTroTextView textSetDate,
      @NonNull GalroTroButton viewDateWeekend) {
    this.rootView = rootView;
    this.btnSetDate = btnSetDate;
    this.buttonClear = buttonClear;
    this.separator = separator;
    this.textDateToday = textDateToday;
    this.textDateTomorrow = textDateTomorrow;
    this.textDateWeekend = textDateWeekend;
    this.textSetDate = textSetDate;
  }

  @Override
  @NonNull
  public DiscoveryFilterViewDate getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the layout to parent is what lets bind find the new views as children of parent.
    // parent must also be a DiscoveryFilterViewDate for the cast in bind to succeed.
    inflater.inflate(R.layout.view_discovery_filter_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryFilterDateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the missing view. For
    // example, with text_date_today present and text_date_tomorrow absent, the exception names
    // text_date_tomorrow and the last three ids are never searched.
    missingId: {
      id = R.id.btn_set_date;
      FrameLayout btnSetDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDate == null) {
        break missingId;
      }

      id = R.id.button_clear;
      GalroTroButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      // separator is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_date_today;
      GalroTroTextView textDateToday = ViewBindings.findChildViewById(rootView, id);
      if (textDateToday == null) {
        break missingId;
      }

      id = R.id.text_date_tomorrow;
      GalroTroTextView textDateTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (textDateTomorrow == null) {
        break missingId;
      }

      id = R.id.text_date_weekend;
      GalroTroTextView textDateWeekend = ViewBindings.findChildViewById(rootView, id);
      if (textDateWeekend == null) {
        break missingId;
      }

      id = R.id.text_set_date;
      GalroTroTextView textSetDate = ViewBindings.findChildViewById(rootView, id);
      if (textSetDate == null) {
        break missingId;
      }

      // This lookup is required like the others. If view_date_weekend is absent, bind throws even
      // though all seven earlier views were found.
      id = R.id.view_date_weekend;
      GalroTroButton viewDateWeekend = ViewBindings.findChildViewById(rootView, id);
      if (viewDateWeekend == null) {
        break missingId;
      }

      return new ViewDiscoveryFilterDateBinding((DiscoveryFilterViewDate) rootView, btnSetDate, buttonClear, separator, textDateToday, textDateTomorrow, textDateWeekend, textSetDate, viewDateWeekend);
    }
    // Only the first missing id is reported, since the lookups stop at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
