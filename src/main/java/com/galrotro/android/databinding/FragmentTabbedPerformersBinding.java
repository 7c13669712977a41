package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;

public final class FragmentTabbedPerformersBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final MultiStateView multistateview;

  @NonNull
  public final RecyclerView performers;

  /**
   * rootView and multistateview share a type, so only argument order decides which view each field
   * holds.
   */
  public FragmentTabbedPerformersBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistateview, @NonNull RecyclerView performers) {
    this.rootView = rootView;
    this.multistateview = multistateview;
    this.performers = performers;
  }
}
