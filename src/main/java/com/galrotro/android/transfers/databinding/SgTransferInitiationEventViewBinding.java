package com.galrotro.android.transfers.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the date and title text views of one transfer initiation event row.
 */
public final class SgTransferInitiationEventViewBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  public SgTransferInitiationEventViewBinding(@NonNull TextView dateTextView,
      @NonNull TextView titleTextView) {
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }
}
