package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;

public final class FragmentTabbedEventsBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final MultiStateView multistateview;

  @NonNull
  public final RecyclerView recyclerTabbedEvents;

  /**
   * rootView and multistateview have the same type, so the compiler cannot catch them being passed
   * in swapped order.
   */
  public FragmentTabbedEventsBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistateview, @NonNull RecyclerView recyclerTabbedEvents) {
    this.rootView = rootView;
    this.multistateview = multistateview;
    this.recyclerTabbedEvents = recyclerTabbedEvents;
  }
}
