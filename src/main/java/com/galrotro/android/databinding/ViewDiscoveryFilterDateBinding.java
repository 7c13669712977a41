package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Keeps the separator plus the today, tomorrow, weekend and set-date text views as final fields.
 */
public final class ViewDiscoveryFilterDateBinding implements ViewBinding {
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
      @NonNull FrameLayout btnSetDate, @NonNull View separator,
      @NonNull GalroTroTextView textDateToday, @NonNull GalroTroTextView textDateTomorrow,
      @NonNull GalroTroTextView textDateWeekend, @NonNull GalroTroTextView textSetDate,
      @NonNull GalroTroButton viewDateWeekend) {
    this.separator = separator;
    this.textDateToday = textDateToday;
    this.textDateTomorrow = textDateTomorrow;
    this.textDateWeekend = textDateWeekend;
    this.textSetDate = textSetDate;
  }
}
