package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the root EventInformationView and its child views; every reference is final and fixed at
 * construction.
 */
public final class ViewEventInformationBinding implements ViewBinding {
  @NonNull
  private final EventInformationView rootView;

  @NonNull
  public final GalroTroTextView eventDate;

  @NonNull
  public final GalroTroTextView eventName;

  @NonNull
  public final GalroTroTextView sectionRowInfo;

  @NonNull
  public final View separator;

  public ViewEventInformationBinding(@NonNull EventInformationView rootView,
      @NonNull GalroTroTextView eventDate, @NonNull GalroTroTextView eventName,
      @NonNull GalroTroTextView sectionRowInfo, @NonNull View separator) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.sectionRowInfo = sectionRowInfo;
    this.separator = separator;
  }

  /**
   * Covariant return gives callers the EventInformationView type without a cast.
   */
  @Override
  @NonNull
  public EventInformationView getRoot() {
    return rootView;
  }
}
