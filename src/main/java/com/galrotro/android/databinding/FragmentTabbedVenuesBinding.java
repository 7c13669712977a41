package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;

public final class FragmentTabbedVenuesBinding {
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView venuesList;

  /**
   * rootView and multiStateView share a type, so argument order alone decides which view
   * multiStateView holds.
   */
  public FragmentTabbedVenuesBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView venuesList) {
    this.multiStateView = multiStateView;
    this.venuesList = venuesList;
  }
}
